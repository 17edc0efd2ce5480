/*
 * Joins a cache source and a remote source into one repository that reads the cache first and goes
 * remote for paginated requests or cache misses. A successful remote card page is written back to
 * the cache, while a movement page is written back only when the search type is
 * ULTIMOS_MOVIMIENTOS. Contract id lookups and cache clearing go only to the cache source.
 */
package com.braroto.empresas.cards.data

import com.braroto.empresas.cards.domain.contract.DomainContract
import com.braroto.empresas.cards.domain.model.CardMovementsRequest
import com.braroto.empresas.cards.domain.model.CardRequest
import com.braroto.empresas.cards.domain.model.wrappers.CardWrapper
import com.braroto.empresas.cards.domain.model.wrappers.MovementsByCardWrapper
import com.elroro.core.Result

class Repository(
    val remoteDataSource: DataSource, val cacheDataSource: DataSource
) : DomainContract.RepositoryInterface {

    override fun clearCache() {
        cacheDataSource.clearCache()
    }

    override fun getCardsList(cardRequest: CardRequest): Result<CardWrapper> {
        var cardsList = cacheDataSource.getCardsList(cardRequest)
        // A paginated request or a cache miss goes to the remote source
        if (!cardRequest.paginationId.isNullOrEmpty() || cardsList !is Result.Response) {
            cardsList = remoteDataSource.getCardsList(cardRequest)
            // CacheDataSource appends a saved page to any cached list, so paginated fetches grow
            // the cached cards instead of replacing them.
            if (cardsList is Result.Response) saveCardsList(cardsList.data)
        }
        // When the request is paginated and the remote call fails, that Error is returned even if
        // the cache had data.
        return cardsList
    }

    override fun saveCardsList(cardsWrapper: CardWrapper) {
        cacheDataSource.saveCardsList(cardsWrapper)
    }

    override fun getCardMovementList(
        cardMovementsRequest: CardMovementsRequest
    ): Result<MovementsByCardWrapper> {
        var cardMovementList = cacheDataSource.getCardMovementList(cardMovementsRequest)

        if (!cardMovementsRequest.paginationId.isNullOrEmpty() || cardMovementList !is Result.Response) {
            cardMovementList = remoteDataSource.getCardMovementList(cardMovementsRequest)
            if (cardMovementList is Result.Response) {
                // CacheDataSource only reads this search type from the cache, so saving other
                // types would never be read back.
                if (cardMovementsRequest.searchType == "ULTIMOS_MOVIMIENTOS") {
                    saveCardMovementsList(cardMovementList.data)
                }
            }
        }
        return cardMovementList
    }

    override fun saveCardMovementsList(movementsByCard: MovementsByCardWrapper) {
        cacheDataSource.saveCardMovementsList(movementsByCard)
    }

    override fun getClientContractId(): String {
        return cacheDataSource.getClientContractId()
    }
}
