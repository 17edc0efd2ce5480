/*
 * Converts internal-transfer models between domain and network shapes as extension functions.
 * Domain requests (InternalTransfer, InbankTransfersInitRequest, PeriodicSending, Balance) become
 * DTOs for sending, while DTO responses and the core Transferible become domain objects. Request
 * mappers fill missing ids and text with empty strings instead of nulls. Response mappers parse
 * numeric strings leniently into nullable numbers. Nested values reuse other mappers here, such as
 * balances inside destination accounts and periodicities inside the init wrapper.
 */
package com.gallevia.data.internaltransfer.remote.mapper

import com.elroro.core.models.Transferible
import com.gallevia.data.common.dto.BalanceDTO
import com.gallevia.data.common.dto.DestinationAccountDTO
import com.gallevia.data.common.dto.DestinationCardDTO
import com.gallevia.data.common.dto.OperationDTO
import com.gallevia.data.common.dto.PeriodicSendingDTO
import com.gallevia.data.common.dto.PeriodicityDTO
import com.gallevia.data.internaltransfer.remote.dto.InbankCommissionDTO
import com.gallevia.data.internaltransfer.remote.dto.InbankTransfersInitRequestDTO
import com.gallevia.data.internaltransfer.remote.dto.InbankTransfersInitWrapperDTO
import com.gallevia.data.internaltransfer.remote.dto.InternalTransferCommissionRequestDTO
import com.gallevia.data.internaltransfer.remote.dto.InternalTransferRequestDTO
import com.gallevia.data.internaltransfer.remote.dto.InternalTransferResultDTO
import com.gallevia.domain.common.model.Balance
import com.gallevia.domain.common.model.DestinationAccount
import com.gallevia.domain.common.model.DestinationCard
import com.gallevia.domain.common.model.PeriodicSending
import com.gallevia.domain.common.model.Periodicity
import com.gallevia.domain.common.model.Transferable
import com.gallevia.domain.common.model.TransferableType
import com.gallevia.domain.internaltransfer.model.Commission
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitRequest
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitWrapper
import com.gallevia.domain.internaltransfer.model.InternalTransfer
import com.gallevia.domain.internaltransfer.model.InternalTransferResult

/**
 * Builds the transfer request. A null contract id, a missing source or destination account, and a
 * null concept each become "", while a null periodic sending stays null.
 */
fun InternalTransfer.transform(): InternalTransferRequestDTO {
    return InternalTransferRequestDTO(
        clientContractId = this.clientContractId ?: "",
        originProductId = this.sourceAccount?.notificationHashId ?: "",
        destinationProductId = this.destinationAccount?.notificationHashId ?: "",
        concept = this.concept ?: "",
        operationCode = this.selectedOperation,
        amount = this.amount.transform(),
        periodicSending = this.periodicSending?.transform()
    )
}

/**
 * Carries only the contract, origin, destination and amount, with the same empty-string fallbacks
 * as the transfer request; it has no concept, operation code or periodic sending.
 */
fun InternalTransfer.transformToInternalTransferCommission(): InternalTransferCommissionRequestDTO {
    return InternalTransferCommissionRequestDTO(
        clientContractId = this.clientContractId ?: "",
        originProductId = this.sourceAccount?.notificationHashId ?: "",
        destinationProductId = this.destinationAccount?.notificationHashId ?: "",
        amount = this.amount.transform()
    )
}

fun InbankTransfersInitRequest.transform(): InbankTransfersInitRequestDTO {
    return InbankTransfersInitRequestDTO(
        clientContractId = this.clientContractId,
        sourceProductId = this.sourceProductId,
        destinationProductId = this.destinationProductId
    )
}

/**
 * Only the exact string "S" makes hasCommission true; any other value, including null, makes it
 * false. The cents string is parsed leniently, so "150" becomes 150, while "1,50" or a missing
 * commission amount becomes null.
 */
fun InbankCommissionDTO.transform(): Commission {
    return Commission(
        operations = this.operations.map { it.code },
        centsAmount = this.commissionAmount?.centsAmount?.toLongOrNull(),
        hostCoin = this.commissionAmount?.currencyCode,
        hasCommission = this.hasCommission == "S"
    )
}

/**
 * The account/card choice compares against one literal string, so any other transferibleType,
 * including null, maps to CARD. A null host currency or notification hash becomes "".
 */
fun Transferible.transform(): Transferable {
    return Transferable(
        alias = this.alias,
        iban = this.iban,
        hostCoin = this.moneda_host ?: "",
        number = this.numero,
        balance = this.saldo,
        notificationHashId = this.notif_hash_id ?: "",
        type = if (this.transferibleType == "Transferible.TYPE_ACCOUNT") TransferableType.ACCOUNT else TransferableType.CARD,
        typeDescription = this.tipo
    )
}

fun InbankTransfersInitWrapperDTO.transform(): InbankTransfersInitWrapper {
    return InbankTransfersInitWrapper(
        result = this.result,
        urlConditions = this.urlConditions,
        periodicities = this.periodicities.map { it.transform() }
    )
}

fun InternalTransferResultDTO.transform(): InternalTransferResult {
    return InternalTransferResult(
        result = this.result,
        sepaReference = this.sepaReference
    )
}

fun PeriodicSending.transform(): PeriodicSendingDTO {
    return PeriodicSendingDTO(
        startDate = this.startDate,
        endDate = this.endDate,
        periodicityCode = this.periodicityCode
    )
}

/**
 * Numeric strings parse to null instead of throwing. For example, amount "12.50" gives 12.5 and
 * centsAmount "1250" gives 1250, while "abc" or null gives null for that field.
 */
fun BalanceDTO.transform(): Balance {
    return Balance(
        amount = this.amount?.toDoubleOrNull(),
        centsAmount = this.centsAmount?.toLongOrNull(),
        currency = this.currency,
        currencyCode = this.currencyCode
    )
}

/**
 * The outbound balance always leaves amount null, so the value travels only as the cents string;
 * for example, 1250 becomes "1250".
 */
fun Balance.transform(): BalanceDTO {
    return BalanceDTO(
        amount = null,
        centsAmount = this.centsAmount.toString(),
        currency = this.currency,
        currencyCode = this.currencyCode
    )
}

/**
 * availableBalance goes through the BalanceDTO mapper above, so its numbers follow the same
 * lenient parsing rules.
 */
fun DestinationAccountDTO.transform(): DestinationAccount {
    return DestinationAccount(
        apiId = this.apiId,
        iban = this.iban,
        alias = this.alias,
        type = this.type,
        availableBalance = this.availableBalance.transform(),
        currency = this.currency,
        description = this.description
    )
}

fun DestinationCardDTO.transform(): DestinationCard {
    return DestinationCard(
        apiId = this.apiId,
        pan = this.pan,
        alias = this.alias,
        availableBalance = this.availableBalance.transform(),
        type = this.type,
        description = this.description
    )
}

fun PeriodicityDTO.transform(): Periodicity {
    return Periodicity(
        code = this.code,
        description = this.description
    )
}
