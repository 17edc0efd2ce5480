/*
 * Loads financings through the repository by first writing the client contract id into the
 * request, then passing that same request to getFinancingList and returning its Result as is.
 */
package com.braroto.empresas.financiacion.domain.usecase

import com.braroto.empresas.financiacion.domain.contract.DomainContract
import com.braroto.empresas.financiacion.domain.model.FinancingRequest
import com.braroto.empresas.financiacion.domain.model.wrappers.FinancingWrapper
import com.elroro.core.Result
import com.elroro.core.UseCase

class GetFinancings(private val repository: DomainContract.RepositoryInterface) : UseCase<FinancingWrapper, GetFinancings.Params>() {

    class Params(internal var financingRequest: FinancingRequest)

    override suspend fun run(params: Params): Result<FinancingWrapper> {
        /**
         * This changes the caller's FinancingRequest in place, so the Params object still holds
         * the id after the call.
         */
        params.financingRequest.clientContractId = repository.getClientContractId()
        return repository.getFinancingList(params.financingRequest)
    }
}
