/*
 * Starts a transfer to an enterprise by stamping the repository's client contract id onto the
 * request. It then passes that request to initEnterpriseTransfer and returns its result.
 */
package com.gallevia.domain.transfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.transfer.TransferRepository
import com.gallevia.domain.transfer.model.InitTransferEnterprise
import com.gallevia.domain.transfer.model.InitTransferEnterpriseCreated

/**
 * Usecase para iniciar una transferencia a una empresa.
 * @property repository es el repositorio correspondiente.
 */
class InitEnterpriseTransfer constructor(private val repository: TransferRepository) :
    UseCase<InitTransferEnterpriseCreated, InitEnterpriseTransfer.Params>() {

    class Params(internal val initEnterpriseTransfer: InitTransferEnterprise)

    override suspend fun run(params: Params): Result<InitTransferEnterpriseCreated> {
        /**
         * Replaces any contractId the caller set, and changes the caller's own request object too.
         */
        params.initEnterpriseTransfer.contractId = repository.getClientContractId()
        return repository.initEnterpriseTransfer(params.initEnterpriseTransfer)
    }

}
