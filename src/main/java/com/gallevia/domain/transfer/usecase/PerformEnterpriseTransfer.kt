/*
 * Performs a transfer to an enterprise by writing the repository's client contract id into the
 * request. It then hands the request to performEnterpriseTransfer and returns its result
 * unchanged.
 */
package com.gallevia.domain.transfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.transfer.TransferRepository
import com.gallevia.domain.transfer.model.TransferEnterprise
import com.gallevia.domain.transfer.model.TransferEnterpriseRequest

/**
 * Use case para ejecutar una transferencia a una empresa.
 * @property repository es el repositorio correspondiente.
 */
class PerformEnterpriseTransfer constructor(private val repository: TransferRepository) :
    UseCase<TransferEnterprise, PerformEnterpriseTransfer.Params>() {

    class Params(internal val transferEnterpriseRequest: TransferEnterpriseRequest)

    override suspend fun run(params: Params): Result<TransferEnterprise> {
        /**
         * Runs before the call below, replacing any id the caller set and changing the caller's
         * request object too.
         */
        params.transferEnterpriseRequest.clientContractId = repository.getClientContractId()
        return repository.performEnterpriseTransfer(params.transferEnterpriseRequest)
    }
}
