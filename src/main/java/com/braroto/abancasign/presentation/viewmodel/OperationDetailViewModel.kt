/*
 * Drives an operation detail screen. onArgumentsLoaded turns a list item into a detail request and
 * an operation type. getOperationDetail uses that request to fetch the detail and publish it. The
 * sign and cancel confirmations send requests built from the same request. Call order matters:
 * onArgumentsLoaded must come before getOperationDetail, and the confirm methods do nothing until
 * a detail has been rendered. One-shot UI signals are wrapped in Event, while the pending-signer
 * list flag is plain toggled state.
 */
package com.braroto.abancasign.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braroto.braroto_sign.R
import com.braroto.abancasign.domain.model.CancelContractRequest
import com.braroto.abancasign.domain.model.SignOperationRequest
import com.braroto.abancasign.domain.usecase.GetOperationDetail
import com.braroto.abancasign.domain.usecase.PerformCancelContract
import com.braroto.abancasign.domain.usecase.SignOperation
import com.braroto.abancasign.presentation.mapper.transform
import com.braroto.abancasign.presentation.mapper.transformToCancelRequest
import com.braroto.abancasign.presentation.mapper.transformToSignRequest
import com.braroto.abancasign.presentation.model.BaseOperationVO
import com.braroto.abancasign.presentation.model.ExpressionDataVO
import com.braroto.abancasign.presentation.model.OperationDetailRequestVO
import com.braroto.abancasign.presentation.model.OperationDetailVO
import com.braroto.abancasign.presentation.model.OperationSuccessWrapper
import com.braroto.abancasign.presentation.model.OperationVO
import com.braroto.abancasign.presentation.model.PendingOperationVO
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

/**
 * signboxOutDateFormat is only used as the output date pattern when the fetched detail is
 * transformed for display.
 */
