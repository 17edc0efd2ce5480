/*
 * Acts as the single data source the use cases see, forwarding each call to exactly one delegate:
 * reads, saves and cache clearing go to the cache source, and stats go to the remote one.
 */
package com.braroto.features.contractselector.data

import com.braroto.features.contractselector.presentation.model.EnterpriseContractLog
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.ClientContract
import com.elroro.core.Result

class Repository(
    private val cacheContractsDataSource: ContractsDataSource,
    private val remoteDataSource: ContractsDataSource
) : ContractsDataSource {

    override fun getContracts(): Result<List<ClientContract>> =
        cacheContractsDataSource.getContracts()

    override fun clearCache() {
        cacheContractsDataSource.clearCache()
    }

    override fun saveContract(clientContract: ClientContract): Result<ClientContract> =
        cacheContractsDataSource.saveContract(clientContract)

    /**
     * The cache source's own sendContractStats returns an error, so this is the only path by which
     * stats reach the server.
     */
    override fun sendContractStats(enterpriseContractLogRequest: EnterpriseContractLogRequest): Result<EnterpriseContractLog> =
        remoteDataSource.sendContractStats(enterpriseContractLogRequest)
}
