/*
 * Performs the three network calls for internal transfers. Each domain request is mapped to a DTO,
 * wrapped in an ApiRequest and run against a named endpoint. A successful response is mapped back
 * to a domain model. The list, cache and pending-sign calls have no remote counterpart, so they
 * return Error or do nothing. Every network call runs inside runBlocking, so the calling thread
 * waits until the request finishes.
 */
package com.gallevia.data.internaltransfer.remote

import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import com.gallevia.data.internaltransfer.DataSource
import com.gallevia.data.internaltransfer.remote.dto.InbankCommissionDTO
import com.gallevia.data.internaltransfer.remote.dto.InbankTransfersInitWrapperDTO
import com.gallevia.data.internaltransfer.remote.dto.InternalTransferResultDTO
import com.gallevia.data.internaltransfer.remote.mapper.transform
import com.gallevia.data.internaltransfer.remote.mapper.transformToInternalTransferCommission
import com.gallevia.domain.internaltransfer.model.Commission
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitRequest
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitWrapper
import com.gallevia.domain.internaltransfer.model.InternalTransfer
import com.gallevia.domain.internaltransfer.model.InternalTransferResult
import com.gallevia.integration.SendMoneyIntegrator
import com.gallevia.presentation.common.model.TransferibleWrapper
import kotlinx.coroutines.runBlocking

/**
 * This class keeps no state. Each call builds a fresh ApiRequest and ApiService.
 */
internal class RemoteDataSource : DataSource {

    /**
     * The lists come from the cache source instead, so this side always returns Error.
     */
    override fun getSourceTransferableList(): Result<List<TransferibleWrapper>> = Result.Error()

    override fun getDestinationTransferableList(): Result<List<TransferibleWrapper>> = Result.Error()

    override fun getClientContractId(): String {
        return SendMoneyIntegrator.INSTANCE?.getClientContractId() ?: ""
    }

    /**
     * Both calls are empty because this class holds no local state to clear or count.
     */
    override fun clearCache() {}

    override fun incrementContractPendingSigns() {}

    override fun checkInternalTransferCommission(
        internalTransfer: InternalTransfer
    ): Result<Commission> = runBlocking {
        val request = ApiRequest(internalTransfer.transformToInternalTransferCommission())
        // The response is parsed into InbankCommissionDTO. On success the DTO is mapped to a
        // Commission. An Error is returned unchanged.
        when (val result = ApiService(request, InbankCommissionDTO::class.java)
            .runEndpoint(ENDPOINT_CHECK_INTERNAL_TRANSFER_COMMISSION)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    override fun executeInternalTransfer(
        internalTransfer: InternalTransfer
    ): Result<InternalTransferResult> = runBlocking {
        val request = ApiRequest(internalTransfer.transform())
        // Has the same shape as the commission check, but uses the full transfer mapping and the
        // execute endpoint.
        when (val result = ApiService(request, InternalTransferResultDTO::class.java)
            .runEndpoint(ENDPOINT_EXECUTE_INTERNAL_TRANSFER)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    override fun getInbankTransfersInit(
        inbankTransfersInitRequest: InbankTransfersInitRequest
    ): Result<InbankTransfersInitWrapper> = runBlocking {
        val request = ApiRequest(inbankTransfersInitRequest.transform())
        // The init request is mapped to a DTO, and on success the wrapper DTO is mapped to the
        // domain wrapper.
        when (val result = ApiService(request, InbankTransfersInitWrapperDTO::class.java)
            .runEndpoint(ENDPOINT_GET_INBANKTRANSFERS_INIT)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    /**
     * These are the endpoint names given to runEndpoint, one for each network call above.
     */
    companion object {
        const val ENDPOINT_CHECK_INTERNAL_TRANSFER_COMMISSION =
            "EmpresaAltaTraspasoComision"
        const val ENDPOINT_EXECUTE_INTERNAL_TRANSFER =
            "EmpresaAltaTraspaso"
        const val ENDPOINT_GET_INBANKTRANSFERS_INIT =
            "EmpresaAltaTraspasoInit"
    }
}
