/*
 * Sends each internal-transfer call to the remote or the cache data source. Commission checks,
 * transfer execution and init data go over the network. Transferable lists and cache housekeeping
 * go to the cache source. Executing a transfer is the one call that also touches local state:
 * afterwards it clears the cache and may increment the pending-signature count.
 */
package com.gallevia.data.internaltransfer

import com.elroro.core.Result
import com.gallevia.domain.internaltransfer.model.Commission
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitRequest
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitWrapper
import com.gallevia.domain.internaltransfer.model.InternalTransfer
import com.gallevia.domain.internaltransfer.model.InternalTransferResult
import com.gallevia.integration.SendMoneyIntegrator
import com.gallevia.presentation.common.model.TransferibleWrapper

/**
 * Both sources are DataSource instances. The repository relies on each call going to the source
 * that answers it, because the other one returns Result.Error.
 */
internal class InternalTransferRepository(
    private val remoteDataSource: DataSource,
    private val cacheDataSource: DataSource
) : DataSource {

    override fun checkInternalTransferCommission(
        internalTransfer: InternalTransfer
    ): Result<Commission> =
        remoteDataSource.checkInternalTransferCommission(internalTransfer)

    override fun executeInternalTransfer(
        internalTransfer: InternalTransfer
    ): Result<InternalTransferResult> {
        return remoteDataSource.executeInternalTransfer(internalTransfer)
            .also {
                // This runs after every execution, failed or not, so the cache provider is emptied
                // even when the transfer returns Result.Error.
                clearCache()
                // A transfer sent to the signing mailbox leaves one more signature pending
                if (it is Result.Response && internalTransfer.selectedOperation == "ENVIAR_A_BUZON") {
                    incrementContractPendingSigns()
                }
            }
    }

    override fun getInbankTransfersInit(
        inbankTransfersInitRequest: InbankTransfersInitRequest
    ): Result<InbankTransfersInitWrapper> =
        remoteDataSource.getInbankTransfersInit(inbankTransfersInitRequest)

    /**
     * Only the cache source produces these lists. The remote source always answers Error for them.
     */
    override fun getSourceTransferableList(): Result<List<TransferibleWrapper>> =
        cacheDataSource.getSourceTransferableList()

    override fun getDestinationTransferableList(): Result<List<TransferibleWrapper>> =
        cacheDataSource.getDestinationTransferableList()

    override fun getClientContractId(): String {
        // Returns an empty string when no integrator instance is set, rather than throwing.
        return SendMoneyIntegrator.INSTANCE?.getClientContractId() ?: ""
    }

    override fun clearCache() {
        cacheDataSource.clearCache()
    }

    override fun incrementContractPendingSigns() {
        cacheDataSource.incrementContractPendingSigns()
    }
}
