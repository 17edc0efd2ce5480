/*
 * Fetches one page of accounts from the repository, selected by the request's pagination id, after
 * setting the request's client contract id from the repository.
 */
package com.braroto.empresascuentas.domain.usecases

import com.braroto.empresascuentas.domain.contract.DomainContract
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.model.wrappers.AccountsWrapper
import com.elroro.core.Result
import com.elroro.core.UseCase

class GetAccounts(private val repository: DomainContract.RepositoryInterface) :
    UseCase<AccountsWrapper, GetAccounts.Params>() {

    override suspend fun run(params: Params): Result<AccountsWrapper> {
        // Replaces any contract id the caller set by changing the request object in place.
        params.accountRequest.clientContractId = repository.clientContractId
        return repository.getAccounts(
            params.accountRequest
        )
    }

    class Params(internal var accountRequest: AccountRequest)

}
