/*
 * Loads pages of investments and broker URLs through two use cases and exposes the results to a
 * screen as LiveData. getInvestments starts fresh with the progress view, or fetches a next page
 * using the paginationId of the last delivered wrapper. Each result is mapped by transform,
 * posted, and turned into list, empty or error visibility by updateViewConfiguration. getBrokerUrl
 * shows progress, maps the investment type to an action, then restores the list and emits the URL
 * wrapped in an Event. itemListSimpleName, set through setArguments, fills the item name of every
 * configuration built after it is set.
 */
package com.braroto.inversiones.presentation.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braroto.abancainversiones.R
import com.braroto.inversiones.domain.model.BrokerUrlRequest
import com.braroto.inversiones.domain.model.InvestmentRequest
import com.braroto.inversiones.domain.usecases.GetBrokerUrl
import com.braroto.inversiones.domain.usecases.GetInvestments
import com.braroto.inversiones.presentation.mapper.transform
import com.braroto.inversiones.presentation.model.InvestmentVO
import com.braroto.inversiones.presentation.model.wrappers.InvestmentWrapperVO
import com.elroro.core.Result
import com.elroro.core.common.ListConfigurationVO
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import java.util.Locale

class InvestmentListViewModel(
    private val getInvestments: GetInvestments,
    private val getBrokerUrl: GetBrokerUrl
) : BaseViewModel() {

    /* --- LiveData --- */
    private val _investments = MutableLiveData<InvestmentWrapperVO>()
    val investments: LiveData<InvestmentWrapperVO>
        get() = _investments

    /**
     * Starts in the progress state, so the screen shows loading before the first request returns.
     */
    private val _viewListConfiguration = MutableLiveData(ListConfigurationVO(progressVisibility = View.VISIBLE))
    val viewListConfiguration: LiveData<ListConfigurationVO>
        get() = _viewListConfiguration

    private val _openUrl = MutableLiveData<Event<String>>()
    val openUrl: LiveData<Event<String>>
        get() = _openUrl

    /* --- Internal variables --- */
    private var itemListSimpleName: String = ""
    /**
     * Posted after every successful page load and after a failed next-page load, so the view can
     * remove its loading row.
     */
    val hideLoadingRow = MutableLiveData<Event<Unit>>()


    /* --- Methods --- */
    private fun getInvestmentAction(investmentType: String): String? {
        // Types other than VALOR and FONDO give null, and that null is sent unchanged as the
        // broker request action.
        return when (investmentType) {
            "VALOR" -> "OPERAR_VALORES"
            "FONDO" -> "OPERAR_FONDOS"
            else -> null
        }
    }

    /**
     * The stored name is lowercased with Locale.ROOT when a configuration is built, so "Valores"
     * becomes "valores".
     */
    fun setArguments(itemListSimpleName: String) {
        this.itemListSimpleName = itemListSimpleName
    }

    /**
     * With the default false, a first page is requested with a null pagination id.
     */
    fun getInvestments(nextPage: Boolean = false) {

        // Get next page identifier, if needed
        val nextPageId: String? =
            if (nextPage) {
                // _investments.value only reflects results that postValue has already delivered on
                // the main thread.
                _investments.value?.paginationId
            } else {
                null
            }
        // For example, a next-page call whose last paginationId is "" or null returns here without
        // touching the loading state or calling the use case.
        if (nextPage && (nextPageId.isNullOrEmpty())) {
            // We do not need to continue if identifier is null or empty
            return
        }

        // Only a first-page load replaces the screen with the progress view, while next pages keep
        // the current list visible.
        if(!nextPage){
            showLoadingView()
        }

        getInvestments(
            params = GetInvestments.Params(
                InvestmentRequest(
                    paginationId = nextPageId
                )
            )
        ) {

            // Runs for both outcomes before branching on the result type.
            setLoading(false)

            when (it) {
                is Result.Response -> {
                    hideLoadingRow.postValue(Event(Unit))
                    // nextPage is passed to the mapper as isUpdate.
                    val investmentWrapperVO = it.data.transform(isUpdate = nextPage)
                    _investments.postValue(investmentWrapperVO)

                    // A null or empty list selects the empty state, so zero items give list GONE
                    // and empty VISIBLE.
                    val mustShowList = !investmentWrapperVO.investmentList.isNullOrEmpty()
                    updateViewConfiguration(mustShowList = mustShowList)
                }
                is Result.Error -> {
                    if (nextPage) hideLoadingRow.postValue(Event(Unit))
                    // An error without detail leaves the screen state as it is; the failure
                    // callback keeps loaded pages on a next page and shows the error placeholder otherwise.
                    it.error?.let { error ->
                        errorHandling(error, onFailureToHandle = { updateViewConfiguration(mustShowList = nextPage, mustShowError = !nextPage) })
                    }
                }
            }
        }
    }

    /**
     * Builds a whole new configuration in which empty visibility is always the inverse of list
     * visibility, and progress takes the ListConfigurationVO default. For example, mustShowList
     * false and mustShowError true give list GONE, empty VISIBLE and error VISIBLE. It assigns
     * value directly, which LiveData allows only on the main thread.
     */
    private fun updateViewConfiguration(mustShowList: Boolean = false, mustShowError: Boolean = false) {
        _viewListConfiguration.value = ListConfigurationVO(
            listVisibility = if (mustShowList) View.VISIBLE else View.GONE,
            emptyVisibility = if (mustShowList) View.GONE else View.VISIBLE,
            errorVisibility = if (mustShowError) View.VISIBLE else View.GONE,
            errorIconResource = R.drawable.icono_valores,
            itemName = itemListSimpleName.lowercase(Locale.ROOT)
        )
    }

    /**
     * Replacing the configuration resets list, empty and error visibility to the
     * ListConfigurationVO defaults.
     */
    private fun showLoadingView() {
        _viewListConfiguration.value = ListConfigurationVO(progressVisibility = View.VISIBLE)
    }

    fun getBrokerUrl(investment: InvestmentVO){
        showLoadingView()
        getBrokerUrl(
            params = GetBrokerUrl.Params(
                BrokerUrlRequest(
                    action = getInvestmentAction(investment.type)
                )
            )
        ){
            when(it){
                is Result.Response -> {
                    // Success returns to the list with no error placeholder, and an Event is
                    // emitted only when the url is non-null.
                    updateViewConfiguration(mustShowList = true, mustShowError = false)
                    it.data.url?.let { url ->
                        _openUrl.value = Event(url)
                    }
                }
                is Result.Error -> {
                    // Failure also restores the list, and errorHandling runs only when the error
                    // detail is non-null.
                    updateViewConfiguration(mustShowList = true, mustShowError = false)
                    it.error?.let { error ->
                        errorHandling(error)
                    }
                }
            }
        }
    }

}
