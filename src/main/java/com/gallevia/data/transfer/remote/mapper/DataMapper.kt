/*
 * Converts the transfer feature's data between network DTOs and domain models in both directions:
 * request models become request DTOs before a call, and response DTOs become domain models
 * afterwards. Every mapping is an extension function named transform, and Kotlin picks the right
 * one from the receiver type, so nested values such as periodicities, commissions, mails, payers
 * and currencies are mapped by calling transform on them. Several mappings put defaults in place
 * of missing or unparsable values instead of failing.
 */
package com.gallevia.data.transfer.remote.mapper

import com.elroro.core.models.Transferible
import com.gallevia.data.common.dto.BalanceDTO
import com.gallevia.data.common.dto.CurrencyDTO
import com.gallevia.data.common.dto.PeriodicSendingDTO
import com.gallevia.data.common.dto.PeriodicityDTO
import com.gallevia.data.transfer.remote.dto.CommissionRequestDTO
import com.gallevia.data.transfer.remote.dto.InitTransferEnterpriseDTO
import com.gallevia.data.transfer.remote.dto.InitTransferEnterpriseRequestDTO
import com.gallevia.data.transfer.remote.dto.MailsDTO
import com.gallevia.data.transfer.remote.dto.NoticesDTO
import com.gallevia.data.transfer.remote.dto.PayerDTO
import com.gallevia.data.transfer.remote.dto.ReceiverDTO
import com.gallevia.data.transfer.remote.dto.TransferCommissionDTO
import com.gallevia.data.transfer.remote.dto.TransferEnterpriseDTO
import com.gallevia.data.transfer.remote.dto.TransferEnterpriseRequestDTO
import com.gallevia.data.transfer.remote.dto.TransferPayerEnterpriseRequestDTO
import com.gallevia.data.transfer.remote.dto.TransferPayerEnterpriseResponseDTO
import com.gallevia.data.transfer.remote.dto.TransferPeriodicitiesRequestDTO
import com.gallevia.data.transfer.remote.dto.TransferPeriodicitiesWrapperDTO
import com.gallevia.domain.common.model.Balance
import com.gallevia.domain.common.model.Currency
import com.gallevia.domain.common.model.PeriodicSending
import com.gallevia.domain.common.model.Periodicity
import com.gallevia.domain.common.model.Transferable
import com.gallevia.domain.common.model.TransferableType
import com.gallevia.domain.transfer.model.CommissionEnterprise
import com.gallevia.domain.transfer.model.CommissionEnterpriseRequest
import com.gallevia.domain.transfer.model.InitTransferEnterprise
import com.gallevia.domain.transfer.model.InitTransferEnterpriseCreated
import com.gallevia.domain.transfer.model.Mail
import com.gallevia.domain.transfer.model.Notices
import com.gallevia.domain.transfer.model.Payer
import com.gallevia.domain.transfer.model.Receiver
import com.gallevia.domain.transfer.model.TransferEnterprise
import com.gallevia.domain.transfer.model.TransferEnterpriseRequest
import com.gallevia.domain.transfer.model.TransferPayerEnterprise
import com.gallevia.domain.transfer.model.TransferPayerEnterpriseRequest
import com.gallevia.domain.transfer.model.TransferPeriodicitiesRequest
import com.gallevia.domain.transfer.model.TransferPeriodicitiesWrapper

fun TransferPeriodicitiesWrapperDTO.transform() = TransferPeriodicitiesWrapper(result, urlConditions, periodicities.map { it.transform() })

fun PeriodicityDTO.transform() = Periodicity(code, description)

fun PeriodicSending.transform() = PeriodicSendingDTO(startDate,endDate,periodicityCode)

/**
 * A null host currency or notification hash becomes an empty string. The type is ACCOUNT only when
 * the value is exactly "ACCOUNT", so any other value, including null or "account", maps to CARD.
 */
fun Transferible.transform() = Transferable(
    alias = alias,
    iban = iban,
    hostCoin = moneda_host ?: "",
    number = numero,
    balance = saldo,
    notificationHashId = notif_hash_id ?: "",
    type = if(transferibleType == "ACCOUNT") TransferableType.ACCOUNT else TransferableType.CARD,
)

