/*
 * Loads the movement list for a card by first writing the repository's client contract id into the
 * request and then querying the repository. The request object in Params is changed in place, so
 * the caller's instance also carries the id.
 */
package com.braroto.empresas.cards.domain.usecases

import com.braroto.empresas.cards.domain.contract.DomainContract
import com.braroto.empresas.cards.domain.model.CardMovementsRequest
import com.braroto.empresas.cards.domain.model.wrappers.MovementsByCardWrapper
import com.elroro.core.Result
import com.elroro.core.UseCase

class GetCardMovements(private val repository: DomainContract.RepositoryInterface) : UseCase<MovementsByCardWrapper, GetCardMovements.Params>() {

    override suspend fun run(params: Params): Result<MovementsByCardWrapper> {
        params.cardMovementsRequest.clientContractId = repository.getClientContractId()
        return repository.getCardMovementList(params.cardMovementsRequest)
    }

    class Params(internal var cardMovementsRequest: CardMovementsRequest) {
    }
}
