/*
 * Converts app request models into the DTOs sent to the remote service, and turns the service's
 * response DTOs back into app models, all as `transform` extension functions with no shared state.
 * Nested objects such as balances, signers, expression data and available actions are converted by
 * calling their own `transform`. Boolean historic flags are written as "S" or "N" and read back by
 * comparing with "S". Request dates are reformatted through `DateUtils` before sending.
 */
package com.braroto.abancasign.data.remote.mapper

import com.braroto.abancasign.data.remote.dto.AvailableActionDTO
import com.braroto.abancasign.data.remote.dto.BalanceDTO
import com.braroto.abancasign.data.remote.dto.CancelContractDTO
import com.braroto.abancasign.data.remote.dto.CancelContractRequestDTO
import com.braroto.abancasign.data.remote.dto.ExpressionDataDTO
import com.braroto.abancasign.data.remote.dto.OperationDTO
import com.braroto.abancasign.data.remote.dto.OperationDetailDTO
import com.braroto.abancasign.data.remote.dto.OperationRequestDTO
import com.braroto.abancasign.data.remote.dto.PendingOperationDTO
import com.braroto.abancasign.data.remote.dto.SignBoxEnterpriseRequestDTO
import com.braroto.abancasign.data.remote.dto.SignOperationRequestDTO
import com.braroto.abancasign.data.remote.dto.SignOperationResponseDTO
import com.braroto.abancasign.data.remote.dto.SignerDTO
import com.braroto.abancasign.domain.model.AvailableAction
import com.braroto.abancasign.domain.model.Balance
import com.braroto.abancasign.domain.model.CancelContractRequest
import com.braroto.abancasign.domain.model.CancelContractResponse
import com.braroto.abancasign.domain.model.ExpressionData
import com.braroto.abancasign.domain.model.Operation
import com.braroto.abancasign.domain.model.OperationDetail
import com.braroto.abancasign.domain.model.OperationDetailRequest
import com.braroto.abancasign.domain.model.PendingOperation
import com.braroto.abancasign.domain.model.SignBoxEnterpriseRequest
import com.braroto.abancasign.domain.model.SignOperationRequest
import com.braroto.abancasign.domain.model.SignOperationResponse
import com.braroto.abancasign.domain.model.Signer
import com.elroro.coreutils.DateUtils

/**
 * Every nullable text field falls back to an empty string, so the request DTO never carries null.
 * `isHistoric` true becomes "S" and false becomes "N".
 */
internal fun OperationDetailRequest.transform(): OperationRequestDTO {
    return OperationRequestDTO(
        rnd = rnd.orEmpty(),
        version = version.orEmpty(),
        clientContractId = clientContractId.orEmpty(),
        uriResource = uriResource.orEmpty(),
        mailboxId = mailboxId.orEmpty(),
        isHistoric = if (isHistoric) "S" else "N"
    )
}

internal fun SignBoxEnterpriseRequest.transform(): SignBoxEnterpriseRequestDTO {
    // Both dates are rendered with the output pattern dd/MM/yyyy: a two-digit day, a two-digit
    // month and a four-digit year, separated by slashes. The other fields are copied as they are.
    val fromDateFormatted = DateUtils.formatDate(fromDate, formatOut = "dd/MM/yyyy")
    val untilDateFormatted = DateUtils.formatDate(untilDate, formatOut = "dd/MM/yyyy")
    return SignBoxEnterpriseRequestDTO(
        clientContractId = clientContractId,
        contractId = contractId,
        paginationId = paginationId,
        responseNumber = responseNumber,
        fromDate = fromDateFormatted,
        endDate = untilDateFormatted
    )
}

/**
 * As in the operation detail request, each field is defaulted to an empty string when null.
 */
internal fun CancelContractRequest.transform(): CancelContractRequestDTO {
    return CancelContractRequestDTO(
        cgid = cgid.orEmpty(),
        contractId = contractId.orEmpty(),
        clientContractId = clientContractId.orEmpty(),
        id = id.orEmpty(),
        mailBoxId = mailBoxId.orEmpty(),
        manufacturerDeviceId = manufacturerDeviceId.orEmpty(),
        platform = platform.orEmpty(),
        resourceUri = resourceUri.orEmpty()
    )
}

/**
 * Unlike the cancel request, values are passed through with no empty-string defaulting.
 */
