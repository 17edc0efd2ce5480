/*
 * Reaches the server for one operation only. It sends a contract log request and maps the reply,
 * while the other members return errors or do nothing. The request is mapped to a DTO and run
 * against the named endpoint, and the answering DTO is mapped back to the presentation model.
 */
package com.braroto.features.contractselector.data.remote

import com.braroto.features.contractselector.data.ContractsDataSource
import com.braroto.features.contractselector.data.remote.mapper.transform
import com.braroto.features.contractselector.data.remote.model.EnterpriseContractLogDTO
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLog
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.ClientContract
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import kotlinx.coroutines.runBlocking

class RemoteContractsDataSource : ContractsDataSource {

    override fun getContracts(): Result<List<ClientContract>> =
        Result.Error()

    override fun clearCache() {
        //Left blank on purpose
    }

    override fun saveContract(clientContract: ClientContract): Result<ClientContract> =
        Result.Error()

    override fun sendContractStats(enterpriseContractLogRequest: EnterpriseContractLogRequest): Result<EnterpriseContractLog> =
        runBlocking {
            val request = enterpriseContractLogRequest.transform()
            val result = ApiService(
                ApiRequest(request),
                EnterpriseContractLogDTO::class.java
            ).runEndpoint(ENDPOINT_CONTRACT_LOGIN_ENTERPRISE)
            // Only a Response's data is transformed. An Error is returned unchanged, so the caller
            // sees it exactly as the endpoint call produced it.
            when (result) {
                is Result.Response -> Result.Response(result.data.transform())
                is Result.Error -> result
            }
        }

    companion object {
        const val ENDPOINT_CONTRACT_LOGIN_ENTERPRISE = "EmpresaLoginContrato"
    }

}
