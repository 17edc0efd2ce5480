/*
 * Declares the one contract that the repository, the cache source and the remote source all
 * implement. Calls that fetch data return a Result. The contract-id lookup and the two side-effect
 * calls return nothing of that kind. The repository implements it too, and hands each call to one
 * of two other implementations.
 */
package com.gallevia.data.internaltransfer

import com.elroro.core.Result
import com.gallevia.domain.internaltransfer.model.Commission
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitRequest
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitWrapper
import com.gallevia.domain.internaltransfer.model.InternalTransfer
import com.gallevia.domain.internaltransfer.model.InternalTransferResult
import com.gallevia.presentation.common.model.TransferibleWrapper

/**
 * Each implementation answers only the calls it serves. The rest return Result.Error or do
 * nothing.
 */
internal interface DataSource {
    fun checkInternalTransferCommission(
        internalTransfer: InternalTransfer
    ): Result<Commission>

    fun executeInternalTransfer(
        internalTransfer: InternalTransfer
    ): Result<InternalTransferResult>

    fun getInbankTransfersInit(
        inbankTransfersInitRequest: InbankTransfersInitRequest
    ): Result<InbankTransfersInitWrapper>

    fun getSourceTransferableList(): Result<List<TransferibleWrapper>>

    fun getDestinationTransferableList(): Result<List<TransferibleWrapper>>

    fun getClientContractId(): String

    fun clearCache()

    fun incrementContractPendingSigns()
}
