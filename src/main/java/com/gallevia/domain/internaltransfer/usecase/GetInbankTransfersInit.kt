/*
 * Loads the initial data for an in-bank transfer from the repository, after writing the current
 * client contract id into the request.
 */
package com.gallevia.domain.internaltransfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.internaltransfer.InternalTransferRepository
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitRequest
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitWrapper

class GetInbankTransfersInit internal constructor(
    private val repository: InternalTransferRepository
) : UseCase<InbankTransfersInitWrapper, GetInbankTransfersInit.Params>(){

    class Params(
        internal var inbankTransfersInitRequest: InbankTransfersInitRequest
    )

    override suspend fun run(params: Params): Result<InbankTransfersInitWrapper> {
        /**
         * The request in params is modified in place, so the caller's InbankTransfersInitRequest
         * keeps this contract id; it must be set before the repository call that reads the
         * request.
         */
        params.inbankTransfersInitRequest.clientContractId = repository.getClientContractId()
        return repository.getInbankTransfersInit(params.inbankTransfersInitRequest)
    }
}
