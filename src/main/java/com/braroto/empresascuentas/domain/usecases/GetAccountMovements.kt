/*
 * Fetches an account's movements from the repository after setting the repository's client
 * contract id on the caller's request.
 */
package com.braroto.empresascuentas.domain.usecases

import com.braroto.empresascuentas.domain.contract.DomainContract
import com.braroto.empresascuentas.domain.model.AccountMovementRequest
import com.braroto.empresascuentas.domain.model.wrappers.MovementsByAccountWrapper
import com.elroro.core.Result
import com.elroro.core.UseCase

class GetAccountMovements(private val repository: DomainContract.RepositoryInterface) :
    UseCase<MovementsByAccountWrapper, GetAccountMovements.Params>() {

    override suspend fun run(params: Params): Result<MovementsByAccountWrapper> {
        // This changes the caller's request object itself, so a reused Params keeps the
        // overwritten contract id.
        params.accountRequest.clientContractId = repository.clientContractId
        return repository.getAccountMovements(
            params.accountRequest
        )
    }

    class Params(internal var accountRequest: AccountMovementRequest)

}
