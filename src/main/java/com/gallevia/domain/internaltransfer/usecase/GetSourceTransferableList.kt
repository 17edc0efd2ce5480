/*
 * Fetches the accounts a transfer can be sent from and removes the one matching the given IBAN,
 * returning repository errors as they came.
 */
package com.gallevia.domain.internaltransfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.internaltransfer.InternalTransferRepository
import com.gallevia.presentation.common.model.TransferibleWrapper

class GetSourceTransferableList internal constructor(
    private val repository: InternalTransferRepository
) : UseCase<List<TransferibleWrapper>, GetSourceTransferableList.Params>() {

    class Params(
        internal val currentIBAN: String?
    )

    /**
     * With ibans A, B and C and currentIBAN A, B and C are returned; a null currentIBAN drops only
     * entries whose iban is null.
     */
    override suspend fun run(params: Params): Result<List<TransferibleWrapper>> {
        // Leave out the account matching the current IBAN
        return when (val result = repository.getSourceTransferableList()) {
            is Result.Response -> Result.Response(result.data.toList().filter { it.iban != params.currentIBAN })
            is Result.Error -> result
        }
    }
}
