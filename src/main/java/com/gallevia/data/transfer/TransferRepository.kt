/*
 * Routes transfer calls between two data sources. Locally held data (source transferables,
 * contract id, pending-sign counter, cache clearing) comes from the cache source, and every
 * enterprise transfer step goes to the remote source. Performing a transfer is the one method that
 * uses both, touching the cache after the remote call returns.
 */
package com.gallevia.data.transfer

import com.elroro.core.Result
import com.gallevia.domain.transfer.model.CommissionEnterprise
import com.gallevia.domain.transfer.model.CommissionEnterpriseRequest
import com.gallevia.domain.transfer.model.InitTransferEnterprise
import com.gallevia.domain.transfer.model.InitTransferEnterpriseCreated
import com.gallevia.domain.transfer.model.TransferEnterprise
import com.gallevia.domain.transfer.model.TransferEnterpriseRequest
import com.gallevia.domain.transfer.model.TransferPayerEnterprise
import com.gallevia.domain.transfer.model.TransferPayerEnterpriseRequest
import com.gallevia.domain.transfer.model.TransferPeriodicitiesRequest
import com.gallevia.domain.transfer.model.TransferPeriodicitiesWrapper
import com.gallevia.presentation.common.model.TransferibleWrapper

/**
 * Both constructor parameters have the TransferDataSource type, so swapping them at construction
 * still compiles but reverses the routing.
 */
class TransferRepository(
    private val remoteDataSource: TransferDataSource,
    private val cacheDataSource: TransferDataSource
) : TransferDataSource {
    override fun getSourceTransferableList(): Result<List<TransferibleWrapper>> {
        return cacheDataSource.getSourceTransferableList()
    }

    override fun getClientContractId(): String {
        return cacheDataSource.getClientContractId()
    }

    override fun incrementContractPendingSigns() {
        return cacheDataSource.incrementContractPendingSigns()
    }

    override fun getPayerList(transferPayerEnterpriseRequest: TransferPayerEnterpriseRequest): Result<TransferPayerEnterprise> {
        return remoteDataSource.getPayerList(transferPayerEnterpriseRequest)
    }

    override fun getTransferPeriodicities(transferPeriodicitiesRequest: TransferPeriodicitiesRequest): Result<TransferPeriodicitiesWrapper> {
        return remoteDataSource.getTransferPeriodicities(transferPeriodicitiesRequest)
    }

    override fun calculateCommissionTransferEnterprise(commissionEnterpriseRequest: CommissionEnterpriseRequest): Result<CommissionEnterprise> {
        return remoteDataSource.calculateCommissionTransferEnterprise(commissionEnterpriseRequest)
    }

    override fun initEnterpriseTransfer(initTransferEnterprise: InitTransferEnterprise): Result<InitTransferEnterpriseCreated> {
        return remoteDataSource.initEnterpriseTransfer(initTransferEnterprise)
    }

    override fun performEnterpriseTransfer(transferEnterpriseRequest: TransferEnterpriseRequest): Result<TransferEnterprise> {
        // The remote call runs first, and its result is returned unchanged whatever happens to the
        // cache afterwards.
        val result = remoteDataSource.performEnterpriseTransfer(transferEnterpriseRequest)
        // Clearing happens on every outcome, including errors, so cached data is dropped even when
        // the transfer failed.
        clearCache()
        // The pending-sign counter grows only for a successful Response with the ENVIAR_A_BUZON
        // operation code, and only after the clear has run.
        if (result is Result.Response && transferEnterpriseRequest.selectedOperation == "ENVIAR_A_BUZON") {
            incrementContractPendingSigns()
        }
        return result
    }

    override fun clearCache() {
        return cacheDataSource.clearCache()
    }
}
