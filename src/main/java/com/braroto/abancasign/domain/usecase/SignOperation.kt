/*
 * Signs an operation for the current client contract, then clears the repository cache and returns
 * the sign result.
 */
package com.braroto.abancasign.domain.usecase

import com.braroto.abancasign.data.Repository
import com.braroto.abancasign.domain.model.SignOperationRequest
import com.braroto.abancasign.domain.model.SignOperationResponse
import com.elroro.core.Result
import com.elroro.core.UseCase

class SignOperation(val repository: Repository) :
    UseCase<SignOperationResponse, SignOperation.Params>() {

    override suspend fun run(params: Params): Result<SignOperationResponse> {
        params.signOperationRequest.clientContractId = repository.getClientContractId()
        // apply calls clearCache after signOperation returns, whatever Result it holds, and still
        // returns that same Result.
        return repository.signOperation(params.signOperationRequest).apply {
            repository.clearCache()
        }
    }

    class Params(val signOperationRequest: SignOperationRequest)
}
