/*
 * Drives an in-bank transfer screen. It holds one mutable InternalTransferVO with source,
 * destination, amount and concept, and exposes progress to the view through LiveData fields,
 * wrapping one-shot signals in Event. The view picks source and destination from lists fetched
 * through use cases, then asks for the commission. executePreTransfer reruns that query with the
 * pre-transfer flag set: a zero fee runs the transfer directly, and any other fee raises a
 * confirmation dialog whose chosen operation leads to executeTransfer. Periodicity options for
 * repeated sending load separately under the PeriodicityController contract.
 */
package com.gallevia.presentation.internaltransfer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.elroro.core.Result
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CurrencyUtils
import com.gallevia.R
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitRequest
import com.gallevia.domain.internaltransfer.usecase.CheckInternalTransferCommission
import com.gallevia.domain.internaltransfer.usecase.ExecuteInternalTransfer
import com.gallevia.domain.internaltransfer.usecase.GetDestinationTransferableList
import com.gallevia.domain.internaltransfer.usecase.GetInbankTransfersInit
import com.gallevia.domain.internaltransfer.usecase.GetSourceTransferableList
import com.gallevia.presentation.common.mapper.transform
import com.gallevia.presentation.common.model.AvailableOperationsDialogVO
import com.gallevia.presentation.common.model.PeriodicityController
import com.gallevia.presentation.common.model.PeriodicityVO
import com.gallevia.presentation.common.model.ScreenState
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.internaltransfer.mapper.transform
import com.gallevia.presentation.internaltransfer.model.CommissionVO
import com.gallevia.presentation.internaltransfer.model.InternalTransferVO

