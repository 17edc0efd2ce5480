/*
 * Fetches the accounts that may receive a transfer and drops the one matching the given IBAN;
 * repository errors are passed through unchanged.
 */
package com.gallevia.domain.internaltransfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.internaltransfer.InternalTransferRepository
import com.gallevia.presentation.common.model.TransferibleWrapper

class GetDestinationTransferableList internal constructor(
    private val repository: InternalTransferRepository
) : UseCase<List<TransferibleWrapper>, GetDestinationTransferableList.Params>() {

    class Params(
        internal val currentIBAN: String?
    )

    /**
     * Matching uses plain string inequality: with entries A, B and C and currentIBAN B, the result
     * is A and C. A null currentIBAN removes only entries whose iban is also null.
     */
    override suspend fun run(params: Params): Result<List<TransferibleWrapper>> {
        // Leave out the account the transfer is currently made from
        return when (val result = repository.getDestinationTransferableList()) {
            is Result.Response -> Result.Response(result.data.toList().filter { it.iban != params.currentIBAN })
            is Result.Error -> result
        }
    }
}
