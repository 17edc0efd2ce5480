/*
 * Loads pages of operations for a signature type and runs sign or cancel actions on a pending
 * operation, reporting each outcome through LiveData events. A sign or cancel starts in
 * onPerformOperation, which fetches the operation's detail first and keeps it in
 * operationDetailVO. Only then does it call the sign or cancel use case, so the success event can
 * carry that detail. While this chain runs, the view is told to show progress and disable touch
 * listeners; the final callback clears the list and re-enables touch whatever the result. Errors
 * that carry a value go to the base class's errorHandling.
 */
package com.braroto.abancasign.presentation.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braroto.braroto_sign.R
import com.braroto.abancasign.domain.model.PerformingOperationType
import com.braroto.abancasign.domain.model.SignBoxEnterpriseRequest
import com.braroto.abancasign.domain.model.SignedOperationType
import com.braroto.abancasign.domain.usecase.GetOperationDetail
import com.braroto.abancasign.domain.usecase.GetOperations
import com.braroto.abancasign.domain.usecase.PerformCancelContract
import com.braroto.abancasign.domain.usecase.SignOperation
import com.braroto.abancasign.presentation.mapper.operationTransformRequest
import com.braroto.abancasign.presentation.mapper.transform
import com.braroto.abancasign.presentation.mapper.transformOperation
import com.braroto.abancasign.presentation.model.OperationBoxViewState
import com.braroto.abancasign.presentation.model.OperationDetailRequestVO
import com.braroto.abancasign.presentation.model.OperationDetailVO
import com.braroto.abancasign.presentation.model.OperationSuccessWrapper
import com.braroto.abancasign.presentation.model.PendingOperationVO
import com.elroro.core.Result
import com.elroro.core.common.ListConfigurationVO
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