internal fun SignOperationRequest.transform(): SignOperationRequestDTO {
    return SignOperationRequestDTO(
        cgid = cgid,
        contractId = contractId,
        clientContractId = clientContractId,
        id = id,
        mailBoxId = mailBoxId,
        manufacturerDeviceId = manufacturerDeviceId,
        platform = platform,
        resourceUri = resourceUri
    )
}

/**
 * `centsAmount` arrives as text and is parsed to a Long. For example, "1250" becomes 1250, while
 * "12.50", non-numeric text or null all become null.
 */
internal fun BalanceDTO.transform(): Balance = Balance(
    amount = amount,
    centsAmount = centsAmount?.toLongOrNull(),
    currency = currency,
    currencyCode = currencyCode
)

internal fun SignerDTO.transform(): Signer = Signer(
    nameSurname = nameSurname,
    date = date
)

/**
 * Signers are converted one by one, keeping their order.
 */
internal fun ExpressionDataDTO.transform(): ExpressionData = ExpressionData(
    operationName = operationName,
    description = description,
    expressionText = expressionText,
    signerList = signerList.map { it.transform() }
)

/**
 * The start and end dates are passed to `DateUtils.formatDate` with the pattern pair dd-MM-yyyy
 * and dd/MM/yyyy. Balance, expression data and signers go through their own `transform` functions.
 */
internal fun OperationDetailDTO.transform(): OperationDetail = OperationDetail(
    result = result,
    sourceAccount = sourceAccount,
    formatSourceAccount = formatSourceAccount,
    balance = balance.transform(),
    fileType = fileType,
    destinationAccount = destinationAccount,
    formatDestinationAccount = formatDestinationAccount,
    operationConcept = operationConcept,
    beneficiaryName = beneficiaryName,
    payerName = payerName,
    transferType = transferType,
    regularityType = regularityType,
    transferDescriptionType = transferDescriptionType,
    transferPeriodicityType = transferPeriodicityType,
    startDate = DateUtils.formatDate(startDate, "dd-MM-yyyy", "dd/MM/yyyy"),
    endDate = DateUtils.formatDate(endDate, "dd-MM-yyyy", "dd/MM/yyyy"),
    expressionDataList = expressionDataList.map { it.transform() },
    signerList = signerList.map { it.transform() }
)

internal fun CancelContractDTO.transform(): CancelContractResponse = CancelContractResponse(
    result = result
)

/**
 * Copies each response field one to one, including both notice lists.
 */
internal fun SignOperationResponseDTO.transform(): SignOperationResponse = SignOperationResponse(
    result = result,
    nrc = nrc,
    modalNoticeIndicator = modalNoticeIndicator,
    noModalNoticeIndicator = noModalNoticeIndicator,
    modalNoticeList = modalNoticeList,
    noModalNoticeList = noModalNoticeList,
    signResult = signResult
)

internal fun AvailableActionDTO.transform(): AvailableAction = AvailableAction(
    sign = sign,
    cancel = cancel,
    available = available
)

/**
 * `isHistoric` is true only for the exact string "S". "N", lowercase "s", null or any other value
 * give false. The balance and the available actions are converted through their own mappers.
 */
internal fun PendingOperationDTO.transform(): PendingOperation = PendingOperation(
    type = type,
    title = title,
    creationDate = creationDate,
    expiryDate = expiryDate,
    balance = balance.transform(),
    availableAction = availableAction.transform(),
    pendingSignNumber = pendingSignNumber,
    signedByMe = signedByMe,
    uri = uri,
    uniqueId = uniqueId,
    mailBoxId = mailBoxId,
    isHistoric = isHistoric == "S",
)

/**
 * A null list yields an empty list rather than null. A non-null list is mapped element by element
 * into a new mutable list, which is exposed as a read-only `List`.
 */
internal fun List<PendingOperationDTO>?.transformPendingOperation(): List<PendingOperation> =
    this?.map { it.transform() }?.toMutableList() ?: mutableListOf()

/**
 * Uses the same "S"-only rule for `isHistoric` as pending operations.
 */
internal fun OperationDTO.transform(): Operation = Operation(
    apiId = apiId,
    type = type,
    description = description,
    creationDate = creationDate,
    balance = balance.transform(),
    pendingSignNumber = pendingSignNumber,
    uriResource = uriResource,
    isHistoric = isHistoric == "S",
)

/**
 * Has the same null-to-empty behaviour as `transformPendingOperation`. This overload is chosen
 * over `OperationDTO.transform` because its receiver is a nullable list.
 */
internal fun List<OperationDTO>?.transform(): List<Operation> =
    this?.map { it.transform() }?.toMutableList() ?: mutableListOf()
