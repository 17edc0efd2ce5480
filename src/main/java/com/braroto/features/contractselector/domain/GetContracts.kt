/*
 * Use case that ignores its empty Params and returns whatever Result the contracts data source
 * gives for the list of client contracts.
 */
package com.braroto.features.contractselector.domain

import com.braroto.features.contractselector.data.ContractsDataSource
import com.braroto.login.domain.enterprise.model.ClientContract
import com.elroro.core.Result
import com.elroro.core.UseCase

class GetContracts(val repository: ContractsDataSource) : UseCase<List<ClientContract>, GetContracts.Params>() {
    override suspend fun run(params: Params): Result<List<ClientContract>> = repository.getContracts()

    class  Params
}