class OperationBoxViewModel(
    private val getOperations: GetOperations,
    private val getOperationDetail: GetOperationDetail,
    private val performCancelContract: PerformCancelContract,
    private val signOperation: SignOperation,
    private val signboxOutDateFormat: String
) : BaseViewModel() {

    /**
     * Detail of the operation being signed or cancelled. The detail callback sets it, and it is
     * null when that request failed. The sign and cancel callbacks read it to fill their success
     * events.
     */
    private var operationDetailVO: OperationDetailVO? = null

    private val _clearOperationList: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val _onSignSuccess: MutableLiveData<Event<OperationSuccessWrapper>> = MutableLiveData()
    private val _onCancelSuccess: MutableLiveData<Event<OperationSuccessWrapper>> =
        MutableLiveData()
    /**
     * Starts as false, so observers see touch enabled until an operation begins.
     */
    private val _onDisableTouchListeners: MutableLiveData<Event<Boolean>> =
        MutableLiveData(Event(false))
    private val _dataList: MutableLiveData<Event<OperationBoxViewState>> = MutableLiveData()
    private val _viewListConfiguration: MutableLiveData<Event<OperationBoxViewState>> =
        MutableLiveData()

    val clearOperationList: LiveData<Event<Unit>>
        get() = _clearOperationList

    val dataList: LiveData<Event<OperationBoxViewState>>
        get() = _dataList

    val onCancelSuccess: LiveData<Event<OperationSuccessWrapper>>
        get() = _onCancelSuccess

    val onDisableTouchListeners: LiveData<Event<Boolean>>
        get() = _onDisableTouchListeners

    val onSignSuccess: LiveData<Event<OperationSuccessWrapper>>
        get() = _onSignSuccess

    val viewListConfiguration: LiveData<Event<OperationBoxViewState>>
        get() = _viewListConfiguration

    /**
     * Runs the cancel use case on the mapped request; it is reached only after the detail fetch.
     */
    private fun onCancelContractClick(pendingOperation: PendingOperationVO) {
        performCancelContract(
            PerformCancelContract.Params(
                pendingOperation.operationTransformRequest()
            )
        ) { result ->
            _clearOperationList.value = Event(Unit)
            _onDisableTouchListeners.value = Event(false)
            // By here the list is cleared and touch re-enabled for either outcome. Only a Response
            // emits the cancel success event, which carries the stored detail and may hold null.
            when (result) {
                is Result.Response -> {
                    _onCancelSuccess.value =
                        Event(
                            OperationSuccessWrapper(
                                R.string.operation_cancelled,
                                operationDetailVO,
                                pendingOperation
                            )
                        )
                }
                is Result.Error -> result.error?.let(::errorHandling)
            }
        }
    }

    /**
     * Shows progress for the given list type and disables touch. It then requests the operation's
     * detail, using the pending operation's ids, resource URI and historic flag.
     */
    private fun onGetOperationDetailFirst(
        operationType: PerformingOperationType,
        operation: SignedOperationType,
        pendingOperation: PendingOperationVO
    ) {
        _viewListConfiguration.value =
            Event(OperationBoxViewState(operation, ListConfigurationVO(progressVisibility = View.VISIBLE)))
        _onDisableTouchListeners.value = Event(true)

        getOperationDetail(
            GetOperationDetail.Params(
                operationDetailRequest = OperationDetailRequestVO(
                    pendingOperation.uniqueId,
                    pendingOperation.mailBoxId,
                    pendingOperation.uriResource,
                    isHistoric = pendingOperation.isHistoric
                ).transform()
            )
        ) { result ->
            operationDetailVO = if (result is Result.Response) {
                result.data.transform(operation.id, outDatePattern = signboxOutDateFormat)
            } else {
                // A failed detail request does not stop the action: the field becomes null and the
                // sign or cancel still runs.
                null
            }

            // Continues with the action chosen by operationType whatever the detail outcome; any
            // other type makes no further call.
            when (operationType) {
                PerformingOperationType.SIGN -> onSignOperationClick(pendingOperation)
                PerformingOperationType.CANCEL -> onCancelContractClick(pendingOperation)
                else -> {}
            }
        }
    }


    /**
     * Signs the mapped pending operation and, on success, forwards the response's modal and
     * non-modal notice lists in the success event.
     */
    private fun onSignOperationClick(pendingOperation: PendingOperationVO) {
        signOperation(
            SignOperation.Params(
                pendingOperation.transform()
            )
        ) { result ->
            _clearOperationList.value = Event(Unit)
            _onDisableTouchListeners.value = Event(false)
            // As in the cancel path, the list is cleared and touch re-enabled before this branch,
            // for either outcome.
            when (result) {
                is Result.Response -> {
                    _onSignSuccess.value =
                        Event(
                            OperationSuccessWrapper(
                                R.string.operation_authorised,
                                operationDetailVO,
                                pendingOperation,
                                result.data.modalNoticeList,
                                result.data.noModalNoticeList
                            )
                        )
                }
                is Result.Error -> result.error?.let(::errorHandling)
            }
        }
    }

    /**
     * Loads one page of operations of the given type. hideError is also sent as loadMorePage, so a
     * load-more request fails silently while a first load shows the error state.
     */
    fun getOperationList(
        signedOperationType: SignedOperationType,
        hideError: Boolean = false,
        showLoading: Boolean = false
    ) {

        // With the default false, no progress state is emitted before the request.
        if (showLoading)
            _viewListConfiguration.value =
                Event(OperationBoxViewState(signedOperationType, ListConfigurationVO(progressVisibility = View.VISIBLE)))

        getOperations(
            GetOperations.Params(
                signBoxEnterpriseRequest = SignBoxEnterpriseRequest(
                    loadMorePage = hideError,
                    signType = signedOperationType
                )
            )
        ) { result ->
            _viewListConfiguration.value =
                Event(OperationBoxViewState(signedOperationType, ListConfigurationVO(listVisibility = View.VISIBLE)))
            // The list becomes visible on every result before this branch. On a shown error, that
            // state is then replaced by the error state.
            when (result) {
                is Result.Response -> {
                    // Mutates the passed type object, so any holder of that same instance sees the
                    // new pagination id.
                    signedOperationType.paginationId = result.data.paginationId
                    _dataList.value = Event(
                        OperationBoxViewState(
                            signedOperationType,
                            dataList = result.data.list.transformOperation(
                                signedOperationType,
                                outDatePattern = signboxOutDateFormat
                            )
                        )
                    )
                }
                is Result.Error -> {
                    // When hideError is true the failure leaves no trace: there is no error
                    // handling and the list stays visible.
                    if (!hideError) {
                        result.error?.let(::errorHandling)
                        _viewListConfiguration.value =
                            Event(OperationBoxViewState(signedOperationType, ListConfigurationVO(errorVisibility = View.VISIBLE)))
                    }
                }
            }
        }
    }

    /**
     * Emits only a clear-list event; no request is made.
     */
    fun onOperationFinish() {
        _clearOperationList.value = Event(Unit)
    }

    /**
     * Public entry point for sign and cancel; it delegates to the chain that fetches the detail
     * first.
     */
    fun onPerformOperation(
        performingOperationType: PerformingOperationType,
        signedOperationType: SignedOperationType,
        operationVO: PendingOperationVO
    ) {
        onGetOperationDetailFirst(performingOperationType, signedOperationType, operationVO)
    }

}
