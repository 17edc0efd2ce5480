/*
 * Drives a card detail screen: it keeps the card list and the selected card, loads that card's
 * movements through GetCardMovements, and publishes results and screen-state codes through
 * LiveData. setupCardData stores the cards and calls updateSelectedCard, which picks the card,
 * starts loadMovements and emits loadOperations. loadMovements builds a request, posts
 * SHOW_LOADING for fresh loads and calls the use case. Its callback goes to onSuccessCardMovements
 * or onErrorCardMovements, which post toShow codes and the movements wrapper. A successful request
 * is kept in lastUsedRequest so later pages reuse the same search with the next pagination id.
 */
package com.braroto.empresas.cards.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braroto.empresas.cards.domain.model.CardMovementsRequest
import com.braroto.empresas.cards.domain.model.wrappers.MovementsByCardWrapper
import com.braroto.empresas.cards.domain.usecases.GetCardMovements
import com.braroto.empresas.cards.presentation.adapter.CardMovementButtonHandler
import com.braroto.empresas.cards.presentation.mapper.transform
import com.braroto.empresas.cards.presentation.model.CardMovementVO
import com.braroto.empresas.cards.presentation.model.CardVO
import com.braroto.empresas.cards.presentation.model.wrappers.MovementsByCardWrapperVO
import com.elroro.CoreIntegrator
import com.elroro.core.Result
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates
import com.elroro.coreutils.DateUtils
import com.elroro.coreutils.extensions.default_

class CardDetailViewModel(private val getCardMovements: GetCardMovements) : BaseViewModel() {
    /**
     * Written with postValue from the use-case callback, so a read right after a post can still
     * see the previous wrapper.
     */
    private val _movementsByCard = MutableLiveData<MovementsByCardWrapperVO>()
    val movementsByCard: LiveData<MovementsByCardWrapperVO>
        get() = _movementsByCard

    /**
     * Set only on success, so a load-more attempted before any successful response builds a fresh
     * request instead of a next page.
     */
    private var lastUsedRequest: CardMovementsRequest? = null

    lateinit var cardList: MutableLiveData<List<CardVO>>
    lateinit var selectedCard: MutableLiveData<CardVO>
    lateinit var toShow: MutableLiveData<Event<Int>>
    lateinit var errorDialogMessage: MutableLiveData<Event<BaseError>>
    lateinit var loadOperations: MutableLiveData<Event<CardVO>>
    lateinit var requestPinEvent: MutableLiveData<Event<String>>
    lateinit var configVisible: MutableLiveData<Boolean>
    lateinit var lockCardSelected: MutableLiveData<Boolean>
    lateinit var changeCardLimitSelected: MutableLiveData<Boolean>
    lateinit var isTurningOnOff: MutableLiveData<Boolean>
    lateinit var errorUpdatingCard: MutableLiveData<Event<Boolean>>
    lateinit var toggleCardStateEvent: MutableLiveData<Event<Boolean>>
    lateinit var selectedIndex: MutableLiveData<Int>

    /**
     * Codes carried by toShow events to tell the view which state to render.
     */
    companion object {
        const val SHOW_LOADING = 1
        const val SHOW_MOVEMENTS = 2
        const val SHOW_NO_MOVEMENTS = 3
        const val REMOVE_BOTTOM_LOADING = 4
        const val SHOW_ERROR_DIALOG = 5
    }

    init {
        cardList = MutableLiveData()
        selectedCard = MutableLiveData()
        toShow = MutableLiveData()
        errorDialogMessage = MutableLiveData()
        loadOperations = MutableLiveData()
        requestPinEvent = MutableLiveData()
        configVisible = MutableLiveData<Boolean>().apply { default_(false) }
        lockCardSelected = MutableLiveData<Boolean>().apply { default_(false) }
        changeCardLimitSelected = MutableLiveData<Boolean>().apply { default_(false) }
        isTurningOnOff = MutableLiveData<Boolean>().apply { default_(false) }
        errorUpdatingCard = MutableLiveData()
        toggleCardStateEvent = MutableLiveData()
        selectedIndex = MutableLiveData()
    }

    /**
     * For a load-more with a previous request, the filter argument is ignored and the old request
     * is copied with the paginationId now held in _movementsByCard. Otherwise a new request is
     * built: with no filter the type is "ULTIMOS_MOVIMIENTOS" and both dates receive a null date.
     * The card id and type come from selectedCard.
     */
    private fun buildCardMovementsRequest(loadMore: Boolean, filter: MovementFilterPeriodDates?): CardMovementsRequest {
        var paginationId: String? = null
        // When loading more, the last request is reused with the current pagination id
        if(loadMore && lastUsedRequest != null){
            paginationId = _movementsByCard.value?.paginationId

            return lastUsedRequest!!.copy(
                paginationId = paginationId
            )
        }

        val type = if (filter != null) "MOVIMIENTOS_POR_FECHA" else "ULTIMOS_MOVIMIENTOS"

        val startDate = DateUtils.formatDate(date = filter?.dateInit, format = "dd-MM-yyyy")
        val endDate = DateUtils.formatDate(date= filter?.dateEnd, format = "dd-MM-yyyy")

        return CardMovementsRequest(
            cardId = selectedCard.value?.apiId,
            searchType = type,
            startDate = startDate,
            endDate = endDate,
            cardType = selectedCard.value?.type
        )
    }

