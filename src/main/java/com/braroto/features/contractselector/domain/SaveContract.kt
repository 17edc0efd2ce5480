/*
 * Use case that saves the chosen client contract through the data source, then clears that
 * source's cache, and returns the save's Result unchanged.
 */
package com.braroto.features.contractselector.domain

import com.braroto.features.contractselector.data.ContractsDataSource
import com.braroto.login.domain.enterprise.model.ClientContract
import com.elroro.core.Result
import com.elroro.core.UseCase

class SaveContract (val cacheDataSource: ContractsDataSource) : UseCase<ClientContract, SaveContract.Params>() {

    /**
     * clearCache runs once saveContract returns, whatever Result it holds, because also does not
     * inspect the value.
     */
    override suspend fun run(params: Params): Result<ClientContract> =
            cacheDataSource.saveContract(params.clientContract).also {
                cacheDataSource.clearCache()
            }

    class Params(internal val clientContract: ClientContract)
}
