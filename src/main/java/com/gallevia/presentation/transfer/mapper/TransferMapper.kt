/*
 * Maps between transfer presentation and domain models: the form VO becomes either a commission
 * quote request or a transfer execution request, and domain payer and commission results become
 * VOs for the UI. Nested VOs such as periodic sending, notices and mails are converted by their
 * own extensions here, and missing optional strings become empty strings.
 */
package com.gallevia.presentation.transfer.mapper

import com.gallevia.domain.common.model.Balance
import com.gallevia.domain.common.model.PeriodicSending
import com.gallevia.domain.transfer.model.CommissionEnterprise
import com.gallevia.domain.transfer.model.CommissionEnterpriseRequest
import com.gallevia.domain.transfer.model.Mail
import com.gallevia.domain.transfer.model.Notices
import com.gallevia.domain.transfer.model.Payer
import com.gallevia.domain.transfer.model.Receiver
import com.gallevia.domain.transfer.model.TransferEnterpriseRequest
import com.gallevia.domain.transfer.model.TransferPayerEnterprise
import com.gallevia.presentation.common.model.PeriodicSendingVO
import com.gallevia.presentation.destinatary.model.NoticesMailVO
import com.gallevia.presentation.destinatary.model.NoticesVO
import com.gallevia.presentation.transfer.model.CommissionVO
import com.gallevia.presentation.transfer.model.PayerVO
import com.gallevia.presentation.transfer.model.TransferFormVO
import com.gallevia.presentation.transfer.model.TransferPayerEnterpriseVO

/**
 * Builds the commission quote request; spaces are stripped from the destination, so "ES12 3456"
 * becomes "ES123456", and the amount is sent in cents with the source account's currency.
 */
fun TransferFormVO.transform() = CommissionEnterpriseRequest(
    productId = from.notificationHashId ?: "",
    clientId = "",
    accountTo = destination.replace(" ", "").trim(),
    swiftCode = swiftCode,
    beneficiaryName = receiverName,
    periodicSending = periodicSending?.transform(),
    amount = Balance(null, centsAmount, null, from.hostCoin),
    inmediate = immediateDeposit
)

/**
 * Uses the same account and amount fields as the quote, but sends the cents amount as text (1250
 * becomes "1250"), and originSender's apiId fills both orderId and originSender.
 */
fun TransferFormVO.transformToPerformTransfer() = TransferEnterpriseRequest(
    clientContractId = "",
    productId = from.notificationHashId ?: "",
    orderId = originSender?.apiId ?: "",
    accountTo = destination.replace(" ", "").trim(),
    swiftCode = swiftCode,
    originSender = originSender?.apiId ?: "",
    otherSender = otherSender,
    receiver = Receiver(
        name = receiverName,
        document = receiverDocument,
        address = receiverAddress,
        location = receiverLocation,
        postalCode = receiverPostalCode,
        extra = receiverExtra
    ),
    notices = noticesVO?.transform(),
    concept = concept,
    amount = centsAmount.toString(),
    currency = from.hostCoin,
    periodicTransaction = periodicSending?.transform(),
    instantTransaction = immediateDeposit,
    selectedOperation = selectedOperation,
    transferExpenses = shippingCost?.code
)

/**
 * Delegates to the List<Payer> extension, so payer order is kept.
 */
fun TransferPayerEnterprise.transform(): TransferPayerEnterpriseVO {
    return TransferPayerEnterpriseVO(
        payerList = this.payerList.transform()
    )
}

fun Payer.transform(): PayerVO {
    return PayerVO(
        apiId = this.apiId,
        name = this.name,
        relation = this.relation
    )
}

/**
 * availableOperations is renamed to operationsVo, and commissionAmount is passed through as the
 * same Balance reference.
 */
fun CommissionEnterprise.transform(): CommissionVO {
    return CommissionVO(
        operationsVo = this.availableOperations,
        instPayAvailable = this.instPayAvailable,
        hasCommission = this.hasCommission,
        commissionAmount = this.commissionAmount,
        result = this.result
    )
}

/**
 * A missing start date or periodicity selection becomes an empty string, while endDate may stay
 * null.
 */
fun PeriodicSendingVO.transform() = PeriodicSending(
    startDate = formatedStartDate ?: "",
    endDate = formatedEndDate,
    periodicityCode = periodicitySelected?.code ?: ""
)

/**
 * mails stays null when the VO has none, rather than becoming an empty list.
 */
fun NoticesVO.transform() = Notices(
    mobile = phone,
    mails = mails?.map { it.transform() }
)

fun NoticesMailVO.transform() = Mail(
    mail = mail
)

/**
 * Builds the same PayerVO as Payer.transform for each element in order; an empty list gives an
 * empty list.
 */
fun List<Payer>.transform(): List<PayerVO> {
    val payerList = mutableListOf<PayerVO>()
    this.forEach {
        payerList.add(
            PayerVO(
                apiId = it.apiId,
                name = it.name,
                relation = it.relation
            )
        )
    }
    return payerList
}
