/*
 * Use case that forwards an enterprise contract log request to the data source and passes back the
 * Result it returns unchanged.
 */
package com.braroto.features.contractselector.domain

import com.braroto.features.contractselector.data.ContractsDataSource
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLog
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLogRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

class SendContractStats (private val repository: ContractsDataSource) : UseCase<EnterpriseContractLog, SendContractStats.Params>() {

    override suspend fun run(params: Params): Result<EnterpriseContractLog> =
            repository.sendContractStats(params.enterpriseContractLogRequest)

    /**
     * Params only wraps the request; the field is internal, so only code in the same module can
     * read it.
     */
    class Params (internal val enterpriseContractLogRequest: EnterpriseContractLogRequest)
}
