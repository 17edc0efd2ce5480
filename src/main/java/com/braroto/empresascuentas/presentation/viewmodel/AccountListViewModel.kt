/*
 * Drives a paged account list screen. getAccounts asks the GetAccounts use case for a page. Its
 * callback posts the mapped result to accountList and a new ListConfigurationVO to
 * viewListConfiguration, which chooses between the list, progress and error views. The first page
 * is requested with no pagination id. Later pages reuse the id held in the last posted
 * AccountWrapperVO. setArguments should run before loading so that each configuration carries the
 * item name.
 */
package com.braroto.empresascuentas.presentation.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.domain.model.Account
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.usecases.GetAccounts
import com.braroto.empresascuentas.presentation.mapper.transform
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.empresascuentas.presentation.model.wrappers.AccountWrapperVO
import com.elroro.core.Result
import com.elroro.core.common.ListConfigurationVO
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

class AccountListViewModel(private val getAccounts: GetAccounts) : BaseViewModel() {

    /**
     * Starts with progress visible, so the screen shows loading before the first response arrives.
     */
    private val _viewListConfiguration: MutableLiveData<ListConfigurationVO> =
        MutableLiveData(ListConfigurationVO(progressVisibility = View.VISIBLE))
    private val _accountList: MutableLiveData<AccountWrapperVO> = MutableLiveData()

    val accountList: LiveData<AccountWrapperVO>
        get() = _accountList
    val viewListConfiguration: LiveData<ListConfigurationVO> get() = _viewListConfiguration

    var accounts: MutableLiveData<List<Account>> = MutableLiveData()
    var selectedAccount: MutableLiveData<AccountVO> = MutableLiveData()
    var loadOperations = MutableLiveData<Event<AccountVO>>()
    var hideLoadingRow = MutableLiveData<Event<Unit>>()

    /**
     * Lowercased into itemName on every configuration that updateViewConfiguration builds; it
     * keeps its default until setArguments runs.
     */
    private var itemListSimpleName: String = String()

    private fun showLoadingView() {
        _viewListConfiguration.value = ListConfigurationVO(progressVisibility = View.VISIBLE)
    }

    /**
     * The first positional value is VISIBLE when mustShowList, the second is its opposite, and the
     * third follows mustShowError; for example (false, true) gives GONE, VISIBLE, VISIBLE.
     */
    private fun updateViewConfiguration(mustShowList: Boolean = false, mustShowError: Boolean = false) {
        _viewListConfiguration.value = ListConfigurationVO(
            if (mustShowList) View.VISIBLE else View.GONE,
            if (mustShowList) View.GONE else View.VISIBLE,
            if (mustShowError) View.VISIBLE else View.GONE,
            errorIconResource = R.drawable.account_placeholder,
            itemName = itemListSimpleName.lowercase()

        )
    }

    fun setArguments(itemListSimpleName: String) {
        this.itemListSimpleName = itemListSimpleName
    }

    /**
     * The default paginationId is read from the last posted wrapper at call time.
     */
    fun getAccounts(loadMore: Boolean = false, paginationId: String? = accountList.value?.paginationId) {

        // The pagination id is only sent when loading further pages
        val requestPaginationId = if (loadMore) paginationId else null

        // A load-more call without a pagination id is skipped, so no further page is requested
        // once the wrapper carries none; a first-page call always proceeds.
        if (!loadMore || requestPaginationId != null) {

            // Only first-page loads switch to the progress configuration, so appended pages keep
            // the list on screen.
            if (!loadMore) showLoadingView()

            getAccounts.invoke(GetAccounts.Params(AccountRequest(paginationId = requestPaginationId))) { result ->
                setLoading(false)
                when (result) {
                    is Result.Response -> {
                        hideLoadingRow.postValue(Event(Unit))
                        val data = result.data
                        // loadMore is passed along, so the mapper decides how the new page
                        // combines with earlier data.
                        _accountList.postValue(transform(data, loadMore))
                        // The list stays shown for any load-more result, even an empty one, which
                        // keeps earlier items visible; an empty or null first page shows the other
                        // view instead.
                        updateViewConfiguration(data.accountList?.isNotEmpty() == true || loadMore)
                    }
                    is Result.Error -> {
                        hideLoadingRow.postValue(Event(Unit))
                        // A null error skips errorHandling, so the configuration is left as it
                        // was.
                        result.error?.apply {
                            // A failed further page keeps the list and hides the error, while a
                            // failed first page shows the error view.
                            errorHandling(this) { updateViewConfiguration(mustShowList = loadMore, mustShowError = !loadMore) }
                        }
                    }
                }
            }
        }
    }
}
