/*
 * Asks the repository what commission an internal transfer would incur, after first stamping the
 * current client contract id onto the transfer.
 */
package com.gallevia.domain.internaltransfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.internaltransfer.InternalTransferRepository
import com.gallevia.domain.internaltransfer.model.Commission
import com.gallevia.domain.internaltransfer.model.InternalTransfer

class CheckInternalTransferCommission internal constructor(
    private val repository: InternalTransferRepository
) : UseCase<Commission, CheckInternalTransferCommission.Params>() {

    class Params(
        internal val internalTransfer: InternalTransfer
    )

    override suspend fun run(params: Params): Result<Commission> {
        val internalTransfer = params.internalTransfer
        /**
         * The caller's InternalTransfer is mutated in place, so it keeps this contract id
         * afterwards; any value set beforehand is replaced, including with null if the repository
         * returns none.
         */
        internalTransfer.clientContractId = repository.getClientContractId()
        return repository.checkInternalTransferCommission(internalTransfer)
    }

}