    /**
     * The lambda receives errorNotSupported from errorHandling and posts the dialog, then removes
     * the bottom loader. If response.error is null, nothing is posted.
     */
    private fun onErrorCardMovements(response: Result.Error) {
        response.error?.let {
            errorHandling(error = it) { errorNotSupported ->
                errorDialogMessage.postValue(Event(errorNotSupported))
                toShow.postValue(Event(REMOVE_BOTTOM_LOADING))

                // A failed next-page load leaves an already shown list in place; only an empty
                // result switches to SHOW_NO_MOVEMENTS.
                if (_movementsByCard.value?.movementList.isNullOrEmpty()) {
                    toShow.postValue(Event(SHOW_NO_MOVEMENTS))
                }
            }
        }
    }

    /**
     * The bottom loader is removed first and the request is saved for pagination. The data is
     * transformed using the loadMore flag, and the emptiness check runs on the transformed list,
     * not the raw response.
     */
    private fun onSuccessCardMovements(request: CardMovementsRequest, response: Result.Response<MovementsByCardWrapper>, loadMore: Boolean) {
        toShow.postValue(Event(REMOVE_BOTTOM_LOADING))
        lastUsedRequest = request

        val movementsVO = response.data.transform(loadMore)

        _movementsByCard.postValue(movementsVO)
        if (movementsVO.movementList.isNullOrEmpty()) {
            toShow.postValue(Event(SHOW_NO_MOVEMENTS))
        } else {
            toShow.postValue(Event(SHOW_MOVEMENTS))
        }
    }

    /**
     * Nothing happens while cardList has no value, and an index outside the list throws.
     * selectedCard is set synchronously, so loadMovements already reads the new card.
     */
    private fun updateSelectedCard(index: Int) {
        cardList.value?.apply {
            selectedCard.value = this[index]

            if(selectedCard.value != null)
                loadMovements()

            loadOperations.value = Event(this[index])
        }
    }

    fun changeLimitsCard(){
        CoreIntegrator.getAnalyticsProvider().registerEvent("AccItemTarjetaCambiarLimites")
        changeCardLimitSelected.value = true
    }

    fun getCardMovementEventHandler(): CardMovementButtonHandler {
        return object : CardMovementButtonHandler{
            override fun changePaymentMethod(cardMovementVO: CardMovementVO) {}
        }
    }

    /**
     * The default paginationId is read at call time. It only drives the guard: with infinite
     * scroll and a null or empty id there are no further pages, so it returns. A fresh load always
     * proceeds.
     */
    fun loadMovements(isInfiniteScrollMode: Boolean = false, movementFilterPeriodDates: MovementFilterPeriodDates? = null, paginationId: String? = _movementsByCard.value?.paginationId) {
        if (paginationId.isNullOrEmpty() and isInfiniteScrollMode) {
            return
        }

        val params = buildCardMovementsRequest(isInfiniteScrollMode, movementFilterPeriodDates)
        // Load-more skips the full-screen loader; the bottom loader is removed by either callback.
        if (!isInfiniteScrollMode) {
            toShow.postValue(Event(SHOW_LOADING))
        }

        getCardMovements(GetCardMovements.Params(params)) { response ->
            when (response) {
                is Result.Response -> onSuccessCardMovements(params, response, isInfiniteScrollMode)
                is Result.Error -> onErrorCardMovements(response)
            }
        }
    }

    fun lockCard() {
        CoreIntegrator.getAnalyticsProvider().registerEvent("AccItemTarjetaBlockCard")
        lockCardSelected.value = true
    }

    /**
     * Must run before the other calls that read selectedCard or cardList.
     */
    fun setupCardData(cards: ArrayList<CardVO>, index: Int) {
        cardList.value = cards
        selectedIndex.value = index
        updateSelectedCard(index)
    }

    /**
     * With no argument, the current value is flipped, which dereferences configVisible.value with
     * !!.
     */
    fun toggleConfigVisibility(expand: Boolean? = null) {
        expand?.let{
            configVisible.value = it
        } ?: run { configVisible.value = !configVisible.value!! }
    }

    /**
     * cardSelected only gates the call; loadMovements reads selectedCard itself. A null filter
     * requests the latest movements.
     */
    fun performSearch(filterPeriodDates: MovementFilterPeriodDates?, cardSelected: CardVO? = selectedCard.value) {
        cardSelected?.let{
            loadMovements(false, filterPeriodDates)
        }
    }

    /**
     * The analytics event is registered even when there is no selected card or PAN and no event is
     * emitted.
     */
    fun requestPin() {
        CoreIntegrator.getAnalyticsProvider().registerEvent("AccItemTarjetaRequestPIN")
        selectedCard.value?.pan?.let{ requestPinEvent.value = Event(it) }
    }
}
