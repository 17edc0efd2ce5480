/*
 * Fetches the investment list from the repository after filling the request with the repository's
 * client contract id.
 */
package com.braroto.inversiones.domain.usecases

import com.braroto.inversiones.domain.contract.DomainContract
import com.braroto.inversiones.domain.model.InvestmentRequest
import com.braroto.inversiones.domain.model.wrappers.InvestmentWrapper
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * Caso de uso para obtener la lista de investments.
 */

class GetInvestments(private val repository: DomainContract.RepositoryInterface) : UseCase<InvestmentWrapper, GetInvestments.Params>() {

    override suspend fun run(params: Params): Result<InvestmentWrapper> {
        // Any clientContractId set by the caller is replaced, and the caller's InvestmentRequest
        // object itself is modified.
        params.investmentRequest.clientContractId = repository.getClientContractId()
        return repository.getInvestments(params.investmentRequest)
    }

    class Params(internal var investmentRequest: InvestmentRequest)

}
