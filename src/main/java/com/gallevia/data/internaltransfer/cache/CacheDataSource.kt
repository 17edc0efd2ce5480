/*
 * Serves transferable lists and pending-sign updates from the SendMoneyIntegrator singleton, and
 * clears the injected CacheProvider. It has no network access. The three transfer operations
 * return Result.Error.
 */
package com.gallevia.data.internaltransfer.cache

import com.elroro.core.Result
import com.elroro.core.providers.CacheProvider
import com.gallevia.data.internaltransfer.DataSource
import com.gallevia.domain.internaltransfer.model.Commission
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitRequest
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitWrapper
import com.gallevia.domain.internaltransfer.model.InternalTransfer
import com.gallevia.domain.internaltransfer.model.InternalTransferResult
import com.gallevia.integration.SendMoneyIntegrator
import com.gallevia.presentation.common.model.TransferibleWrapper

internal class CacheDataSource(private val cache: CacheProvider) : DataSource {

    override fun getSourceTransferableList(): Result<List<TransferibleWrapper>> {
        // A missing integrator instance and an empty list both become Result.Error. For example,
        // zero source accounts yields Error, not Response(emptyList()), so callers cannot tell the
        // two cases apart.
        return SendMoneyIntegrator.INSTANCE?.getOriginTransferibles()
            ?.let { if (it.isEmpty()) Result.Error() else Result.Response(it) }
            ?: Result.Error()
    }

    /**
     * Uses the same empty-or-missing rule as the source list.
     */
    override fun getDestinationTransferableList(): Result<List<TransferibleWrapper>> {
        return SendMoneyIntegrator.INSTANCE?.getDestinationTransferibles()
            ?.let { if (it.isEmpty()) Result.Error() else Result.Response(it) }
            ?: Result.Error()
    }

    override fun getClientContractId(): String {
        return SendMoneyIntegrator.INSTANCE?.getClientContractId() ?: ""
    }

    override fun clearCache() {
        // Empties only the injected provider. The integrator lists read above are not touched
        // here.
        cache.clearCache()
    }

    override fun incrementContractPendingSigns() {
        // This silently does nothing when no integrator instance exists.
        SendMoneyIntegrator.INSTANCE?.incrementContractPendingSigns()
    }

    /**
     * The repository sends this call to the remote source, so this Error return is never reached
     * through it.
     */
    override fun checkInternalTransferCommission(internalTransfer: InternalTransfer): Result<Commission> {
        return Result.Error()
    }

    override fun executeInternalTransfer(internalTransfer: InternalTransfer): Result<InternalTransferResult> {
        return Result.Error()
    }

    override fun getInbankTransfersInit(inbankTransfersInitRequest: InbankTransfersInitRequest): Result<InbankTransfersInitWrapper> {
        return Result.Error()
    }
}
