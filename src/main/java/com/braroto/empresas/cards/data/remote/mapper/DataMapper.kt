/*
 * Converts between the cards domain models and the remote DTOs in both directions. Outgoing
 * requests become DTOs with some nullable strings replaced by empty ones, and responses become
 * domain objects. Response mapping is nested: a card's balances, limits and beneficiary cards each
 * go through their own transform. Type, state and situation names are resolved through the
 * getTypeByName lookups, and flag strings become booleans through getBooleanBraroto.
 */
package com.braroto.empresas.cards.data.remote.mapper

import com.braroto.empresas.cards.data.remote.dto.BalanceDTO
import com.braroto.empresas.cards.data.remote.dto.CardBeneficiaryDTO
import com.braroto.empresas.cards.data.remote.dto.CardDTO
import com.braroto.empresas.cards.data.remote.dto.CardMovementDTO
import com.braroto.empresas.cards.data.remote.dto.CardMovementRequestDTO
import com.braroto.empresas.cards.data.remote.dto.CardRequestDTO
import com.braroto.empresas.cards.data.remote.dto.OperationsLimitDTO
import com.braroto.empresas.cards.data.remote.dto.wrappers.CardWrapperDTO
import com.braroto.empresas.cards.data.remote.dto.wrappers.MovementsByCardWrapperDTO
import com.braroto.empresas.cards.domain.model.Balance
import com.braroto.empresas.cards.domain.model.Card
import com.braroto.empresas.cards.domain.model.CardBeneficiary
import com.braroto.empresas.cards.domain.model.CardMovement
import com.braroto.empresas.cards.domain.model.CardMovementsRequest
import com.braroto.empresas.cards.domain.model.CardRequest
import com.braroto.empresas.cards.domain.model.CardSituation
import com.braroto.empresas.cards.domain.model.CardState
import com.braroto.empresas.cards.domain.model.CardType
import com.braroto.empresas.cards.domain.model.OperationsLimit
import com.braroto.empresas.cards.domain.model.wrappers.MovementsByCardWrapper

/**
 * A null contract id is sent as an empty string, while the pagination values are passed through
 * unchanged.
 */
fun CardRequest.transform() = CardRequestDTO(
    this.clientContractId.orEmpty(),
    this.paginationId,
    this.numberResponse
)

/**
 * Only the contract id, page size, card id and card type are coerced to empty strings; search
 * type, PAN and dates are passed as they are.
 */
fun CardMovementsRequest.transform() = CardMovementRequestDTO(
    this.clientContractId.orEmpty(),
    this.paginationId,
    this.numberItemsPage.orEmpty(),
    this.cardId.orEmpty(),
    this.searchType,
    this.panBeneficiaryCard,
    this.startDate,
    this.endDate,
    this.cardType.orEmpty()
)

/**
 * The product id is not read from the DTO; the caller supplies it and it is stored alongside the
 * mapped movements, which keep their response order.
 */
fun MovementsByCardWrapperDTO.transform(productId: String) = MovementsByCardWrapper(
    productId,
    this.cardMovementList.map { it.transform() }.toMutableList(),
    this.paginationId
)

fun CardMovementDTO.transform() =
    CardMovement(
        this.ownership,
        this.processDate,
        this.operationType,
        this.situation,
        this.concept,
        this.movementAmount.transform(),
        this.currency,
        this.descrition,
        this.numberSourceCard,
        this.stampSourceCard,
        this.state
    )

/**
 * Cards are sorted by their order field after mapping, so orders 3, 1, 2 come out as 1, 2, 3;
 * sortedBy is stable, so cards with equal order keep their response order.
 */
fun CardWrapperDTO.transform() =
    this.cardList.map { it.transform() }.sortedBy { it.order }.toMutableList()


/**
 * Only creditLimit, situation and beneficiaryCards are optional here and stay null when absent, so
 * a missing beneficiary list stays null rather than becoming empty.
 */
fun CardDTO.transform() = Card(
    apiId = this.apiId,
    pan = this.pan,
    alias = this.alias,
    expiryDate = this.expiryDate,
    creditLimit = this.creditLimit?.transform(),
    drawnBalance = this.drawnBalance.transform(),
    availableBalance = this.availableBalance.transform(),
    dueBalance = this.dueBalance.transform(),
    operationsLimit = this.operationsLimit.transform(),
    currency = this.currency,
    type = CardType.getTypeByName(this.type),
    state = CardState.getTypeByName(this.state),
    situation = this.situation?.let { CardSituation.getTypeByName(it) },
    description = this.description,
    descriptionType = this.descriptionType,
    descriptionState = this.descriptionState,
    canBeActivated = this.canBeActivated.getBooleanBraroto(),
    canBeSwitchedOn = this.canBeSwitchedOn.getBooleanBraroto(),
    nuc = this.nuc,
    order = this.order,
    transferDestinationIndicator = this.transferDestinationIndicator,
    availableOperations = this.availableOperations,
    beneficiaryCards = this.beneficiaryCards?.map { it.transform() }
)

fun BalanceDTO.transform() =
    Balance(this.amount, this.centsAmount, this.currency, this.currencyCode)

/**
 * Mirrors the Card mapping without operations limit, order or transfer indicator;
 * availableOperations is copied into a new list by map.
 */
fun CardBeneficiaryDTO.transform() =
    CardBeneficiary(
        apiId = this.apiId,
        pan = this.pan,
        alias = this.alias,
        expiryDate = this.expiryDate,
        creditLimit = this.creditLimit?.transform(),
        drawnBalance = this.drawnBalance.transform(),
        availableBalance = this.availableBalance.transform(),
        dueBalance = this.dueBalance.transform(),
        currency = this.currency,
        type = CardType.getTypeByName(this.type),
        state = CardState.getTypeByName(this.state),
        situation = this.situation?.let { CardSituation.getTypeByName(it) },
        description = this.description,
        descriptionType = this.descriptionType,
        descriptionState = this.descriptionState,
        canBeActivated = this.canBeActivated.getBooleanBraroto(),
        canBeSwitchedOn = this.canBeSwitchedOn.getBooleanBraroto(),
        nuc = this.nuc,
        availableOperations = this.availableOperations.map { it }
    )

/**
 * Arguments are positional, so their order must match the OperationsLimit constructor parameters.
 */
fun OperationsLimitDTO.transform() = OperationsLimit(
    this.netLimit.transform(),
    this.commerceLimit.transform(),
    this.atmLimit.transform(),
    this.netMax.transform(),
    this.commerceMax.transform(),
    this.atmMax.transform()
)

/**
 * Only the exact string "S" gives true; "s", "N", an empty string or any other value gives false.
 */
fun String.getBooleanBraroto() = when (this) {
    "S" -> true
    else -> false
}
