/*
 * Serves contract data from the app-wide GlobalCache singleton. Reads copy its contract list,
 * saves set the current contract, and clearing is handed to the cache itself; sending stats is
 * left to the remote source.
 */
package com.braroto.features.contractselector.data.cache

import com.braroto.core.application.GlobalCache
import com.braroto.features.contractselector.data.ContractsDataSource
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLog
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.ClientContract
import com.elroro.core.Result

class CacheContractsDataSource : ContractsDataSource {

    override fun getContracts(): Result<List<ClientContract>> {
        // Callers get a new list rather than the cache's own collection. A null contractList gives
        // an empty list, not an error.
        val contracts = arrayListOf<ClientContract>().apply {
            GlobalCache.getInstance().contractList?.let { clientContracts -> addAll(clientContracts) }
        }
        return Result.Response(contracts)
    }

    override fun clearCache() {
        GlobalCache.getInstance().clearCache()
    }

    override fun saveContract(clientContract: ClientContract): Result<ClientContract> {
        GlobalCache.getInstance().setCurrentContract(clientContract)
        return Result.Response(clientContract)
    }

    /**
     * Always an error here. Repository sends stats through the remote source instead.
     */
    override fun sendContractStats(enterpriseContractLogRequest: EnterpriseContractLogRequest): Result<EnterpriseContractLog> =
        Result.Error()
}
