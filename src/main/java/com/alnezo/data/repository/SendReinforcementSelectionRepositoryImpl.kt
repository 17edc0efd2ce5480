/*
 * Implements the domain repository contract for sending a reinforcement selection by delegating
 * each call to an injected DataSource.
 */
package com.alnezo.data.repository

import com.alnezo.data.DataSource
import com.alnezo.domain.contract.DomainContract
import com.alnezo.domain.model.ReinforcementSelection
import com.elroro.core.Result

class SendReinforcementSelectionRepositoryImpl(
    val remoteDataSource: DataSource
) : DomainContract.SendReinforcementSelectionRepository {

    override fun sendSelection(selection: ReinforcementSelection, deviceId: String): Result<Any> {
        // Nothing is mapped, retried or cached here, so the DataSource's Result is returned as is.
        return remoteDataSource.sendSelection(selection, deviceId)
    }
}
