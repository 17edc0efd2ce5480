/*
 * Every remote enterprise-transfer operation follows the same pattern. The domain request is
 * converted to a DTO with transform and wrapped in an ApiRequest. It is then run against a named
 * endpoint, with the expected response DTO class, and runBlocking holds the calling thread until
 * the result arrives. A Result.Response has its DTO mapped back to the domain model, while a
 * Result.Error is returned unchanged. Cache clearing and pending-sign counting do nothing, the
 * transferable list always fails, and the contract id is always empty.
 */
package com.gallevia.data.transfer.remote

import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.ApiServiceTalratia
import com.elroro.core.Result
import com.gallevia.data.transfer.TransferDataSource
import com.gallevia.data.transfer.remote.dto.InitTransferEnterpriseDTO
import com.gallevia.data.transfer.remote.dto.TransferCommissionDTO
import com.gallevia.data.transfer.remote.dto.TransferEnterpriseDTO
import com.gallevia.data.transfer.remote.dto.TransferPayerEnterpriseResponseDTO
import com.gallevia.data.transfer.remote.dto.TransferPeriodicitiesWrapperDTO
import com.gallevia.data.transfer.remote.mapper.transform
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
import kotlinx.coroutines.runBlocking

    @Suppress("UNCHECKED_CAST")
    class RemoteTransferDataSource : TransferDataSource {
    /**
     * Runs the payer-list request and converts the TransferPayerEnterpriseResponseDTO it gets back
     * into a TransferPayerEnterprise. Because of runBlocking, calling this on a thread that must
     * stay responsive stalls that thread for the whole network round trip.
     */
    override fun getPayerList(transferPayerEnterpriseRequest: TransferPayerEnterpriseRequest): Result<TransferPayerEnterprise> = runBlocking {
        // The Error branch returns the very same object the service produced, so whatever error
        // detail it carries reaches the caller without any mapping.
        when (val result =
            ApiService(
                ApiRequest(data = transferPayerEnterpriseRequest.transform()),
                TransferPayerEnterpriseResponseDTO::class.java
            ).runEndpoint(ENDPOINT_GET_PAYER_LIST)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    /**
     * Same flow as the payer list, but it sends the transformed InitTransferEnterprise and maps an
     * InitTransferEnterpriseDTO into InitTransferEnterpriseCreated.
     */
    override fun initEnterpriseTransfer(initTransferEnterprise: InitTransferEnterprise): Result<InitTransferEnterpriseCreated> = runBlocking {
        when (val result =
            ApiService(
                ApiRequest(data = initTransferEnterprise.transform()),
                InitTransferEnterpriseDTO::class.java
            ).runEndpoint(ENDPOINT_INIT_TRANSFER_ENTERPRISE)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    /**
     * Only the two operation codes in the companion pick ApiServiceTalratia; any other value uses
     * plain ApiService against the same endpoint, with the same response class.
     */
    override fun performEnterpriseTransfer(transferEnterpriseRequest: TransferEnterpriseRequest): Result<TransferEnterprise> = runBlocking {
        // The request is built once and shared by both branches below, so either service receives
        // an identical payload; the operation code is read from the transformed DTO, not from the
        // domain request.
        val request = ApiRequest(transferEnterpriseRequest.transform())
        // Signed operations go through the Talratia-protected service
        when {
            // The comparison is exact and case-sensitive: an operationCode of
            // FIRMAR_Y_ENVIAR_A_BUZON takes the first branch, while the same text in lower case,
            // or null, falls to the else branch.
            request.data.operationCode == CODE_EXECUTE_OPERATION_TALRATIA ||
                    request.data.operationCode == CODE_SEND_OPERATION_TALRATIA -> ApiServiceTalratia(
                request,
                TransferEnterpriseDTO::class.java
            ).runEndpoint(
                ENDPOINT_PERFORM_ENTERPRISE_TRANSFER
            )
            else -> ApiService(
                request,
                TransferEnterpriseDTO::class.java
            ).runEndpoint(
                ENDPOINT_PERFORM_ENTERPRISE_TRANSFER
            )
        }.let { result ->
            when (result) {
                is Result.Response -> Result.Response(result.data.transform())
                is Result.Error -> result
            }
        }
    }

    /**
     * This source keeps no count of pending signatures, so the call has no effect.
     */
    override fun incrementContractPendingSigns() {
        //Do nothing
    }

    /**
     * Commission calculation: the transformed request goes to its own endpoint and a
     * TransferCommissionDTO is mapped into CommissionEnterprise.
     */
    override fun calculateCommissionTransferEnterprise(commissionEnterpriseRequest: CommissionEnterpriseRequest): Result<CommissionEnterprise> = runBlocking {
        when (val result =
            ApiService(
                ApiRequest(data = commissionEnterpriseRequest.transform()),
                TransferCommissionDTO::class.java
            ).runEndpoint(ENDPOINT_CALCULATE_TRANSFER_COMMISSION)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    /**
     * Fetches the available periodicities and maps the wrapper DTO into its domain wrapper, with
     * errors passed through as in the other calls.
     */
    override fun getTransferPeriodicities(transferPeriodicitiesRequest: TransferPeriodicitiesRequest): Result<TransferPeriodicitiesWrapper> = runBlocking {
        when (val result =
            ApiService(
                ApiRequest(data = transferPeriodicitiesRequest.transform()),
                TransferPeriodicitiesWrapperDTO::class.java
            ).runEndpoint(ENDPOINT_TRANSFER_PERIODICITIES)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    /**
     * There is no cache here, so clearing does nothing and a later call still goes to the network.
     */
    override fun clearCache() {
        //Do nothing
    }

    /**
     * Always fails without contacting any endpoint, so callers must handle the Error case to get
     * past this.
     */
    override fun getSourceTransferableList(): Result<List<TransferibleWrapper>> = Result.Error()

    override fun getClientContractId(): String {
        return ""
    }

    /**
     * The endpoint constants are the names passed to runEndpoint. The two operation codes must
     * match, character for character, the values that transform puts into operationCode.
     */
    companion object {
        const val ENDPOINT_GET_PAYER_LIST = "EmpresaAltaTransferenciaOrdenantes"
        const val ENDPOINT_PERFORM_ENTERPRISE_TRANSFER = "EmpresaAltaTransferencia"
        const val ENDPOINT_CALCULATE_TRANSFER_COMMISSION =
            "EmpresaAltaTransferenciaComision"
        const val ENDPOINT_INIT_TRANSFER_ENTERPRISE = "EmpresaAltaTransferenciaInit"
        const val ENDPOINT_TRANSFER_PERIODICITIES =
            "EmpresaAltaTransferenciaPeriodicidades"
        const val CODE_EXECUTE_OPERATION_TALRATIA = "FIRMAR_Y_EJECUTAR"
        const val CODE_SEND_OPERATION_TALRATIA = "FIRMAR_Y_ENVIAR_A_BUZON"
    }
    }
