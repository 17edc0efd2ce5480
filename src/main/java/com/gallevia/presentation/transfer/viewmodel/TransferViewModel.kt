/*
 * Drives an enterprise transfer form screen: it holds one mutable TransferFormVO inside a LiveData
 * and exposes many LiveData streams that the view observes for commission text, payer lists,
 * dialogs, readiness and navigation events. start must be called first, since it installs a fresh
 * form, loads source accounts when the source has no IBAN, and loads currencies through
 * initEnterpriseTransfer. Setters mutate the shared form in place and, where observers must react,
 * reassign the same object to the LiveData. Commission, payer, periodicity and transfer requests
 * all read their inputs from that form. A transfer goes from executePreTransfer or
 * showConfirmationDialog through consultCommission, which opens the send settings or the
 * confirmation dialog, and then from setSelectedOperation into performTransfer.
 */
package com.gallevia.presentation.transfer.viewmodel

import android.content.Context
import android.view.View

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gallevia.R
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.core.Result
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.EntidadBancariaUtils
import com.gallevia.domain.common.model.Currency
import com.gallevia.domain.transfer.model.InitTransferEnterprise
import com.gallevia.domain.transfer.model.TransferPayerEnterpriseRequest
import com.gallevia.domain.transfer.model.TransferPeriodicitiesRequest
import com.gallevia.domain.transfer.usecase.CalculateEnterpriseTransferCommission
import com.gallevia.domain.transfer.usecase.ExecuteTransferPeriodicities
import com.gallevia.domain.transfer.usecase.GetFromTransferableList
import com.gallevia.domain.transfer.usecase.GetPayerList
import com.gallevia.domain.transfer.usecase.InitEnterpriseTransfer
import com.gallevia.domain.transfer.usecase.PerformEnterpriseTransfer
import com.gallevia.presentation.common.mapper.transform
import com.gallevia.presentation.common.model.AvailableOperationsDialogVO
import com.gallevia.presentation.common.model.PeriodicityController
import com.gallevia.presentation.common.model.PeriodicityVO
import com.gallevia.presentation.common.model.ScreenState
import com.gallevia.presentation.common.model.ShippingCost
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.destinatary.model.NoticesVO
import com.gallevia.presentation.transfer.mapper.transform
import com.gallevia.presentation.transfer.mapper.transformToPerformTransfer
import com.gallevia.presentation.transfer.model.CommissionVO
import com.gallevia.presentation.transfer.model.PayerVO
import com.gallevia.presentation.transfer.model.TransferFormVO

/**
 * Implements PeriodicityController by exposing periodicityScreenState, periodicityList and
 * urlConditions, which getPeriodicityData fills.
 */