class InternalTransferViewModel(
    private val checkInTransferCommission: CheckInternalTransferCommission,
    private val executeInternalTransfer: ExecuteInternalTransfer,
    private val getSourceTransferableList: GetSourceTransferableList,
    private val getDestinationTransferableList: GetDestinationTransferableList,
    private val getInbankTransfersInit: GetInbankTransfersInit
) : BaseViewModel(), PeriodicityController {

    /**
     * Only this class writes these private holders. The matching public fields below expose them
     * read-only, except where a public field is itself typed MutableLiveData.
     */
    private val _showSrcTransferableDialog = MutableLiveData<Event<List<TransferableVO>>>()
    private val _showDstTransferableDialog = MutableLiveData<Event<List<TransferableVO>>>()
    private val _canSetPeriodicSending = MutableLiveData<Boolean>()
    /**
     * Starts with an empty InternalTransferVO rather than null, so the ?. chains reach its fields
     * before start runs. Setters change this object in place, which does not by itself notify
     * observers.
     */
    private val _internalTransfer = MutableLiveData(InternalTransferVO())
    private val _commission = MutableLiveData<CommissionVO?>()
    private val _isCommissionLoading = MutableLiveData<Boolean>()
    private val _showCommissionLayout = MutableLiveData<Boolean>()
    private val _showCommissionHelper = MutableLiveData<Boolean>()
    private val _showSaveCommissionWebView = MutableLiveData<Event<Unit>>()
    private val _justifyCommission = MutableLiveData<String>()
    private val _destinationTransferibleSelected = MutableLiveData<Boolean>()
    private val _isTransferReady = MutableLiveData<Boolean>()
    private val _showTransferProgressDialog = MutableLiveData<Event<Boolean>>()
    private val _internalTransferSuccess = MutableLiveData<Event<InternalTransferVO?>>()
    private val _showTransferConfirmDialog = MutableLiveData<Event<AvailableOperationsDialogVO?>>()
    private val _showPeriodicSending = MutableLiveData<Event<Unit>>()
    private val _onLoadCardImage = MutableLiveData<Boolean>()
    private val _commissionErrorEvent = MutableLiveData<Event<BaseError>>()
    private val _urlConditions = MutableLiveData<String>()

    val showSrcTransferableDialog: LiveData<Event<List<TransferableVO>>> = _showSrcTransferableDialog
    val showDstTransferableDialog: LiveData<Event<List<TransferableVO>>> = _showDstTransferableDialog
    val canSetPeriodicSending: LiveData<Boolean> = _canSetPeriodicSending
    /**
     * Typed MutableLiveData, so the view can replace the whole transfer object. The !! in
     * checkCommission and executeTransfer rely on it still holding a value.
     */
    val internalTransfer: MutableLiveData<InternalTransferVO> = _internalTransfer
    val destinationTransferableList = MutableLiveData<Event<List<TransferableVO>>>()
    val commission: LiveData<CommissionVO?> = _commission
    /**
     * Follows _commission and yields its centsAmount. It is null when the commission is cleared or
     * has no fixed amount.
     */
    val commissionHelper: LiveData<Long?> = Transformations.map(_commission) { it?.centsAmount }
    val justifyCommission: LiveData<String> = _justifyCommission
    val destinationTransferibleSelected: MutableLiveData<Boolean> = _destinationTransferibleSelected
    val isTransferReady: LiveData<Boolean> = _isTransferReady
    val showTransferProgressDialog: LiveData<Event<Boolean>> = _showTransferProgressDialog
    val internalTransferSuccess: LiveData<Event<InternalTransferVO?>> = _internalTransferSuccess
    val onLoadCardImage: LiveData<Boolean> = _onLoadCardImage
    val commissionErrorEvent: LiveData<Event<BaseError>> = _commissionErrorEvent
    val showPeriodicSending: LiveData<Event<Unit>> = _showPeriodicSending
    override val urlConditions: LiveData<String> = _urlConditions
    val isCommissionLoading: LiveData<Boolean> = _isCommissionLoading
    val showCommissionLayout: LiveData<Boolean> = _showCommissionLayout
    val showCommissionHelper: LiveData<Boolean> = _showCommissionHelper
    val showSaveCommissionWebView: LiveData<Event<Unit>> = _showSaveCommissionWebView
    val showTransferConfirmDialog: LiveData<Event<AvailableOperationsDialogVO?>> =
        _showTransferConfirmDialog

    /**
     * Filled by getPeriodicityData. The state goes to LOADING, then to DATA or ERROR, and the list
     * is set only on success.
     */
    override val periodicityScreenState = MutableLiveData<ScreenState>()
    override val periodicityList = MutableLiveData<List<PeriodicityVO>>()
    val periodicSendingSwitch = MutableLiveData(false)

    /**
     * A commission query needs source, destination and amount all set. Unlike
     * checkIfTransferIsReady, it checks neither the concept nor the account numbers.
     */
    private fun canConsultCommission(): Boolean = _internalTransfer.value?.source != null &&
            _internalTransfer.value?.destination != null &&
            _internalTransfer.value?.centsAmount != null

    /**
     * Leaves onLoadCardImage unchanged when no destination or type is set. Otherwise it becomes
     * true only when the type equals that exact string, and false for any other type.
     */
    private fun checkCardImageLoad() {
        _internalTransfer.value?.destination?.transferibleType?.let { type ->
            _onLoadCardImage.value = type == "EnterpriseTransferible.TYPE_CARD"
        }
    }

    /**
     * With a fixed commission, e.g. centsAmount 150, the dialog uses the info text and the amount
     * formatted in hostCoin. With a null amount it uses the current-rate text and an empty amount
     * string.
     */
    private fun createAvailableOperationsDialogObject(commissionVO: CommissionVO) =
        AvailableOperationsDialogVO(
            commissionVO.availableOperations,
            R.string.comission_dialog_want_continue,
            if (commissionVO.centsAmount != null) {
                R.string.comission_dialog_info
            } else {
                R.string.transfers_current_rate_comission
            },
            commissionVO.centsAmount.takeIf { it != null }
                ?.let { CurrencyUtils.formatCurrency(it, commissionVO.hostCoin) }.orEmpty()
        )

    fun hideCommissionHelperLayout() {
        _showCommissionHelper.value = false
    }

    fun hideCommissionLayout() {
        _showCommissionLayout.value = false
    }

    fun hideCommissionProgress() {
        _isCommissionLoading.value = false
    }

    fun hideTransferProgressDialog() {
        _showTransferProgressDialog.value = Event(false)
    }

    fun showCommissionHelperLayout() {
        _showCommissionHelper.value = true
    }

    private fun showCommissionLayout() {
        _showCommissionLayout.value = true
    }

    private fun showCommissionProgress() {
        _isCommissionLoading.value = true
    }

    fun showConfirmTransferDialog() {
        _commission.value?.let { commission ->
            _showTransferConfirmDialog.value = Event(createAvailableOperationsDialogObject(commission))
        }
    }

    private fun showTransferProgressDialog() {
        _showTransferProgressDialog.value = Event(true)
    }

    /**
     * Returns silently while any of the three inputs is missing. fromPreTransfer marks calls from
     * executePreTransfer; there the result also closes the progress dialog opened by that call and
     * decides how the transfer continues.
     */
    fun checkCommission(fromPreTransfer: Boolean = false) {
        if (!canConsultCommission()) {
            return
        }

        showCommissionLayout()
        showCommissionProgress()
        checkInTransferCommission.invoke(
            CheckInternalTransferCommission.Params(_internalTransfer.value!!.transform())
        ) { result ->
            when (result) {
                is Result.Response -> {
                    // Stored before any branching, so showConfirmTransferDialog and a following
                    // executeTransfer read this fresh value.
                    val commission = result.data.transform()
                    _commission.value = commission
                    hideCommissionProgress()
                    showCommissionHelperLayout()
                    if (fromPreTransfer) {
                        hideTransferProgressDialog()
                        // A fee of exactly 0L skips confirmation and transfers at once. A positive
                        // amount, or a null amount meaning no fixed fee, goes to the confirmation
                        // dialog first.
                        if (commission.centsAmount != null && commission.centsAmount == 0L) {
                            executeTransfer()
                        } else {
                            showConfirmTransferDialog()
                        }
                    }
                }
                is Result.Error -> {
                    // On failure the commission and both layouts are cleared, so no stale fee is
                    // shown or later copied into the transfer.
                    _commission.value = null
                    hideCommissionLayout()
                    hideCommissionHelperLayout()
                    result.error?.let { error ->
                        errorHandling(error) {
                            // Only the pre-transfer path raises the commission error event and
                            // closes the progress dialog. A plain commission query just loses its
                            // layouts.
                            if (fromPreTransfer) {
                                _commissionErrorEvent.postValue(Event(it))
                                hideTransferProgressDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ready requires non-empty source and destination numbers, a non-null, non-zero amount and a
     * concept of 1 to 50 characters. A missing concept makes the range check false, and so does a
     * 51-character concept.
     */
    fun checkIfTransferIsReady() {
        _isTransferReady.value = (!_internalTransfer.value?.source?.number.isNullOrEmpty() &&
                !_internalTransfer.value?.destination?.number.isNullOrEmpty()) &&
                _internalTransfer.value?.centsAmount != null &&
                (_internalTransfer.value?.centsAmount == null || _internalTransfer.value?.centsAmount != 0L) &&
                (_internalTransfer.value?.concept?.length in IntRange(1, 50))
    }

    /**
     * After this, showConfirmTransferDialog does nothing until a new commission query succeeds.
     */
    fun clearCommissionLayouts() {
        hideCommissionLayout()
        hideCommissionHelperLayout()
        _commission.value = null
    }

    fun enablePeriodicSendingSwitch(canSetPeriodicSending: Boolean) {
        _canSetPeriodicSending.value = canSetPeriodicSending
    }

    /**
     * Opens the progress dialog before the commission query. checkCommission(true) closes it in
     * its response branch, and in its error branch inside the errorHandling block.
     */
    fun executePreTransfer() {
        showTransferProgressDialog()
        checkCommission(true)
    }

    /**
     * Sends the whole current transfer, including any selectedOperation set by
     * setSelectedOperation. The !! throws if the holder was emptied.
     */
    fun executeTransfer() {
        showTransferProgressDialog()
        executeInternalTransfer.invoke(
            ExecuteInternalTransfer.Params(_internalTransfer.value!!.transform())
        ) { result ->
            when (result) {
                is Result.Response -> {
                    hideTransferProgressDialog()
                    // The commission is copied onto the transfer before it is emitted, so the
                    // success screen receives the fee along with the transfer details.
                    _internalTransfer.value?.commission = _commission.value
                    _internalTransferSuccess.value = Event(_internalTransfer.value)
                }
                is Result.Error -> {
                    hideTransferProgressDialog()
                    result.error?.let { error -> errorHandling(error) }
                }
            }
        }
    }

    /**
     * Queries destinations for the current source IBAN, which is null if no source is chosen. A
     * failure still emits an empty list, so the dialog opens either way.
     */
    fun getDestinationTransferable() {
        getDestinationTransferableList.invoke(
            GetDestinationTransferableList.Params(_internalTransfer.value?.source?.iban)
        ) { result ->
            when (result) {
                is Result.Response ->
                    _showDstTransferableDialog.value = Event(result.data.map { it.transform() })
                is Result.Error ->
                    _showDstTransferableDialog.value = Event(listOf<TransferableVO>())
            }
        }
    }

    /**
     * Failures are handled as for the destination list: an error becomes an empty-list event, not
     * an error message.
     */
    fun getSourceTransferable() {
        getSourceTransferableList.invoke(
            GetSourceTransferableList.Params(_internalTransfer.value?.source?.iban)
        ) { result ->
            when (result) {
                is Result.Response ->
                    _showSrcTransferableDialog.value = Event(result.data.map { model -> model.transform() })
                is Result.Error ->
                    _showSrcTransferableDialog.value = Event(listOf<TransferableVO>())
            }
        }
    }

    /**
     * Does nothing when the transfer holder is empty. Missing product hash ids are sent as empty
     * strings.
     */
    override fun getPeriodicityData(errorMessageDefault: String) {
        _internalTransfer.value?.also { monthlySendingVO ->
            periodicityScreenState.value = ScreenState.LOADING
            getInbankTransfersInit.invoke(
                GetInbankTransfersInit.Params(
                    InbankTransfersInitRequest(
                        sourceProductId = monthlySendingVO.source?.notificationHashId.orEmpty(),
                        destinationProductId = monthlySendingVO.destination?.notificationHashId.orEmpty()
                    )
                )
            ) { result ->
                when (result) {
                    is Result.Response -> {
                        this.periodicityList.value = result.data.periodicities.map { it.transform() }
                        this.periodicityScreenState.value = ScreenState.DATA
                        _urlConditions.value = result.data.urlConditions
                    }
                    is Result.Error -> {
                        // The message is written onto ScreenState.ERROR itself before that value
                        // is posted, so observers read the popup text from it. When the error has
                        // no popup text, they read errorMessageDefault.
                        ScreenState.ERROR.message = result.error?.popup?.popupText ?: errorMessageDefault
                        this.periodicityScreenState.value = ScreenState.ERROR
                    }
                }
            }
        }
    }

    /**
     * The destination is stored first because the card image check and the readiness check both
     * read it.
     */
    fun setDestinationTransferable(transferable: TransferableVO) {
        _internalTransfer.value?.destination = transferable
        destinationTransferibleSelected.value = true
        checkCardImageLoad()
        checkIfTransferIsReady()
    }

    /**
     * Receives the operation picked in the confirmation dialog, stores it on the transfer and runs
     * the transfer immediately.
     */
    fun setSelectedOperation(selectedOperation: String) {
        _internalTransfer.value?.selectedOperation = selectedOperation
        executeTransfer()
    }

    /**
     * Unlike setDestinationTransferable, this recomputes neither readiness nor the card image
     * flag.
     */
    fun setSourceTransferable(transferable: TransferableVO) {
        _internalTransfer.value?.source = transferable
    }

    fun showPeriodicSendingLayout() {
        _showPeriodicSending.value = Event(Unit)
    }

    fun showSaveCommissionWebView() {
        _showSaveCommissionWebView.value = Event(Unit)
    }

    /**
     * A non-null argument replaces the whole transfer, and null keeps the current one. The source
     * list is fetched only when the transfer has no source IBAN, and every call resets the
     * destination-selected flag to false.
     */
    fun start(internalTransferView: InternalTransferVO?) {
        internalTransferView?.apply {
            _internalTransfer.value = this
        }

        if (_internalTransfer.value?.source?.iban.isNullOrEmpty()) {
            getSourceTransferable()
        }

        destinationTransferibleSelected.value = false
    }
}
