/*
 * Converts domain models into presentation VOs for the operation list and detail screens, and
 * turns those VOs back into sign, cancel and detail requests. Dates are reformatted through
 * DateUtils. Server string flags and null or empty fields become booleans or View VISIBLE/GONE
 * values. For lists, transformOperation picks the per-item mapper from the SignedOperationType and
 * can append a null entry. Detail mapping nests the ExpressionData and Signer mappers, so signer
 * state is derived the same way at both levels.
 */
package com.braroto.abancasign.presentation.mapper

import android.view.View.GONE
import android.view.View.VISIBLE
import com.braroto.abancasign.domain.model.Balance
import com.braroto.abancasign.domain.model.BaseOperation
import com.braroto.abancasign.domain.model.CancelContractRequest
import com.braroto.abancasign.domain.model.ExpressionData
import com.braroto.abancasign.domain.model.Operation
import com.braroto.abancasign.domain.model.OperationDetail
import com.braroto.abancasign.domain.model.OperationDetailRequest
import com.braroto.abancasign.domain.model.PendingOperation
import com.braroto.abancasign.domain.model.SignOperationRequest
import com.braroto.abancasign.domain.model.SignedOperationType
import com.braroto.abancasign.domain.model.Signer
import com.braroto.abancasign.presentation.model.BalanceVO
import com.braroto.abancasign.presentation.model.BaseOperationVO
import com.braroto.abancasign.presentation.model.ExpressionDataVO
import com.braroto.abancasign.presentation.model.OperationDetailRequestVO
import com.braroto.abancasign.presentation.model.OperationDetailVO
import com.braroto.abancasign.presentation.model.OperationVO
import com.braroto.abancasign.presentation.model.PendingOperationVO
import com.braroto.abancasign.presentation.model.SignerVO
import com.elroro.coreutils.DateUtils

/**
 * Input format for detail start and end dates, which arrive with slashes rather than the dashes
 * used by list dates.
 */
const val ddmmyyyySeparatedPattern = "dd/MM/yyyy"
const val ddMMMPDatePattern = "dd MMMM"

/*********
OPERATION
*********/

fun PendingOperationVO.operationTransformRequest() = CancelContractRequest(
  id = this.uniqueId,
  mailBoxId = this.mailBoxId,
  resourceUri = this.uriResource
)

/**
 * List dates arrive as "dd-MM-yyyy", unlike the slash pattern used for detail dates. Sign and
 * cancel are each enabled only when "available" is also "S". Putting "S" first keeps the
 * comparison null-safe. id is always null; signedByMe is true only for "S".
 */
fun PendingOperation.transform(
  signedOperationType: SignedOperationType,
  outDatePattern: String
): PendingOperationVO? = PendingOperationVO(
  id = null,
  creationDate = DateUtils.formatDate(
    stringDate = this.creationDate,
    formatIn = "dd-MM-yyyy",
    formatOut = outDatePattern
  ),
  titleOperation = this.title,
  amountCents = this.balance.centsAmount,
  importCurrency = this.balance.currencyCode,
  uniqueId = this.uniqueId,
  mailBoxId = this.mailBoxId,
  uriResource = this.uri,
  type = this.type,
  showSignButton = ("S" == this.availableAction.available) &&
      ("S" == this.availableAction.sign),
  showCancelButton = ("S" == this.availableAction.available) &&
      ("S" == this.availableAction.cancel),
  signedByMe = "S" == this.signedByMe,
  isHistoric = this.isHistoric,
  signedOperationType = signedOperationType
)

/**
 * Carries the same three fields as operationTransformRequest, so only the returned request type
 * tells sign apart from cancel.
 */
fun PendingOperationVO.transform() =
  SignOperationRequest(
    id = this.uniqueId,
    mailBoxId = this.mailBoxId,
    resourceUri = this.uriResource
  )

/**
 * Button visibility depends only on the passed type: Cancelled shows the cancel button, Signed
 * shows the signed button, and the sign button is always GONE here. A null balance stays null. The
 * unqualified uriResource is read from the receiver.
 */
fun Operation.transform(signedOperationType: SignedOperationType, outDatePattern: String): OperationVO? =
  OperationVO(
    apiId = this.apiId,
    type = this.type,
    description = this.description,
    creationDate = DateUtils.formatDate(
      stringDate = this.creationDate,
      formatIn = "dd-MM-yyyy",
      formatOut = outDatePattern
    ),
    balance = this.balance?.transform(),
    pendingSignNumber = this.pendingSignNumber,
    signedOperationType = signedOperationType,
    uriResource = uriResource,
    cancelButtonVisibility = if (signedOperationType is SignedOperationType.Cancelled) VISIBLE else GONE,
    signButtonVisibility = GONE,
    signedButtonVisibility = if (signedOperationType is SignedOperationType.Signed) VISIBLE else GONE,
    isHistoric = this.isHistoric
  )

/**
 * Plain field-by-field copy with no formatting, so amounts and currency reach the view exactly as
 * the domain holds them.
 */
fun Balance.transform() =
  BalanceVO(
    amount = this.amount,
    centsAmount = this.centsAmount,
    currency = this.currency,
    currencyCode = this.currencyCode
  )

/**
 * Transformar lista Operation
 */
