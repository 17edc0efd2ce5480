/*
 * Fetches cards and card movements from two named endpoints through ApiService and waits for each
 * call with runBlocking. Each request is transformed into an ApiRequest, and the response DTO is
 * mapped back into the domain wrapper. An Error result is passed through unchanged. The save and
 * cache methods do nothing here, and the contract id is an empty string.
 */
package com.braroto.empresas.cards.data.remote

import com.braroto.empresas.cards.data.DataSource
import com.braroto.empresas.cards.data.remote.dto.wrappers.CardWrapperDTO
import com.braroto.empresas.cards.data.remote.dto.wrappers.MovementsByCardWrapperDTO
import com.braroto.empresas.cards.data.remote.mapper.transform
import com.braroto.empresas.cards.domain.model.CardMovementsRequest
import com.braroto.empresas.cards.domain.model.CardRequest
import com.braroto.empresas.cards.domain.model.wrappers.CardWrapper
import com.braroto.empresas.cards.domain.model.wrappers.MovementsByCardWrapper
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result

import kotlinx.coroutines.runBlocking

class RemoteDataSource : DataSource {
    /**
     *              CardRequest       obtiene una lista de cards, la request depende de lo que se pide
     *
     *              CardMovementsRequest
     *                                obtiene una list de movimientos por cardId
     */

    override fun getCardsList(cardRequest: CardRequest): Result<CardWrapper> {
        // runBlocking turns the suspending endpoint call into a synchronous one and holds the
        // caller's thread until the response arrives.
        return runBlocking {
            val service = ApiService(
                ApiRequest(cardRequest.transform()), CardWrapperDTO::class.java
            )
            when (val result = service.runEndpoint(ENDPOINT_GET_CARDS)) {
                is Result.Error -> {
                    return@runBlocking result
                }
                is Result.Response -> {
                    val wrapperDTO = result.data
                    // The pagination id is carried over from the DTO so that the next page can be
                    // requested and the cache can store it as the latest id.
                    val resultTransform = CardWrapper(
                        wrapperDTO.transform(), wrapperDTO.paginationId
                    )
                    return@runBlocking Result.Response(resultTransform)
                }
            }
        }
    }

    /**
     * Saving is a no-op here; Repository saves only through the cache source.
     */
    override fun saveCardsList(cardsWrapper: CardWrapper) {}

    override fun getCardMovementList(
        cardMovementsRequest: CardMovementsRequest
    ): Result<MovementsByCardWrapper> {
        return runBlocking {
            val service = ApiService(
                ApiRequest(cardMovementsRequest.transform()), MovementsByCardWrapperDTO::class.java
            )
            when (val result = service.runEndpoint(ENDPOINT_GET_CARD_MOVEMENTS)) {
                is Result.Error -> {
                    return@runBlocking result
                }
                is Result.Response -> {
                    // The card id is taken from the request, not the response, and is passed to
                    // the mapper, with a null id turned into an empty string.
                    val resultTransform = result.data.transform(cardMovementsRequest.cardId ?: "")
                    return@runBlocking Result.Response(resultTransform)
                }
            }
        }
    }

    override fun saveCardMovementsList(movementsByCard: MovementsByCardWrapper) {}

    override fun getClientContractId(): String = ""

    override fun clearCache() {}

    companion object {
        const val ENDPOINT_GET_CARDS = "EmpresaPosicionTarjetas"
        const val ENDPOINT_GET_CARD_MOVEMENTS = "EmpresaConsultaMovimientosTarjeta"
    }
}
