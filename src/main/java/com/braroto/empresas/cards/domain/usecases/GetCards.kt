/*
 * Fetches a page of cards for the given request after writing the repository's client contract id
 * into it. Errors and data come back from the repository unchanged.
 */
package com.braroto.empresas.cards.domain.usecases

import com.braroto.empresas.cards.domain.contract.DomainContract
import com.braroto.empresas.cards.domain.model.CardRequest
import com.braroto.empresas.cards.domain.model.wrappers.CardWrapper
import com.elroro.core.Result
import com.elroro.core.UseCase

class GetCards(private val repository: DomainContract.RepositoryInterface) : UseCase<CardWrapper, GetCards.Params>() {

    override suspend fun run(params: Params): Result<CardWrapper> {

        // Any contract id the caller set is overwritten here.
        params.cardRequest.clientContractId = repository.getClientContractId()
        return repository.getCardsList(params.cardRequest)
    }

    class Params(internal var cardRequest: CardRequest) {
    }

}