fun List<BaseOperation>?.transformOperation(
  signedOperationType: SignedOperationType,
  outDatePattern: String
)
    : MutableList<BaseOperationVO?> {
  // Nullable because a null receiver makes the map chains yield null. That case is replaced by an
  // empty list on return.
  val listOperationVO: MutableList<BaseOperationVO?>?
  if (signedOperationType is SignedOperationType.Pending) {
    // Every element is cast to PendingOperation, so a list holding any other BaseOperation subtype
    // throws ClassCastException instead of being skipped.
    listOperationVO = (this)?.map {
      (it as PendingOperation).transform(
        signedOperationType = signedOperationType,
        outDatePattern = outDatePattern
      )
    }?.toMutableList()
    // A non-null paginationId appends one trailing null after the mapped items. For example, 3
    // pending operations with a paginationId give a list of 4 whose last entry is null.
    if (signedOperationType.paginationId != null) {
      listOperationVO?.add(null)
    }
  } else {
    // Every type other than Pending takes this branch and casts each element to Operation. Signed,
    // Cancelled and any other subtype are therefore treated alike apart from button visibility.
    listOperationVO = (this)?.map {
      (it as Operation).transform(
        signedOperationType = signedOperationType,
        outDatePattern = outDatePattern
      )
    }?.toMutableList()
    if (signedOperationType.paginationId != null) {
      listOperationVO?.add(null)
    }
  }
  // A null receiver returns a fresh empty list with no trailing null, even when a paginationId is
  // set.
  return listOperationVO ?: mutableListOf()
}

/********************
OPERATION DETAIL
********************/

fun OperationDetail.transform(
  operationType: String?,
  dateUtils: DateUtils = DateUtils,
  outDatePattern: String
): OperationDetailVO {
  // A null concept becomes "", but its visibility is taken from the original value, so it is GONE.
  // Action buttons appear only for "PENDING". Date components are hidden for "SIGNED" or when
  // either date is null or empty. Each other visibility is GONE when its source string is null or
  // empty.
  return OperationDetailVO(
    result = this.result,
    sourceAccount = this.sourceAccount,
    formatSourceAccount = this.formatSourceAccount,
    balance = this.balance?.transform(),
    fileType = this.fileType,
    destinationAccount = this.destinationAccount,
    formatDestinationAccount = this.formatDestinationAccount,
    operationConcept = this.operationConcept ?: "",
    beneficiaryName = this.beneficiaryName,
    payerName = this.payerName,
    transferType = this.transferType,
    regularityType = this.regularityType,
    transferDescriptionType = this.transferDescriptionType,
    transferPeriodicityType = this.transferPeriodicityType,
    startDate = dateUtils.formatDate(
      stringDate = this.startDate,
      formatIn = ddmmyyyySeparatedPattern,
      formatOut = outDatePattern
    ),
    endDate = dateUtils.formatDate(
      stringDate = this.endDate,
      formatIn = ddmmyyyySeparatedPattern,
      formatOut = outDatePattern
    ),
    expressionData = this.expressionDataList.map { it.transform() },
    signers = this.signerList.map { it.transform() },
    operationType = operationType,
    totalDays = this.totalDays,
    remainingDays = this.remainingDays,
    showActionsButtons = if (operationType == "PENDING") VISIBLE else GONE,
    showDateComponentsView = if (operationType == "SIGNED" ||
      this.startDate.isNullOrEmpty() || this.endDate.isNullOrEmpty()
    ) GONE else VISIBLE,
    progressPercentage = this.progressPercentage.toInt(),
    beneficiaryVisibility = if (this.beneficiaryName.isNullOrEmpty()) GONE else VISIBLE,
    payerVisibility = if (this.payerName.isNullOrEmpty()) GONE else VISIBLE,
    operationConceptVisibility = if (this.operationConcept.isNullOrEmpty()) GONE else VISIBLE,
    destinationAccountVisibility = if (this.destinationAccount.isNullOrEmpty()) GONE else VISIBLE,
    sourceAccountVisibility = if (this.sourceAccount.isNullOrEmpty()) GONE else VISIBLE,
    periodicityVisibility = if (this.transferPeriodicityType.isNullOrEmpty()) GONE else VISIBLE
  )
}

/**
 * Expression parts are joined with a bare comma, so ["A","B"] gives "A,B" and an empty list gives
 * "".
 */
fun ExpressionData.transform() = ExpressionDataVO(
  operationName = this.operationName,
  description = this.description,
  expressionText = this.expressionText.joinToString(","),
  signers = this.signerList.map { it.transform() }
)

/**
 * A signer counts as signed exactly when its date is neither null nor empty. The date string is
 * passed through unformatted.
 */
fun Signer.transform() = SignerVO(
  nameSurname = this.nameSurname,
  date = this.date,
  isSigned = !this.date.isNullOrEmpty()
)

/**
 * Reads mailboxId from this VO, whereas the list-item cancel mapping uses mailBoxId. Both fill the
 * same request fields.
 */
fun OperationDetailRequestVO.transformToCancelRequest() = CancelContractRequest(
  id = this.uniqueId,
  mailBoxId = this.mailboxId,
  resourceUri = this.uriResource
)

/**
 * Same three source fields as the cancel mapping above; only the request type differs.
 */
fun OperationDetailRequestVO.transformToSignRequest() = SignOperationRequest(
  id = this.uniqueId,
  mailBoxId = this.mailboxId,
  resourceUri = this.uriResource
)

/**
 * Unlike the sign and cancel requests, this request sends no uniqueId. It identifies the operation
 * by mailbox and resource URI plus the historic flag.
 */
fun OperationDetailRequestVO.transform() =
  OperationDetailRequest(
    mailboxId = this.mailboxId,
    uriResource = this.uriResource,
    isHistoric = this.isHistoric
  )
