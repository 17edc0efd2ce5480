/*
 * Looks up one card by its api id by fetching pages of the card list from the repository and
 * following the pagination id each page returns. run switches to the default dispatcher and calls
 * getCardWithPagination, which fetches each page through getCards and getCardsFromRepository. A
 * matching card is transformed and wrapped, repository errors are returned unchanged, and a search
 * that finds nothing gives an empty SingleCardWrapper.
 */
package com.braroto.empresas.cards.domain.usecases

import com.braroto.empresas.cards.domain.contract.DomainContract
import com.braroto.empresas.cards.domain.model.Card
import com.braroto.empresas.cards.domain.model.CardRequest
import com.braroto.empresas.cards.domain.model.wrappers.CardWrapper
import com.braroto.empresas.cards.domain.model.wrappers.SingleCardWrapper
import com.braroto.empresas.cards.presentation.mapper.transform
import com.elroro.core.Result
import com.elroro.core.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetCardById(private val repository: DomainContract.RepositoryInterface) : UseCase<SingleCardWrapper, GetCardById.Params>() {

    /**
     * Bounds the loop range 0..MAX_PAGINATIONS, so each increase adds one more possible repository
     * request.
     */
    private val MAX_PAGINATIONS = 2

    private fun getCardsFromRepository(params: GetCardsFromDeeplinkParams): Result<CardWrapper> {
        // The contract id is written into the request object before the list call, so the
        // repository always receives it.
        params.cardRequest.clientContractId = repository.getClientContractId()
        return repository.getCardsList(params.cardRequest)
    }

    // Walks through up to MAX_PAGINATIONS + 1 pages of cards looking for the one with the given id
    suspend fun getCardWithPagination(cardId: String): Result<SingleCardWrapper> {
        // Starting from null makes the first request ask for the first page.
        var nextPaginationId: String? = null

        for(i in 0..MAX_PAGINATIONS){

            val response = GlobalScope.async {
                getCards(nextPaginationId)
            }.await()

            when(response){
                is Result.Response ->{
                    // If several cards share the id, the first one in page order wins.
                    val card: Card? = response.data.cardList.firstOrNull { it.apiId == cardId }
                    card?.let {
                        return Result.Response(SingleCardWrapper(it.transform()))
                    }?:run{
                        // A null pagination id marks the last page, so the search ends here with
                        // an empty result.
                        if(response.data.paginationId == null){
                            return Result.Response(SingleCardWrapper())
                        }
                        // For example, a page with no match and pagination id "p2" makes the next
                        // iteration request page "p2".
                        nextPaginationId = response.data.paginationId
                    }
                }
                is Result.Error -> {
                    return response
                }
            }
        }
        // Reached when the last allowed page still has a pagination id, and it is reported the
        // same way as not found.
        return Result.Response(SingleCardWrapper())
    }

    suspend fun getCards(paginationId: String?) : Result<CardWrapper>{
        val response = GlobalScope.async {
            getCardsFromRepository(GetCardsFromDeeplinkParams(CardRequest(paginationId = paginationId)))
        }.await()

        // Only the card list and pagination id are copied into the new wrapper.
        return when(response){
            is Result.Response -> Result.Response(CardWrapper(response.data.cardList, response.data.paginationId))
            is Result.Error -> response
        }
    }

    override suspend fun run(params: Params): Result<SingleCardWrapper> = withContext(Dispatchers.Default){
        getCardWithPagination(params.cardId)
    }

    class Params(internal val cardId: String) {}

    private class GetCardsFromDeeplinkParams(internal var cardRequest: CardRequest) {
    }
}
