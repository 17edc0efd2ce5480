/*
 * Fetches one operation's detail by filling in the repository's client contract id on the request
 * and then returning the repository's detail result as it is.
 */
package com.braroto.abancasign.domain.usecase

import com.braroto.abancasign.data.Repository
import com.braroto.abancasign.domain.model.OperationDetail
import com.braroto.abancasign.domain.model.OperationDetailRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

class GetOperationDetail(
    val repository: Repository
) : UseCase<OperationDetail, GetOperationDetail.Params>() {

    override suspend fun run(params: Params): Result<OperationDetail> {
        // Overwrites the field on the caller's request object; it must be set before the detail
        // call.
        params.operationDetailRequest.clientContractId = repository.getClientContractId()

     return   repository.getOperationDetail(params.operationDetailRequest)
    }


    class Params(internal val operationDetailRequest: OperationDetailRequest)

}
