package com.gallevia.domain.transfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.transfer.TransferRepository
import com.gallevia.domain.transfer.model.TransferPeriodicitiesRequest
import com.gallevia.domain.transfer.model.TransferPeriodicitiesWrapper

/**
 * Use case para obtener la lista de periodicidades a una transferencia.
 * @property repository es el repositorio correspondiente.
 * @constructor Create ExecuteTransferPeriodicities.
 */
class ExecuteTransferPeriodicities constructor(private val repository: TransferRepository) :
    UseCase<TransferPeriodicitiesWrapper, ExecuteTransferPeriodicities.Params>() {

    class Params(internal val transferPeriodicities: TransferPeriodicitiesRequest)

    override suspend fun run(params: Params): Result<TransferPeriodicitiesWrapper> {
        /**
         * The contract id is filled in here, replacing any value the caller gave and changing the
         * caller's request object, before the periodicities are fetched with it.
         */
        params.transferPeriodicities.contractId = repository.getClientContractId()
        return repository.getTransferPeriodicities(params.transferPeriodicities)
    }
}