class OperationDetailViewModel(
    private val getOperationDetail: GetOperationDetail,
    private val performCancelContract: PerformCancelContract,
    private val signOperation: SignOperation,
    private val signboxOutDateFormat: String
) : BaseViewModel() {

    var operationDetailRequest: OperationDetailRequestVO? = null
    /**
     * Set only when the arguments are a PendingOperationVO; for an OperationVO it stays null and
     * is passed as null into both success wrappers.
     */
    private var pendingOperationVO: PendingOperationVO? = null
    var operationType: String? = null

    private val _showSignConfirmDialog = MutableLiveData<Event<Boolean>>()
    val showSignConfirmDialog: LiveData<Event<Boolean>>
        get() = _showSignConfirmDialog

    private val _showCancelConfirmDialog = MutableLiveData<Event<Boolean>>()
    val showCancelConfirmDialog: LiveData<Event<Boolean>>
        get() = _showCancelConfirmDialog

    private val _showExpressionDataInfo = MutableLiveData<Event<List<ExpressionDataVO>?>>()
    val showExpressionDataInfo: LiveData<Event<List<ExpressionDataVO>?>>
        get() = _showExpressionDataInfo

    /**
     * Starts as true so the signer list is visible at first; onShowListClick flips it from there.
     */
    private val _showPendingSignerList = MutableLiveData<Boolean>().apply { value = true }
    val showPendingSignerList: LiveData<Boolean>
        get() = _showPendingSignerList

    private val _onRenderOperationDetail = MutableLiveData<OperationDetailVO>()
    val onRenderOperationDetail: LiveData<OperationDetailVO>
        get() = _onRenderOperationDetail

    private val _onCancelActionComplete = MutableLiveData<Event<OperationSuccessWrapper>?>()
    val onCancelActionComplete: LiveData<Event<OperationSuccessWrapper>?>
        get() = _onCancelActionComplete

    private val _onActionComplete = MutableLiveData<Event<OperationSuccessWrapper>?>()
    val onActionComplete: LiveData<Event<OperationSuccessWrapper>?>
        get() = _onActionComplete

    fun onArgumentsLoaded(baseOperationVO: BaseOperationVO?) {
        // Any other subtype, or null, leaves the request and type unset, so getOperationDetail
        // then makes no call.
        when (baseOperationVO) {
            is OperationVO -> {
                // This request carries no uniqueId, whereas the pending branch below fills one in
                // from the item.
                operationDetailRequest = OperationDetailRequestVO(
                    mailboxId = baseOperationVO.apiId,
                    uriResource = baseOperationVO.uriResource,
                    operationName = baseOperationVO.description,
                    isHistoric = baseOperationVO.isHistoric
                )
                operationType = baseOperationVO.signedOperationType.id
            }
            is PendingOperationVO -> {
                pendingOperationVO = baseOperationVO
                operationDetailRequest = OperationDetailRequestVO(
                    uniqueId = baseOperationVO.uniqueId,
                    mailboxId = baseOperationVO.mailBoxId,
                    uriResource = baseOperationVO.uriResource,
                    operationName = baseOperationVO.titleOperation,
                    isHistoric = baseOperationVO.isHistoric
                )
                operationType = baseOperationVO.signedOperationType.id
            }
        }
    }

    fun onDataExpressionClick() {
        val operationDetail = onRenderOperationDetail.value
        // Reads the last rendered detail; if nothing has been rendered yet, the event carries null
        // instead of a list.
        _showExpressionDataInfo.value = Event(operationDetail?.expressionData)
    }

    fun onSignOperationClick() {
        // postValue hands the event to the main thread asynchronously, so observers see it after
        // this call returns.
        _showSignConfirmDialog.postValue(Event(true))
    }

    fun onCancelOperationClick() {
        _showCancelConfirmDialog.postValue(Event(true))
    }

    fun onShowListClick() {
        // Flips true and false on each tap; a null value would stay null.
        _showPendingSignerList.value = _showPendingSignerList.value?.not()
    }

    fun onSignOperationConfirm() {
        // Loading is raised before the detail check, so the elvis branch at the end clears it
        // again when onRenderOperationDetail holds no value.
        setLoading(true)
        onRenderOperationDetail.value?.let { operationDetail ->
            val signRequest = operationDetailRequest?.transformToSignRequest()
                ?: SignOperationRequest()
            signOperation(SignOperation.Params(signRequest)) {
                when (it) {
                    is Result.Response -> {
                        setLoading(false)
                        // Unlike the cancel path, this success wrapper also carries the modal and
                        // non-modal notice lists from the response.
                        _onActionComplete.postValue(
                            Event(
                                OperationSuccessWrapper(
                                    R.string.operation_authorised,
                                    operationDetail,
                                    pendingOperationVO,
                                    it.data.modalNoticeList,
                                    it.data.noModalNoticeList
                                )
                            )
                        )
                    }
                    is Result.Error -> {
                        it.error?.let { error ->
                            setLoading(false)
                            errorHandling(error)
                        }
                    }
                }
            }
        } ?: setLoading(false)
    }

    fun onCancelContractConfirm() {
        setLoading(true)
        onRenderOperationDetail.value?.let { operationDetail ->
            val cancelRequest =
                operationDetailRequest?.transformToCancelRequest() ?: CancelContractRequest()
            performCancelContract(PerformCancelContract.Params(cancelRequest)) {
                when (it) {
                    is Result.Response -> {
                        // The cancel success is published on its own LiveData, separate from
                        // onActionComplete, with no notice lists.
                        _onCancelActionComplete.postValue(
                            Event(
                                OperationSuccessWrapper(
                                    R.string.operation_cancelled,
                                    operationDetail,
                                    pendingOperationVO
                                )
                            )
                        )
                    }
                    is Result.Error -> {
                        it.error?.let { error ->
                            errorHandling(error)
                        }
                    }
                }
                // Runs after both outcomes, so loading is cleared whether the cancel succeeded or
                // failed.
                setLoading(false)
            }
        } ?: setLoading(false)
    }

    fun getOperationDetail() {
        // With no request set, no fetch starts and loading is never raised.
        operationDetailRequest?.let { operationDetail ->
            setLoading(true)
            getOperationDetail(GetOperationDetail.Params(operationDetail.transform())) {
                when (it) {
                    is Result.Response -> {
                        val operationDetailVO =
                            it.data.transform(operationType, outDatePattern = signboxOutDateFormat)
                        // The title is taken from the operation name in the arguments, overwriting
                        // whatever the transform produced.
                        operationDetailVO.operationDetailTitle = operationDetail.operationName
                        _onRenderOperationDetail.postValue(operationDetailVO)
                    }
                    is Result.Error -> {
                        it.error?.let { error -> errorHandling(error) }
                    }
                }
                // Loading is cleared after either result, matching the cancel flow.
                setLoading(false)
            }
        }
    }
}
