/*
 * Loads pages of financing through the GetFinancings use case and exposes them, along with the
 * screen's visibility state, as LiveData. A first load shows the progress view and requests
 * without a pagination id. A load-more reuses the paginationId of the last posted wrapper and
 * stops when there is none. Each result posts a hide-loading-row event, the transformed wrapper
 * and a new ListConfigurationVO. Errors go to errorHandling, whose callback sets the list or error
 * state.
 */
package com.braroto.empresas.financiacion.presentation.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braroto.empresas.financiacion.R
import com.braroto.empresas.financiacion.domain.model.FinancingRequest
import com.braroto.empresas.financiacion.domain.model.wrappers.FinancingWrapper
import com.braroto.empresas.financiacion.domain.usecase.GetFinancings
import com.braroto.empresas.financiacion.presentation.mapper.transform
import com.braroto.empresas.financiacion.presentation.model.wrappers.FinancingWrapperVO
import com.elroro.core.Result
import com.elroro.core.common.ListConfigurationVO
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

import java.util.Locale

class FinancingListViewModel(private val getFinancings: GetFinancings) : BaseViewModel() {

    /**
     * Starts with only the progress view visible, so the screen shows loading before the first
     * request returns.
     */
    private val _viewListConfiguration = MutableLiveData(ListConfigurationVO(progressVisibility = View.VISIBLE))
    val viewListConfiguration: LiveData<ListConfigurationVO>
        get() = _viewListConfiguration

    private val _financingList = MutableLiveData<FinancingWrapperVO>()
    val financingList: LiveData<FinancingWrapperVO>
        get() = _financingList

    /**
     * Stays empty until setArguments is called, and is lower-cased with Locale.ROOT when copied
     * into each configuration.
     */
    private var itemListSimpleName = ""

    /**
     * Fires an Event after every response and every non-null error, for both first loads and
     * load-more calls.
     */
    private val hideLoadingRow: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Show the loading view of the fragment and hides the other views.
     */
    private fun showLoadingView() {
        _viewListConfiguration.value = ListConfigurationVO(
            progressVisibility = View.VISIBLE
        )
    }

    /**
     * Empty visibility is always the opposite of list visibility, so mustShowList false with
     * mustShowError true makes both the empty view and the error view visible.
     */
    private fun updateViewConfiguration(
        mustShowList: Boolean = false,
        mustShowError: Boolean = false
    ) {
        _viewListConfiguration.value = ListConfigurationVO(
            listVisibility = if (mustShowList) View.VISIBLE else View.GONE,
            emptyVisibility = if (mustShowList) View.GONE else View.VISIBLE,
            errorVisibility = if (mustShowError) View.VISIBLE else View.GONE,
            itemName = itemListSimpleName.toLowerCase(Locale.ROOT),
            errorIconResource = R.drawable.icono_no_prestamos,
        )
    }

    fun getHideLoadingRow(): MutableLiveData<Event<Unit>> {
        return hideLoadingRow
    }

    fun setArguments(itemListSimpleName: String) {
        this.itemListSimpleName = itemListSimpleName
    }

    /**
     * With mustLoadMore false this restarts from the first page, and with true it asks for the
     * page after the last posted one.
     */
    fun getFinancingList(mustLoadMore: Boolean = false) {
        val paginationIdNextPage =
            if (mustLoadMore) this._financingList.value?.paginationId
            else null
        // A missing pagination id means there is no next page, so a load-more does nothing; this
        // also holds before any page has been posted.
        if (mustLoadMore && paginationIdNextPage == null) return
        if (!mustLoadMore) {
            showLoadingView()
        }

        // setLoading(false) runs for every result, including results that fall to the else branch.
        getFinancings(
            params = GetFinancings.Params(
                FinancingRequest(
                    paginationId = paginationIdNextPage
                )
            ),
        ) { result ->
            setLoading(false)
            // An Error whose error is null matches no action, so the view configuration is left
            // unchanged.
            when (result) {
                is Result.Response -> {
                    hideLoadingRow.postValue(Event(Unit))// Cerramos ventanas de carga
                    val financingInfoResponse = result.data
                    _financingList.postValue(
                        financingInfoResponse.transform(mustLoadMore)
                    )
                    // A load-more keeps the list visible even when the new page is empty; a first
                    // load with zero items gives list GONE and empty VISIBLE.
                    updateViewConfiguration(
                        mustShowList = financingInfoResponse.financingList.isNotEmpty() or mustLoadMore,
                        mustShowError = false
                    )
                }
                is Result.Error -> result.error?.let {
                    hideLoadingRow.postValue(Event(Unit))
                    errorHandling(it) {
                        // A failed load-more keeps the list and hides the error, while a failed
                        // first load hides the list and shows both the empty and error views.
                        updateViewConfiguration(mustShowList = mustLoadMore, mustShowError = !mustLoadMore)
                    }
                }
                else -> Unit
            }
        }
    }
}
