/*
 * Converts domain request models into remote request DTOs and remote response DTOs into domain
 * models, using extension functions that are all named transform. Wrapper conversions call the
 * per-item conversions, and those call BalanceDTO.transform for their money fields. No state is
 * shared, so the functions can be called in any order.
 */
package com.braroto.empresascuentas.data.remote.mapper

import com.braroto.empresascuentas.data.remote.dto.AccountDTO
import com.braroto.empresascuentas.data.remote.dto.AccountMovementDTO
import com.braroto.empresascuentas.data.remote.dto.AccountMovementsRequestDTO
import com.braroto.empresascuentas.data.remote.dto.AccountRequestDTO
import com.braroto.empresascuentas.data.remote.dto.BalanceDTO
import com.braroto.empresascuentas.data.remote.dto.wrapper.AccountWrapperDTO
import com.braroto.empresascuentas.data.remote.dto.wrapper.MovementsByAccountWrapperDTO
import com.braroto.empresascuentas.domain.model.Account
import com.braroto.empresascuentas.domain.model.AccountMovement
import com.braroto.empresascuentas.domain.model.AccountMovementRequest
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.model.AccountType
import com.braroto.empresascuentas.domain.model.Balance
import com.braroto.empresascuentas.domain.model.wrappers.MovementsByAccountWrapper

/**
 * A null clientContractId becomes an empty string through orEmpty, and the pagination fields pass
 * through unchanged.
 */
fun AccountRequest.transform(): AccountRequestDTO = AccountRequestDTO(
    this.clientContractId.orEmpty(),
    this.paginationId,
    this.numberResponse
)

/**
 * Converts each account first, then sorts ascending by order. Because sortedBy is stable, accounts
 * with equal order keep their response order, and an empty list gives an empty list.
 */
fun AccountWrapperDTO.transform(): List<Account> = this.accountList.map { it.transform() }
    .sortedBy { it.order }

/**
 * Arguments are positional and must follow the Account constructor order. The type name is
 * resolved through AccountType.getTypeByName. limitedBalance uses a safe call, so it stays null
 * when absent.
 */
fun AccountDTO.transform(): Account = Account(
    this.apiId,
    this.iban,
    this.alias,
    AccountType.getTypeByName(this.type),
    this.totalBalance.transform(),
    this.availableBalance.transform(),
    this.blockedBalance.transform(),
    this.limitedBalance?.transform(),
    this.currency,
    this.description,
    this.nuc,
    this.order,
    this.transferDestinationIndicator,
    this.availableOperations
)

/**
 * Unlike AccountRequest.transform, clientContractId is passed as it is, without orEmpty.
 */
fun AccountMovementRequest.transform(): AccountMovementsRequestDTO =
    AccountMovementsRequestDTO(
        this.clientContractId,
        this.paginationId,
        this.numberResponse,
        this.productId,
        this.searchType,
        this.dateStart,
        this.dateEnd,
        this.orderType,
        this.concept,
        this.balanceFrom,
        this.balanceTo
    )

/**
 * The balance-related fields go through their own transform, and the rest are copied positionally.
 */
fun AccountMovementDTO.transform(): AccountMovement = AccountMovement(
    this.IBANNumber,
    this.previousBalanceList.transform(),
    this.dateMovement,
    this.valueDate,
    this.description,
    this.amountMovement.transform(),
    this.coin,
    this.posteriorBalance.transform(),
    this.outstandingBalance.transform(),
    this.lastMovement,
    this.codeTypeMovement,
    this.descriptionTypeMovement,
    this.accountingDate,
    this.uniqueNumberMovement,
    this.clientId,
    this.originCoin,
    this.hasPDF,
    this.extendedConcept,
    this.extendedConceptTagOne,
    this.extendedConceptOne,
    this.extendedConceptTagTwo,
    this.extendedConceptTwo
)

fun BalanceDTO.transform(): Balance = Balance(
    this.amount,
    this.centsAmount,
    this.currency,
    this.currencyCode
)

/**
 * productId is not read from the DTO and must be supplied by the caller. Movements keep their
 * response order and are collected into a mutable list.
 */
fun MovementsByAccountWrapperDTO.transform(productId: String): MovementsByAccountWrapper =
    MovementsByAccountWrapper(
        productId,
        this.accountMovementList.map { it.transform() }.toMutableList(),
        this.paginationId
    )
