package com.gallevia.domain.transfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.transfer.TransferRepository
import com.gallevia.domain.transfer.model.TransferPayerEnterprise
import com.gallevia.domain.transfer.model.TransferPayerEnterpriseRequest

/**
 * Obtiene el listado con todos los posibles destinatarios de la transferencia a una empresa.
 * @property repository es el repositorio correspondiente.
 */
class GetPayerList constructor(private val repository: TransferRepository) :
    UseCase<TransferPayerEnterprise, GetPayerList.Params>() {

    class Params(internal val transferPayerEnterpriseRequest: TransferPayerEnterpriseRequest)

    override suspend fun run(params: Params): Result<TransferPayerEnterprise> {
        /**
         * apply sets the contract id on the caller's request and returns that same object, so the
         * contract lookup always runs before the payer list call.
         */
        return repository.getPayerList(params.transferPayerEnterpriseRequest.apply {
            clientContractId = repository.getClientContractId()
        })
    }
}
