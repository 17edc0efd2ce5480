/*
 * Submits an internal transfer through the repository, first overwriting its client contract id
 * with the one the repository reports.
 */
package com.gallevia.domain.internaltransfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.internaltransfer.InternalTransferRepository
import com.gallevia.domain.internaltransfer.model.InternalTransfer
import com.gallevia.domain.internaltransfer.model.InternalTransferResult

class ExecuteInternalTransfer internal constructor(
    private val repository: InternalTransferRepository
) : UseCase<InternalTransferResult, ExecuteInternalTransfer.Params>() {

    class Params(
        internal val internalTransfer: InternalTransfer
    )

    override suspend fun run(params: Params): Result<InternalTransferResult> {
        val internalTransfer = params.internalTransfer
        /**
         * Done before execution so the request always carries the repository's contract id; the
         * caller's object is changed too, which matters if it is reused for another call.
         */
        internalTransfer.clientContractId = repository.getClientContractId()
        return repository.executeInternalTransfer(internalTransfer)
    }

}
