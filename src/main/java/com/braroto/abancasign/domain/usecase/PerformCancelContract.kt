/*
 * Cancels a contract by writing the stored client contract id into the caller's request and
 * passing it to the repository, whose Result is returned as is.
 */
package com.braroto.abancasign.domain.usecase

import com.braroto.abancasign.data.Repository
import com.braroto.abancasign.domain.model.CancelContractRequest
import com.braroto.abancasign.domain.model.CancelContractResponse
import com.elroro.core.Result
import com.elroro.core.UseCase

class PerformCancelContract (val repository: Repository) :
    UseCase<CancelContractResponse, PerformCancelContract.Params>(){
    override suspend fun run(params: Params): Result<CancelContractResponse> {
        // Must come before cancelContract so the request carries the id.
        params.cancelContract.clientContractId = repository.getClientContractId()
        return repository.cancelContract(params.cancelContract)
    }

    class Params(internal val cancelContract: CancelContractRequest)
}
