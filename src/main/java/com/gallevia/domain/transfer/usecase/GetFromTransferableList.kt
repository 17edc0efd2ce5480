/*
 * Fetches the repository's source transferable list and, on success, returns it without the
 * entries whose iban equals the given IBAN. Errors are passed through unchanged.
 */
package com.gallevia.domain.transfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.transfer.TransferRepository
import com.gallevia.presentation.common.model.TransferibleWrapper

/**
 * Obtiene un listado de posibles origenes para realizar una transfernecia.
 * @property repository es el repositorio correspondiente.
 */
class GetFromTransferableList constructor(private val repository: TransferRepository) : UseCase<List<TransferibleWrapper>, GetFromTransferableList.Params>() {
    class Params(internal val currentIBAN: String?)
    override suspend fun run(params: Params): Result<List<TransferibleWrapper>> {
        when (val listResult = repository.getSourceTransferableList()) {
            is Result.Response -> {
                // With a null currentIBAN, only entries whose iban is also null are dropped.
                return Result.Response(listResult.data.toList().filter { it.iban != params.currentIBAN })
            }
            is Result.Error -> {
                // The repository's failure reaches the caller as is.
                return listResult
            }
        }
    }
}