class TransferViewModel(
    private val getTransferableList: GetFromTransferableList,
    private val initTransferEnterprise: InitEnterpriseTransfer,
    private val executeTransferPeriodicities: ExecuteTransferPeriodicities,
    private val calculateEnterpriseTransferCommission: CalculateEnterpriseTransferCommission,
    private val performEnterpriseTransfer: PerformEnterpriseTransfer,
    private val getPayerList: GetPayerList
) : BaseViewModel(), PeriodicityController {

    /**
     * Emits the source accounts fetched by getSourceTransferable, or an empty list when its error
     * callback runs.
     */
    private val _showSrcTransferableDialog: MutableLiveData<Event<List<TransferableVO>>> =
        MutableLiveData()

    /**
     * Currencies offered for the source account. initEnterpriseTransfer replaces them on success
     * and empties them on a non-timeout error, and onShowCurrencyList falls back to the host
     * currency while the list is empty.
     */
    var currencyList = listOf<Currency>()
    /**
     * Whether the current payer was chosen by the user rather than auto-selected; executePayerList
     * uses it to decide whether a fresh list replaces the payer with its first entry.
     */
    private var isPayerSelectedForUser = false
    /**
     * Posted back to true after every payer list response, success or error.
     */
    private var _isPayerClickable = MutableLiveData(true)
    val periodicSendingSwitch = MutableLiveData(false)

    /**
     * The single shared form. Most methods mutate this object in place, so it starts as an empty
     * TransferFormVO rather than null.
     */
    private val _transferVO = MutableLiveData<TransferFormVO>().apply { value = TransferFormVO() }
    private val _commissionVO = MutableLiveData<CommissionVO?>()
    private val _isTransferReady = MutableLiveData<Boolean>()
    private val _bankIcon = MutableLiveData<Int>()
    private val _canSetPeriodicSending = MutableLiveData<Boolean>()
    /**
     * First is a string resource id, second the text formatted into it, or an empty string when
     * the resource takes none.
     */
    private val _showCommissionText = MutableLiveData<Pair<Int, String>>()
    private val _showPeriodicSending = MutableLiveData<Event<Unit>>()
    private val _showSaveCommissionWebView = MutableLiveData<Event<Unit>>()
    private val _showTransferInProgressDialog = MutableLiveData<Event<Boolean>>()
    /**
     * First tells whether the payer selection label is enabled, second is a View visibility
     * constant for it; it starts disabled and invisible.
     */
    private val _enablePayerSelectionLabel = MutableLiveData(Pair(false, View.INVISIBLE))
    private val _payerListEvent = MutableLiveData<List<PayerVO>>()
    private val _payerSelected = MutableLiveData<PayerVO>()
    private val _showConfirmationDialog = MutableLiveData<Event<AvailableOperationsDialogVO>>()
    private val _transferSuccessEvent = MutableLiveData<Event<TransferFormVO>>()
    /**
     * Null until the view writes it through getValidIBAN. transferIsReady skips its readiness
     * check while it is null, and getPayerList requires it to be true.
     */
    private val _validIban = MutableLiveData<Boolean>()
    private val _commissionErrorEvent: MutableLiveData<Event<BaseError>> =
        MutableLiveData()

    private val _showExtended = MutableLiveData(false)

    private val _onSendTransferEvent = MutableLiveData<Event<CommissionVO?>>()
    /**
     * Starts as Shared so observers of getOnShippingCostEvent get a value before any choice is
     * made.
     */
    private val _currentShippingCost = MutableLiveData<Event<ShippingCost>>().apply {
        value = Event(ShippingCost.Shared)
    }
    private val _onShowListCurrencyList = MutableLiveData<Event<List<Currency>>>()
    private val _onShowPayersList = MutableLiveData(true)

    private val _showNotice = MutableLiveData<Event<Unit>>()
    /**
     * Text describing who is notified; start sets it to the default string and setupNoticeText
     * rebuilds it.
     */
    val noticeText = MutableLiveData<String>()

    // PeriodicityController interface implementation
    override val periodicityScreenState: MutableLiveData<ScreenState> = MutableLiveData()
    override val periodicityList: MutableLiveData<List<PeriodicityVO>> = MutableLiveData()
    /**
     * Terms URL from the last successful periodicity response, exposed through urlConditions.
     */
    private val _urlConditions = MutableLiveData<String>()

    /**
     * True only when the destination is not empty and an amount is set; a null form gives false
     * because centsAmount is then null.
     */
    private fun canPerformCommission() =
        _transferVO.value?.destination != "" && _transferVO.value?.centsAmount != null

    /**
     * Builds the confirmation dialog model. When the commission has a cents amount, the info
     * string and the formatted amount are used; otherwise the current-rate string is paired with
     * an empty text.
     */
    private fun createAvailableOperationsDialogObject(commissionVO: CommissionVO): AvailableOperationsDialogVO {
        return AvailableOperationsDialogVO(
            commissionVO.operationsVo,
            R.string.comission_dialog_want_continue,
            if (commissionVO.commissionAmount?.centsAmount != null) {
                R.string.comission_dialog_info
            } else {
                R.string.transfers_current_rate_comission
            },
            if (commissionVO.commissionAmount?.centsAmount != null) {
                CurrencyUtils.formatCurrency(
                    commissionVO.commissionAmount?.centsAmount,
                    commissionVO.commissionAmount?.currencyCode
                )
            } else {
                ""
            }
        )
    }

    /**
     * Loads payers for the destination and source product and may auto-select one.
     */
    private fun executePayerList(destination: String, productId: String, hostCoin: String, swiftCode: String?) {
        // While loading, the label is enabled, and it is shown only if the current payer has no
        // apiId.
        _enablePayerSelectionLabel.value =
            Pair(
                true,
                if (_transferVO.value?.originSender?.apiId.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            )

        getPayerList.invoke(
            GetPayerList.Params(
                transferPayerEnterpriseRequest = TransferPayerEnterpriseRequest(
                    null,
                    productId = productId,
                    accountTo = destination,
                    swift = swiftCode,
                    currency = hostCoin
                )
            )
        ) {
            when (it) {
                is Result.Response -> {
                    val payerList = it.data.payerList.transform()
                    // Example: the user picked payer A and the new list is [B, C]; A is not
                    // contained, so B is published. If the list holds A, the user's choice is kept
                    // and nothing is published. A payer that was not chosen by the user is always
                    // replaced by the first entry.
                    if (isPayerSelectedForUser && !payerList.contains(_transferVO.value?.originSender)) {
                        payerList.firstOrNull()?.let { payer -> _payerSelected.value = payer }
                    } else if (!isPayerSelectedForUser) {
                        payerList.firstOrNull()?.let { payer -> _payerSelected.value = payer }
                    }

                    // The full list is published after any auto-selection, and the label stays
                    // enabled but hidden.
                    _payerListEvent.value = payerList
                    _enablePayerSelectionLabel.value = Pair(true, View.INVISIBLE)
                }

                is Result.Error -> {
                    // On failure the label is disabled and no list is published.
                    _enablePayerSelectionLabel.value = Pair(false, View.INVISIBLE)
                }

            }
            // postValue hands the update to the main thread, so observers see it asynchronously.
            _isPayerClickable.postValue(true)
        }
    }

    private fun hideTransferInProgressDialog() {
        _showTransferInProgressDialog.value = Event(false)
    }

    /**
     * Fetches the currencies available for the source product. It reads from.notificationHashId,
     * so the form must already hold the source, as start ensures.
     */
    private fun initEnterpriseTransfer() {
        initTransferEnterprise(
            InitEnterpriseTransfer.Params(
                InitTransferEnterprise(
                    sourceProductId = _transferVO.value?.from?.notificationHashId ?: ""
                )
            )
        ) {
            when (it) {
                is Result.Response -> {
                    currencyList = it.data.currencies
                }
                is Result.Error -> {
                    it.error?.let { baseError ->
                        when {
                            // A timeout error goes to errorHandling and leaves currencyList
                            // unchanged; any other error empties it. A Result.Error without an
                            // error object changes nothing.
                            baseError.action == ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> errorHandling(
                                baseError
                            )
                            else -> {
                                currencyList = listOf()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the current form as a transfer request, optionally showing the progress dialog first;
     * nothing happens if the form is null.
     */
    private fun performTransfer(showInProgressDialog: Boolean = true) {
        _transferVO.value?.let { transferVO ->
            if (showInProgressDialog) {
                showTransferInProgressDialog()
            }
            performEnterpriseTransfer.invoke(
                PerformEnterpriseTransfer.Params(transferVO.transformToPerformTransfer())
            ) {
                when (it) {
                    is Result.Response -> {
                        // Update the commission when the request has been successful
                        transferVO.commission?.commissionAmount = it.data.commissionAmount
                        // The success event carries the form object captured when the call
                        // started, now holding the commission amount from the response.
                        _transferSuccessEvent.value = Event(transferVO)
                        hideTransferInProgressDialog()
                    }
                    is Result.Error -> {
                        // The progress dialog is hidden before error handling, so it closes
                        // however errorHandling reacts.
                        hideTransferInProgressDialog()
                        it.error?.let { baseError ->
                            errorHandling(baseError)
                        }
                    }
                }
            }
        }
    }

    /**
     * The icon is looked up from the destination string; with a null form the previous icon stays.
     */
    private fun refreshBankIcon() {
        _transferVO.value?.destination?.let {
            _bankIcon.value = EntidadBancariaUtils.getIconoEntidadOperacionFrecuente(it)
        }
    }

    private fun setCommissionText(@StringRes stringRes: Int, textToFormat: String = "") {
        _showCommissionText.value = Pair(stringRes, textToFormat)
    }

    /**
     * Collects a non-empty phone and every mail address, then picks a message by how many there
     * are; nothing happens without a noticesVO.
     */
    private fun setupNoticeText(context: Context) {
        _transferVO.value?.noticesVO?.let { noticeInfo ->
            // Contains the params: phone and mails
            val params: ArrayList<CharSequence> = arrayListOf()

            noticeInfo.phone?.let { phone ->
                if (phone.isNotEmpty()) {
                    params.add(phone)
                }
            }

            noticeInfo.mails?.let { mails ->
                params.addAll(mails.map { it.mail })
            }

            // Example: an empty phone and two mails give two params, so transfers_notify_few is
            // formatted with the count 2 rather than with the addresses. A single param is
            // formatted into transfers_notify_one directly.
            noticeText.value = when {
                params.size == 0 -> context.getString(R.string.transfers_notify_default)
                params.size == 1 -> context.getString(R.string.transfers_notify_one, params[0])
                else -> {
                    context.getString(R.string.transfers_notify_few, params.size)
                }
            }
        }
    }

    private fun showInstantTransferSettings() {
        _onSendTransferEvent.value = Event(_commissionVO.value)
    }

    private fun showTransferInProgressDialog() {
        _showTransferInProgressDialog.value = Event(true)
    }

    /**
     * Stores the notice on the form and rebuilds noticeText; nothing happens when the form is
     * null.
     */
    fun addBeneficiaryNotice(noticeVO: NoticesVO, context: Context) {
        _transferVO.value?.apply {
            this.noticesVO = noticeVO
            setupNoticeText(context)
        }
    }

    /**
     * Requests the commission when canPerformCommission allows, showing a loading text first. With
     * fromPreTransfer, success opens the send settings and an error publishes a commission error
     * event. With showConfirmationDialog, success opens the confirmation dialog instead.
     */
    fun consultCommission(
        fromPreTransfer: Boolean = false,
        showConfirmationDialog: Boolean = false
    ) {
        _transferVO.value?.apply {
            if (canPerformCommission()) {
                setCommissionText(R.string.loading_comission)
                calculateEnterpriseTransferCommission.invoke(
                    CalculateEnterpriseTransferCommission.Params(
                        commissionEnterpriseRequest = transform()
                    )
                ) {
                    when (it) {
                        is Result.Response -> {
                            val commission = it.data.transform()
                            _commissionVO.value = commission
                            // The commission is kept both in its own LiveData and on the form, so
                            // later reads of either see it.
                            _transferVO.value?.commission = commission
                            val commissionAmount = commission.commissionAmount?.centsAmount

                            // A zero amount, or a commission flagged as absent, shows the zero
                            // text; otherwise the amount is formatted with its currency code.
                            if (commissionAmount == 0L || !commission.hasCommission) {
                                setCommissionText(R.string.comission_zero)
                            } else {
                                setCommissionText(
                                    R.string.comission_value,
                                    CurrencyUtils.formatCurrency(
                                        commission.commissionAmount?.centsAmount,
                                        commission.commissionAmount?.currencyCode
                                    )
                                )
                            }
                            // With fromPreTransfer alone, the progress dialog shown by
                            // executePreTransfer is hidden and the send settings event carries the
                            // new commission.
                            if (fromPreTransfer && !showConfirmationDialog) {
                                hideTransferInProgressDialog()
                                showInstantTransferSettings()
                            }

                            if (showConfirmationDialog) {
                                _showConfirmationDialog.value =
                                    Event(createAvailableOperationsDialogObject(commission))
                            }
                        }
                        is Result.Error -> {
                            // A failed call clears the stored commission, so
                            // showConfirmationDialog does nothing until a later call succeeds.
                            _commissionVO.value = null
                            setCommissionText(R.string.empty)
                            it.error?.let { baseError ->
                                errorHandling(baseError) {
                                    // Inside the errorHandling callback, the commission error is
                                    // posted and the progress dialog hidden only for pre-transfer
                                    // calls.
                                    if (fromPreTransfer) {
                                        _commissionErrorEvent.postValue(Event(it))
                                        hideTransferInProgressDialog()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun enablePeriodicSendingSwitch(canSetPeriodicSending: Boolean) {
        _canSetPeriodicSending.value = canSetPeriodicSending
    }

    /**
     * Starts the pre-transfer flow. The progress dialog shown here is hidden by consultCommission
     * when it succeeds or when its error callback runs.
     */
    fun executePreTransfer() {
        showTransferInProgressDialog()
        consultCommission(fromPreTransfer = true)
    }

    fun getBankIcon(): LiveData<Int> = _bankIcon

    fun getCanSetPeriodicSending(): LiveData<Boolean> = _canSetPeriodicSending

    fun getCommissionErrorEvent(): LiveData<Event<BaseError>> = _commissionErrorEvent

    fun getCommissionVO(): LiveData<CommissionVO?> = _commissionVO

    fun getEnablePayerSelectionLabel(): LiveData<Pair<Boolean, Int>> = _enablePayerSelectionLabel

    /**
     * Loads periodicity options for the form's source, destination and currency, moving the screen
     * state from LOADING to DATA or ERROR. Spaces are stripped from the destination, so "AB12 34"
     * is sent as "AB1234".
     */
    override fun getPeriodicityData(errorMessageDefault: String) {
        _transferVO.value?.let {
            periodicityScreenState.value = ScreenState.LOADING
            executeTransferPeriodicities.invoke(
                ExecuteTransferPeriodicities.Params(
                    transferPeriodicities = TransferPeriodicitiesRequest(
                        sourceProductId = it.from.notificationHashId ?: "",
                        destinationIban = it.destination.replace(" ", "").trim(),
                        destinationBicSwift = it.swiftCode,
                        currencyCode = it.from.hostCoin ?: ""
                    )
                )
            ) { useCaseResult ->
                when (useCaseResult) {
                    is Result.Response -> {
                        // The list is set before the state switches to DATA, so observers reacting
                        // to DATA find it filled.
                        periodicityList.value = useCaseResult.data.periodicities.map { dto -> dto.transform() }
                        periodicityScreenState.value = ScreenState.DATA
                        _urlConditions.value = useCaseResult.data.urlConditions
                    }
                    is Result.Error -> {
                        useCaseResult.error?.let { baseError ->
                            errorHandling(baseError) {
                                // The ERROR message is the popup text from the error when present,
                                // else errorMessageDefault.
                                periodicityScreenState.value = ScreenState.ERROR.also { screenState ->
                                    screenState.message = baseError.popup?.popupText ?: errorMessageDefault
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override val urlConditions: LiveData<String>
        get() = _urlConditions

    /**
     * Runs executePayerList only when the IBAN was marked valid and the source has both a host
     * currency and a notificationHashId; otherwise the call is skipped without any event.
     */
    fun getPayerList() {
        if (_transferVO.value != null && _validIban.value == true
            && (_transferVO.value?.from?.hostCoin?.isNotEmpty() == true)
            && (_transferVO.value?.from?.notificationHashId?.isNotEmpty() == true)
        ) {
            _transferVO.value?.apply {
                executePayerList(
                    destination = this.destination,
                    productId = this.from.notificationHashId ?: "",
                    hostCoin = this.from.hostCoin ?: "",
                    swiftCode = this.swiftCode
                )
            }
        }
    }

    fun getPayerListEvent(): LiveData<List<PayerVO>> = _payerListEvent

    fun getShowCommissionText(): LiveData<Pair<Int, String>> = _showCommissionText

    fun getShowConfirmationDialog(): LiveData<Event<AvailableOperationsDialogVO>> =
        _showConfirmationDialog

    /**
     * Returns the MutableLiveData itself, unlike most getters here.
     */
    fun getShowExtended() = _showExtended

    fun getShowFromTransferableDialog(): LiveData<Event<List<TransferableVO>>> =
        _showSrcTransferableDialog

    fun getShowNotice(): LiveData<Event<Unit>> = _showNotice

    fun getShowPeriodicSending(): LiveData<Event<Unit>> = _showPeriodicSending

    fun getShowSaveCommissionWebView(): LiveData<Event<Unit>> = _showSaveCommissionWebView

    fun getShowTransferInProgressDialog(): LiveData<Event<Boolean>> =
        _showTransferInProgressDialog

    /**
     * Fetches source accounts for the current source IBAN, which may be null when start calls
     * this.
     */
    fun getSourceTransferable() {
        getTransferableList(GetFromTransferableList.Params(_transferVO.value?.from?.iban)) {
            when (it) {
                is Result.Response -> {
                    _showSrcTransferableDialog.value = Event(it.data.map { wrapper ->
                        wrapper.transform()
                    })
                }
                is Result.Error -> {
                    it.error?.let {
                        errorHandling(it) {
                            // The error callback publishes an empty list, so the dialog observer
                            // still receives an event.
                            _showSrcTransferableDialog.value = Event(listOf())
                        }
                    }
                }
            }
        }
    }

    fun getTransferFormSuccessEvent(): LiveData<Event<TransferFormVO>> = _transferSuccessEvent

    fun getTransferFormVO(): LiveData<TransferFormVO> = _transferVO

    fun isTransferReady(): LiveData<Boolean> = _isTransferReady

    /**
     * Clears the extended receiver fields and hides the section. receiverName becomes empty, so
     * transferIsReady reports false until a name is set again.
     */
    fun hideExtended() {
        _transferVO.value?.receiverName = ""
        _transferVO.value?.receiverAddress = null
        _transferVO.value?.receiverDocument = null
        _transferVO.value?.receiverLocation = null
        _transferVO.value?.receiverPostalCode = null

        _showExtended.value = false
    }

    fun onShowCurrencyList() {
        // Example: with currencyList empty and hostCoin "EUR", the event carries one Currency
        // built with "EUR" in both fields.
        _onShowListCurrencyList.value = Event(currencyList.takeIf { it.isNotEmpty() }
            ?: listOf(
                Currency(
                    _transferVO.value?.from?.hostCoin ?: "",
                    _transferVO.value?.from?.hostCoin ?: ""
                )
            )
        )
    }

    fun getOnShowListCurrencyList(): LiveData<Event<List<Currency>>> = _onShowListCurrencyList

    fun isPayerClickable(): LiveData<Boolean> = _isPayerClickable

    fun getOnShowPayersList(): LiveData<Boolean> = _onShowPayersList

    /**
     * Only sets the flag to true; nothing in this class sets it to false.
     */
    fun onPayerListClick() {
        _onShowPayersList.value = true
    }

    /**
     * The form is mutated in place, so it is reassigned to itself to notify observers. The
     * commission and the payer list are then reloaded with the new currency.
     */
    fun setCurrentCurrency(currency: Currency) {
        _transferVO.value?.from?.hostCoin = currency.code
        _transferVO.value = _transferVO.value
        consultCommission()
        getPayerList()
    }

    fun getPayerAutoSelected(): LiveData<PayerVO> = _payerSelected

    /**
     * Reassigning the same form notifies observers; showConfirmationDialog later reads this value.
     */
    fun setImmediateDeposit(availableImmediateDeposit: String) {
        _transferVO.value?.immediateDeposit = availableImmediateDeposit
        _transferVO.value = _transferVO.value
    }

    /**
     * Stores the payer and whether the user picked it, which decides later auto-selection in
     * executePayerList.
     */
    fun setPayerSelected(
        payerSelected: PayerVO,
        isSelectedByUser: Boolean
    ) {
        _transferVO.value?.apply {
            this.originSender = payerSelected
            this@TransferViewModel.isPayerSelectedForUser = isSelectedByUser
        }
        _transferVO.value = _transferVO.value
    }

    fun getOnSendTransferEvent(): LiveData<Event<CommissionVO?>> = _onSendTransferEvent

    /**
     * Records the chosen operation and sends the transfer with the progress dialog shown.
     */
    fun setSelectedOperation(selectedOperation: String) {
        _transferVO.value?.apply {
            this.selectedOperation = selectedOperation
        }
        performTransfer()
    }

    fun getOnShippingCostEvent(): LiveData<Event<ShippingCost>> {
        return _currentShippingCost
    }

    /**
     * Replaces the source in place without reassigning the LiveData, so form observers are not
     * notified; only readiness and the bank icon are recomputed.
     */
    fun setSourceTransferable(transferable: TransferableVO) {
        _transferVO.value?.apply {
            from = transferable
        }
        transferIsReady()
    }

    /**
     * Exposed as MutableLiveData so the view can write the IBAN validity that transferIsReady and
     * getPayerList read.
     */
    fun getValidIBAN(): MutableLiveData<Boolean> {
        return _validIban
    }

    fun showBeneficiaryNotice() {
        _showNotice.value = Event(Unit)
    }

    /**
     * Does nothing without a stored commission. When immediateDeposit equals "S", the commission
     * is fetched again and the dialog comes from that response; otherwise the stored commission is
     * used directly.
     */
    fun showConfirmationDialog() {
        _commissionVO.value?.also { commission ->
            if (_transferVO.value?.immediateDeposit == "S") {
                consultCommission(fromPreTransfer = true, showConfirmationDialog = true)
            } else {
                _showConfirmationDialog.value =
                    Event(createAvailableOperationsDialogObject(commission))
            }
        }
    }

    fun showExtended() {
        _showExtended.value = true
    }

    fun showPeriodicSendingLayout() {
        _showPeriodicSending.value = Event(Unit)
    }

    /**
     * Replaces the form with a fresh one holding the given source, so any earlier payer, amount or
     * notice is dropped.
     */
    fun start(initTransferFormVO: TransferableVO, context: Context) {
        val transferForm = TransferFormVO()
        transferForm.from = initTransferFormVO
        _transferVO.value = transferForm

        if (transferForm.from.iban.isNullOrEmpty()) {
            getSourceTransferable()
        }
        transferIsReady()

        // Runs after the form is set, because it reads the source's notificationHashId.
        initEnterpriseTransfer()

        noticeText.value =
            context.getString(R.string.transfers_notify_default)
    }

    /**
     * Refreshes the bank icon and, once IBAN validity is known, computes readiness from the source
     * number, destination, amount, valid IBAN, a concept of 1 to 50 characters, receiver name and
     * payer.
     */
    fun transferIsReady() {
        refreshBankIcon()
        if (_validIban.value != null) {
            _transferVO.value?.let {
                // A null concept gives a null length, which is not in 1..50, so readiness is
                // false. Example: the concept "Rent" has length 4 and passes.
                _isTransferReady.value = it.from.number?.isNotEmpty() == true &&
                        it.destination.isNotEmpty() &&
                        it.centsAmount != null &&
                        _validIban.value == true &&
                        it.concept?.length in 1..50
                        && it.receiverName.isNotEmpty() && it.originSender != null
            }
        }
    }

    /*
    Stores the selected Shipping Cost and notifies it
     */
    fun updateCurrentShippingCost(shippingCost: ShippingCost) {
        // Both the event and the form's shippingCost are updated, so the form keeps the chosen
        // value alongside the notification.
        _currentShippingCost.value = Event(shippingCost)
        _transferVO.value?.shippingCost = shippingCost
    }
}
