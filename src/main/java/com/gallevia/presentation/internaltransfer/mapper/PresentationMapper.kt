/*
 * Converts between domain models and presentation view objects: destination accounts and cards
 * become TransferableVO entries, a domain Commission becomes a CommissionVO, and a filled-in
 * InternalTransferVO becomes a domain InternalTransfer. The functions are independent extension
 * functions with no shared state.
 */
package com.gallevia.presentation.internaltransfer.mapper

import com.gallevia.domain.common.model.Balance
import com.gallevia.domain.common.model.DestinationAccount
import com.gallevia.domain.common.model.DestinationCard
import com.gallevia.domain.common.model.TransferableType
import com.gallevia.domain.internaltransfer.model.Commission
import com.gallevia.domain.internaltransfer.model.InternalTransfer
import com.gallevia.presentation.common.mapper.transform
import com.gallevia.presentation.common.mapper.transformToTransferable
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.internaltransfer.model.CommissionVO
import com.gallevia.presentation.internaltransfer.model.InternalTransferVO

/**
 * The IBAN fills both iban and number; a missing available balance gives a null hostCoin and a
 * balance of 0L.
 */
fun DestinationAccount.toTransferableTransform() = TransferableVO(
    alias = alias,
    iban = iban,
    hostCoin = availableBalance?.currencyCode,
    number = iban,
    balance = availableBalance?.centsAmount ?: 0L,
    notificationHashId = apiId,
    type = TransferableType.ACCOUNT,
    typeDescription = type
)

fun InternalTransferVO.transform(): InternalTransfer {
    // The amount is wrapped in a Balance whose currency is the source's hostCoin, so with no
    // source the currency is null; null source or destination stay null.
    return InternalTransfer(
        null,
        source?.transformToTransferable(),
        destination?.transformToTransferable(),
        concept,
        Balance(
            null,
            centsAmount,
            null,
            source?.hostCoin
        ),
        periodicSending?.transform(),
        false,
        null,
        selectedOperation
    )
}

/**
 * The operations list is renamed to availableOperations; the other fields are copied unchanged.
 */
fun Commission.transform(): CommissionVO {
    return CommissionVO(
        availableOperations = operations,
        hostCoin = hostCoin,
        centsAmount = centsAmount,
        hasCommission = hasCommission
    )
}

/**
 * The pan fills both iban and number, with the same 0L balance default as accounts.
 */
fun DestinationCard.toTransferableTransform() = TransferableVO(
    alias = alias,
    iban = pan,
    hostCoin = availableBalance?.currencyCode,
    number = pan,
    balance = availableBalance?.centsAmount ?: 0L,
    notificationHashId = apiId,
    type = TransferableType.CARD,
    typeDescription = type
)
