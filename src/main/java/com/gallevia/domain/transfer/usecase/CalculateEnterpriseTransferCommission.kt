package com.gallevia.domain.transfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.transfer.TransferRepository
import com.gallevia.domain.transfer.model.CommissionEnterprise
import com.gallevia.domain.transfer.model.CommissionEnterpriseRequest

/**
 * Obtiene el listado de comisiones a aplicar a una transferencia a una empresa.
 * @property repository es el repositorio correspondiente.
 */
class CalculateEnterpriseTransferCommission constructor(private val repository: TransferRepository) : UseCase<CommissionEnterprise, CalculateEnterpriseTransferCommission.Params>() {
    class Params(internal val commissionEnterpriseRequest: CommissionEnterpriseRequest)

    override suspend fun run(params: Params): Result<CommissionEnterprise> {
        /**
         * Overwrites any clientId the caller set, mutating the passed request itself; it must
         * happen before the commission call that sends the request.
         */
        params.commissionEnterpriseRequest.clientId =
            repository.getClientContractId()
        return repository.calculateCommissionTransferEnterprise(params.commissionEnterpriseRequest)
    }
}
