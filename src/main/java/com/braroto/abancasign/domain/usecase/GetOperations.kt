/*
 * Fetches operations for the current client contract: the request first gets the repository's
 * client contract id written into it. It is then sent to the pending-operations call when its sign
 * type is Pending, and to the general operations call otherwise.
 */
package com.braroto.abancasign.domain.usecase

import com.braroto.abancasign.data.Repository
import com.braroto.abancasign.domain.model.SignBoxEnterpriseRequest
import com.braroto.abancasign.domain.model.SignedOperationType
import com.elroro.core.Result
import com.elroro.core.UseCase

class GetOperations(val repository: Repository) :
    UseCase<SignedOperationType, GetOperations.Params>() {

    override suspend fun run(params: Params): Result<SignedOperationType> {
        // This changes the caller's request object itself, so the id stays on it after the call.
        params.signBoxEnterpriseRequest.clientContractId = repository.getClientContractId()

        return if (
            params.signBoxEnterpriseRequest.signType is SignedOperationType.Pending
        ) {
            repository.getPendingOperations(params.signBoxEnterpriseRequest)
        } else {
            repository.getOperations(params.signBoxEnterpriseRequest)
        }
    }

    class Params(internal val signBoxEnterpriseRequest: SignBoxEnterpriseRequest)
}
