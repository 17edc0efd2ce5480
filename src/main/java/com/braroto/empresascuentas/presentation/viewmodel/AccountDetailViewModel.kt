/*
 * Loads the accounts and the paged movements of the selected account, publishing data through
 * LiveData and UI state codes through one-shot Events on toShow. Selecting an account sets
 * selectedAccount and starts a fresh movement load. Later loadMore calls reuse lastUsedRequest
 * with the paginationId of the page currently held. Each movement request goes through
 * getAccountMovementRequest, then the use case, then onSuccessLoadMovements or
 * onErrorLoadMovements. Paging works only after a successful load, because lastUsedRequest is set
 * only on success.
 */
package com.braroto.empresascuentas.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braroto.empresascuentas.domain.model.AccountMovementRequest
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.model.wrappers.MovementsByAccountWrapper
import com.braroto.empresascuentas.domain.usecases.GetAccountMovements
import com.braroto.empresascuentas.domain.usecases.GetAccounts
import com.braroto.empresascuentas.presentation.mapper.transform
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.empresascuentas.presentation.model.wrappers.MovementsByAccountWrapperVO
import com.elroro.core.Result
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates
import com.elroro.coreutils.DateUtils

class AccountDetailViewModel(
    private val getAccountMovements: GetAccountMovements,
    private val getAccounts: GetAccounts
) : BaseViewModel() {

    companion object {
        /**
         * Page size sent as numberResponse on fresh requests; continuation requests copy whatever
         * the previous request used.
         */
        const val DEFAULT_NUMBER_RESPONSE = "50"

        /**
         * Codes posted to toShow that tell the view which state to render.
         */
        const val SHOW_LOADING = 1
        const val SHOW_MOVEMENTS = 2
        const val SHOW_NO_MOVEMENTS = 3
        const val REMOVE_BOTTOM_LOADING = 4
    }

    /**
     * Request of the last successful load, used as the template for loadMore continuations.
     */
    private var lastUsedRequest: AccountMovementRequest? = null

    private val _movementsByAccount = MutableLiveData<MovementsByAccountWrapperVO>()
    val movementsByAccount: LiveData<MovementsByAccountWrapperVO> get() = _movementsByAccount

    // Accounts
    var accounts = MutableLiveData<List<AccountVO>>()
    var selectedAccount = MutableLiveData<AccountVO>()

    var toShow: MutableLiveData<Event<Int>> = MutableLiveData()
    var errorDialogMessage: MutableLiveData<Event<BaseError>> = MutableLiveData()

    var loadOperations: MutableLiveData<Event<AccountVO>> = MutableLiveData()

    private fun getAccountMovementRequest(
        loadMore: Boolean,
        dates: MovementFilterPeriodDates?
    ): AccountMovementRequest {
        // A continuation copies the last request but takes paginationId from the page currently
        // held. Without loadMore or a previous request, this falls through to a fresh request.
        lastUsedRequest?.takeIf { loadMore }?.run {
            return AccountMovementRequest(
                clientContractId = clientContractId,
                paginationId = _movementsByAccount.value?.paginationId,
                numberResponse = numberResponse,
                productId = productId,
                searchType = searchType,
                dateStart = dateStart,
                dateEnd = dateEnd,
                orderType = orderType,
                concept = concept,
                balanceFrom = balanceFrom,
                balanceTo = balanceTo
            )
        }

        // A date range selects a by-date search; no range requests the latest movements.
        val searchType = if (dates != null) {
            "MOVIMIENTOS_POR_FECHA"
        } else {
            "ULTIMOS_MOVIMIENTOS"
        }

        // Dates are formatted as dd-MM-yyyy, and any blank result is sent as null rather than as
        // an empty string.
        val dateInit = DateUtils.formatDate(dates?.dateInit, "dd-MM-yyyy")
        val dateEnd = DateUtils.formatDate(dates?.dateEnd, "dd-MM-yyyy")

        // Fresh requests start without a paginationId and fall back to an empty productId when no
        // account is selected.
        return AccountMovementRequest(
            clientContractId = "",
            paginationId = null,
            numberResponse = DEFAULT_NUMBER_RESPONSE,
            productId = selectedAccount.value?.apiId ?: "",
            searchType = searchType,
            dateStart = dateInit.takeIf { it.isNotBlank() },
            dateEnd = dateEnd.takeIf { it.isNotBlank() },
            orderType = null,
            concept = null,
            balanceFrom = null,
            balanceTo = null
        )
    }

    private fun onErrorLoadMovements(result: Result.Error) {
        result.error?.run {
            errorHandling(this) { error ->
                errorDialogMessage.postValue(Event(error))
                toShow.postValue(Event(REMOVE_BOTTOM_LOADING))
                // The empty state is shown only when nothing was loaded before, so a failed
                // loadMore keeps the existing list visible.
                if (_movementsByAccount.value?.movementList.isNullOrEmpty()) {
                    toShow.postValue(Event(SHOW_NO_MOVEMENTS))
                }
            }
        }
    }

    private fun onSuccessLoadMovements(
        request: AccountMovementRequest,
        result: Result.Response<MovementsByAccountWrapper>,
        loadMore: Boolean
    ) {
        toShow.postValue(Event(REMOVE_BOTTOM_LOADING))

        // Stored only on success, so continuations repeat the last request that worked.
        lastUsedRequest = request
        // loadMore is passed to the mapper, and the posted wrapper carries the paginationId that
        // the next loadMore reads.
        val movementsByAccount = transform(result.data, loadMore)
        _movementsByAccount.postValue(movementsByAccount)

        if (movementsByAccount.movementList.isNullOrEmpty()) {
            toShow.postValue(Event(SHOW_NO_MOVEMENTS))
        } else {
            toShow.postValue(Event(SHOW_MOVEMENTS))
        }
    }

    fun loadAccountMovements(
        loadMore: Boolean = false,
        dates: MovementFilterPeriodDates? = null
    ) {
        if (loadMore && _movementsByAccount.value?.paginationId.isNullOrEmpty()) {
            //If we're trying to load more movements but we don't have pagination id (no more movements), we cancel the request
            return
        }

        val request = getAccountMovementRequest(loadMore, dates)
        // Only fresh loads show the full loading state. setValue must run on the main thread,
        // unlike the postValue calls in the callbacks.
        if (!loadMore) {
            toShow.value = Event(SHOW_LOADING)
        }
        getAccountMovements(GetAccountMovements.Params(request)) { result ->
            when (result) {
                is Result.Response -> onSuccessLoadMovements(request, result, loadMore)
                is Result.Error -> onErrorLoadMovements(result)
            }
        }
    }

    // Accounts
    fun loadAccounts() {
        setLoading(true)
        getAccounts(GetAccounts.Params(AccountRequest(paginationId = null))) { result ->
            when (result) {
                is Result.Response -> accounts.postValue(result.data.accountList.map { transform(it) })
                is Result.Error -> result.error?.let { errorHandling(it) }
            }
            // Runs after both success and error, so the loading indicator is cleared in either
            // case.
            setLoading(false)
        }
    }

    fun performSearch(filterPeriodDates: MovementFilterPeriodDates?) {
        // Searches run only once a selected account has an apiId; otherwise the call does nothing.
        if (selectedAccount.value?.apiId != null) {
            loadAccountMovements(dates = filterPeriodDates)
        }
    }

    fun updateSelectedAccount(index: Int) {
        // Does nothing while accounts is unset. A new selection emits the account through
        // loadOperations and starts a fresh, non-paged movement load.
        accounts.value?.get(index)?.also { account ->
            selectedAccount.value = account
            loadOperations.value = Event(account)
            loadAccountMovements()
        }
    }
}
