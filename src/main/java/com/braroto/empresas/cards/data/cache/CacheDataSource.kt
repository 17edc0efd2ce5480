/*
 * Keeps card lists and per-card movement lists in the shared CoreUtils cache under two fixed tags.
 * A missing entry is reported as Result.Error, which sends Repository to the remote source. Saves
 * merge into what is stored: new items are appended to the cached list and the stored pagination
 * id is replaced by the newest one. Movements for all cards live in one wrapper whose map is keyed
 * by card id, and clearCache removes both tags.
 */
package com.braroto.empresas.cards.data.cache

import com.braroto.empresas.cards.data.DataSource
import com.braroto.empresas.cards.domain.model.CardMovementsRequest
import com.braroto.empresas.cards.domain.model.CardRequest
import com.braroto.empresas.cards.domain.model.wrappers.CardMovementsWrapper
import com.braroto.empresas.cards.domain.model.wrappers.CardWrapper
import com.braroto.empresas.cards.domain.model.wrappers.MovementsByCardWrapper
import com.braroto.empresas.cards.provider.CardsEnterpriseProvider
import com.elroro.core.Result
import com.elroro.coreutils.CoreUtils

class CacheDataSource(val cardsEnterpriseProvider: CardsEnterpriseProvider) : DataSource {

    override fun getClientContractId(): String {
        return cardsEnterpriseProvider.getClientContractId()
    }

    /**
     * The request's fields are not used here, so any cached card list is returned.
     */
    override fun getCardsList(cardRequest: CardRequest): Result<CardWrapper> {
        val cacheCards = getCacheCards()
        return if (cacheCards != null) {
            Result.Response(cacheCards)
        } else {
            Result.Error()
        }
    }

    private fun getCacheCards(): CardWrapper? {
        return CoreUtils.cache().get(CACHE_TAG_CARDS, CardWrapper::class.java)
    }

    override fun saveCardsList(cardsWrapper: CardWrapper) {
        val cacheCards = getCacheCards()
        var cardsToSave: CardWrapper = cardsWrapper

        if (cacheCards != null) {
            // For example, a cached list of 10 cards plus a saved page of 5 is stored as 15 cards
            // carrying the second page's pagination id.
            cacheCards.cardList.addAll(cardsWrapper.cardList)
            cacheCards.paginationId = cardsWrapper.paginationId
            cardsToSave = cacheCards
        }

        CoreUtils.cache().save(CACHE_TAG_CARDS, cardsToSave)
    }

    override fun getCardMovementList(
        cardMovementsRequest: CardMovementsRequest
    ): Result<MovementsByCardWrapper> {
        // Only this search type is cached, so every other search misses here.
        if (cardMovementsRequest.searchType != "ULTIMOS_MOVIMIENTOS") {
            return Result.Error()
        }

        // A missing wrapper, a missing card id key or a null entry all give Error.
        val movementsByAccountWrapper = CoreUtils.cache().get(CACHE_TAG_CARD_MOVEMENTS,
                CardMovementsWrapper::class.java
            )?.movementsByAccount
        return if (movementsByAccountWrapper != null && movementsByAccountWrapper.containsKey(
                cardMovementsRequest.cardId
            )) {
            val movementsWrapper: MovementsByCardWrapper? =
                movementsByAccountWrapper[cardMovementsRequest.cardId]
            if (movementsWrapper != null) {
                Result.Response(movementsWrapper)
            } else {
                Result.Error()
            }
        } else {
            Result.Error()
        }
    }

    override fun saveCardMovementsList(movementsByCard: MovementsByCardWrapper) {
        // Starting from an empty wrapper when nothing is stored lets the first save create the
        // map.
        val wrapper = CoreUtils.cache().get(CACHE_TAG_CARD_MOVEMENTS, CardMovementsWrapper::class.java
        ) ?: CardMovementsWrapper()

        var movementsToSave = movementsByCard
        if (wrapper.movementsByAccount.containsKey(movementsByCard.cardId)) {
            val cacheMovements = wrapper.movementsByAccount[movementsByCard.cardId]
            if (cacheMovements != null) {
                cacheMovements.paginationId = movementsByCard.paginationId
                cacheMovements.cardMovementList.addAll(movementsByCard.cardMovementList)
                movementsToSave = cacheMovements
            }
        }

        // The whole wrapper is saved again, so entries for other cards stay in place.
        wrapper.movementsByAccount[movementsToSave.cardId] = (movementsToSave)
        CoreUtils.cache().save(CACHE_TAG_CARD_MOVEMENTS, wrapper)
    }

    override fun clearCache() {
        CoreUtils.cache().remove(CACHE_TAG_CARDS)
        CoreUtils.cache().remove(CACHE_TAG_CARD_MOVEMENTS)
    }


    companion object {
        const val CACHE_TAG_CARDS = "CACHE_TAG_CARDS"
        const val CACHE_TAG_CARD_MOVEMENTS = "CACHE_TAG_CARD_MOVEMENTS"
    }
}
