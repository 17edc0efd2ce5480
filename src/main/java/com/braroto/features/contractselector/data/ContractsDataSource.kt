/*
 * Declares the operations shared by the cache, remote and repository sources, so Repository can
 * stand in wherever one source is expected and hand each call to one of its two delegates.
 */
package com.braroto.features.contractselector.data

import com.braroto.features.contractselector.presentation.model.EnterpriseContractLog
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.ClientContract
import com.elroro.core.Result

interface ContractsDataSource {

    fun getContracts(): Result<List<ClientContract>>

    fun clearCache()

    fun saveContract(clientContract: ClientContract): Result<ClientContract>

    fun sendContractStats(enterpriseContractLogRequest: EnterpriseContractLogRequest): Result<EnterpriseContractLog>

}