/**
 * The commission is optional: a null amountCommissionDTO stays null, and otherwise it goes through
 * BalanceDTO.transform.
 */
fun TransferEnterpriseDTO.transform() =
    TransferEnterprise(
        result,
        operationReference,
        amountCommissionDTO?.transform()
    )

/**
 * An empty beneficiary name is replaced by a fixed placeholder name. The amount is sent as a cents
 * string plus a currency code, with the other two BalanceDTO arguments null, so 1250 cents becomes
 * "1250".
 */
fun CommissionEnterpriseRequest.transform() = CommissionRequestDTO(
    clientId,
    productId,
    accountTo,
    swiftCode,
    if(beneficiaryName.isEmpty()) "USUARIO FICTICIO" else beneficiaryName,
    periodicSending?.transform(),
    BalanceDTO(null, amount.centsAmount.toString(), null, amount.currencyCode),
    inmediate
)

/**
 * The request's amount and currency go into the same BalanceDTO argument positions that the
 * commission request fills with cents and currency code. They are passed through unchanged, with
 * no conversion.
 */
fun TransferEnterpriseRequest.transform() = TransferEnterpriseRequestDTO(
    clientContractId,
    productId,
    originSender,
    onlineUserId,
    accountTo,
    swiftCode,
    otherSender,
    receiver.transform(),
    notices?.transform(),
    concept,
    BalanceDTO(null, amount, null, currency),
    periodicTransaction?.transform(),
    instantTransaction,
    selectedOperation,
    transferExpenses
)

fun Receiver.transform() = ReceiverDTO(
    name,
    document,
    address,
    location,
    postalCode
)

/**
 * A null mail list stays null rather than becoming an empty list.
 */
fun Notices.transform() = NoticesDTO(
    mobile,
    mails?.map { it.transform() }
)

fun Mail.transform() = MailsDTO(mail)


/**
 * Both flags are true only for the exact value "S", so any other value gives false. Operations are
 * reduced to their codes, and a null commission amount stays null.
 */
fun TransferCommissionDTO.transform() = CommissionEnterprise(
    result,operations.map { it.code },instPayAvailable == "S",hasCommission == "S",commissionAmount?.transform()
)

/**
 * An amount that is missing or does not parse becomes null, while missing or unparsable cents
 * become 0. For example, a centsAmount of "12.5" fails toLongOrNull and yields 0L.
 */
fun BalanceDTO.transform() =
    Balance(
        amount?.toDoubleOrNull(),
        centsAmount?.toLongOrNull() ?: 0L,
        currency,
        currencyCode
    )

/**
 * Null contract or source product ids are sent as empty strings.
 */
fun InitTransferEnterprise.transform() =
    InitTransferEnterpriseRequestDTO(this.contractId ?: "",this.sourceProductId ?: "")

fun TransferPeriodicitiesRequest.transform() = TransferPeriodicitiesRequestDTO(
    contractId = contractId,
    sourceProductId = sourceProductId,
    destinationIban = destinationIban,
    destinationBicSwift = destinationBicSwift,
    currencyCode = currencyCode
)

fun TransferPayerEnterpriseRequest.transform() = TransferPayerEnterpriseRequestDTO(clientContractId,productId,accountTo,swift,currency)

fun TransferPayerEnterpriseResponseDTO.transform() = TransferPayerEnterprise(
    payerList.transform()
)

fun InitTransferEnterpriseDTO.transform() = InitTransferEnterpriseCreated(
    result = this.result,
    currencies = this.currencies.map {it.transform()}
)

fun CurrencyDTO.transform() = Currency(code = this.code, description = this.description)

/**
 * This list overload lets the payer response mapping call transform on payerList directly. Each
 * element is mapped by PayerDTO.transform.
 */
fun List<PayerDTO>.transform() = this.map {
    it.transform()
}

fun PayerDTO.transform() = Payer(
    apiId = apiId,
    name = name,
    relation = relation
)
