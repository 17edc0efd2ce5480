/*
 * Loads card pages through the GetCards use case and exposes the result and the visibility of the
 * list, empty, error and progress views as LiveData. A first load shows the progress view and
 * requests with no pagination id. Later calls with isPagination reuse the id from the last posted
 * wrapper and stop once that id is null. Each response or error posts a hideLoadingRow event and
 * then rewrites the view configuration.
 */
package com.braroto.empresas.cards.presentation.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.domain.model.CardRequest
import com.braroto.empresas.cards.domain.model.wrappers.CardWrapper
import com.braroto.empresas.cards.domain.usecases.GetCards
import com.braroto.empresas.cards.presentation.mapper.transform
import com.braroto.empresas.cards.presentation.model.wrappers.CardWrapperVO
import com.elroro.core.Result
import com.elroro.core.common.ListConfigurationVO
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import java.util.Locale

class CardsListViewModel(
    private val getCards: GetCards
) : BaseViewModel() {

    private val _cardList: MutableLiveData<CardWrapperVO> = MutableLiveData()
    val cardList: LiveData<CardWrapperVO> get() = _cardList

    /**
     * Starts with the progress view visible, so the screen shows loading before the first response
     * arrives.
     */
    private val _viewListConfiguration: MutableLiveData<ListConfigurationVO?> =
        MutableLiveData(ListConfigurationVO(progressVisibility = View.VISIBLE))
    val viewListConfiguration: LiveData<ListConfigurationVO?> get() = _viewListConfiguration

    private var itemListSimpleName = ""
    val hideLoadingRow: MutableLiveData<Event<Unit>> = MutableLiveData()

    private fun showLoadingView() {
        _viewListConfiguration.value = ListConfigurationVO(progressVisibility = View.VISIBLE)
    }

    private fun updateViewConfiguration(
        mustShowList: Boolean = false,
        mustShowError: Boolean = false
    ) {
        // The empty view is always the inverse of the list view, while the error view is set on
        // its own.
        _viewListConfiguration.value =
            ListConfigurationVO(
                listVisibility = if (mustShowList) View.VISIBLE else View.GONE,
                emptyVisibility = if (mustShowList) View.GONE else View.VISIBLE,
                errorVisibility = if (mustShowError) View.VISIBLE else View.GONE,
                errorIconResource = R.drawable.card_placeholder,
                itemName = itemListSimpleName.toLowerCase(Locale.ROOT)
            )
    }

    /**
     * The default paginationId is read from the last posted wrapper each time the method is
     * called.
     */
    fun getCards(
        isPagination: Boolean = false,
        paginationId: String? = cardList.value?.paginationId
    ) {
        // A fresh load always starts from the first page
        val nextPageId = if (isPagination) paginationId else null
        // Example: after a page whose paginationId was null, a pagination call gets nextPageId
        // null and returns without a request, because no further page exists.
        val isLastPaginationGetTransaction = isPagination && nextPageId == null
        if (isLastPaginationGetTransaction) return
        if (!isPagination) {
            showLoadingView()
        }
        getCards(GetCards.Params(cardRequest = CardRequest(paginationId = nextPageId))) {
            setLoading(false)
            when (it) {
                is Result.Response -> {
                    hideLoadingRow.postValue(Event(Unit))
                    val cardWrapperVO = it.data.transform(isPagination)
                    _cardList.postValue(cardWrapperVO)
                    // An empty follow-up page keeps the list visible; only an empty first page
                    // shows the empty view.
                    val hasDataToShow = cardWrapperVO.cardVOList.isNotEmpty() ||
                            isPagination
                    updateViewConfiguration(mustShowList = hasDataToShow)
                }
                is Result.Error -> {
                    hideLoadingRow.postValue(Event(Unit))
                    // With a null error nothing is updated, and the view keeps its previous
                    // configuration.
                    it.error?.let { errorVO ->
                        errorHandling(errorVO) {
                            // A failed follow-up page keeps the existing list without the error
                            // view, while a failed first load hides the list and shows the empty
                            // and error views.
                            updateViewConfiguration(
                                mustShowList = isPagination,
                                mustShowError = !isPagination
                            )
                        }
                    }
                }
            }
        }
    }

    fun setArguments(itemListSimpleName: String) {
        this.itemListSimpleName = itemListSimpleName
    }
}
