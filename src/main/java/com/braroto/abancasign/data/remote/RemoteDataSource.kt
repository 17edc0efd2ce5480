/*
 * Fetches and acts on signing operations through remote endpoints as the DataSource
 * implementation. Each network method converts its domain request with transform() and wraps it in
 * ApiRequest. It hands that to an ApiService, or to ApiServiceTalratia for signing, typed with the
 * DTO class the reply is parsed into, and runs one named endpoint from the companion object. A
 * Result.Response is mapped back to domain models, while a Result.Error is returned unchanged.
 * Each network call runs inside runBlocking, so callers wait for the reply, and the class keeps no
 * state between calls.
 */
package com.braroto.abancasign.data.remote

import com.braroto.abancasign.data.DataSource
import com.braroto.abancasign.data.remote.dto.CancelContractDTO
import com.braroto.abancasign.data.remote.dto.OperationDetailDTO
import com.braroto.abancasign.data.remote.dto.PendingSignResponseDTO
import com.braroto.abancasign.data.remote.dto.SignBoxEnterpriseResponseDTO
import com.braroto.abancasign.data.remote.dto.SignOperationResponseDTO
import com.braroto.abancasign.data.remote.mapper.transform
import com.braroto.abancasign.data.remote.mapper.transformPendingOperation
import com.braroto.abancasign.domain.model.CancelContractRequest
import com.braroto.abancasign.domain.model.CancelContractResponse
import com.braroto.abancasign.domain.model.OperationDetail
import com.braroto.abancasign.domain.model.OperationDetailRequest
import com.braroto.abancasign.domain.model.SignBoxEnterpriseRequest
import com.braroto.abancasign.domain.model.SignOperationRequest
import com.braroto.abancasign.domain.model.SignOperationResponse
import com.braroto.abancasign.domain.model.SignedOperationType
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.ApiServiceTalratia
import com.elroro.core.Result
import kotlinx.coroutines.runBlocking

/**
 * Has no fields, so every method works only from its argument and the companion's endpoint names.
 */
class RemoteDataSource : DataSource {

    override fun getOperationDetail(operationDetailRequest: OperationDetailRequest): Result<OperationDetail> {
        // runBlocking blocks the calling thread until runEndpoint completes, which lets this
        // non-suspending override return the Result directly.
        return runBlocking {
            val apiRequest = ApiRequest(operationDetailRequest.transform())
            val apiService = ApiService(apiRequest, OperationDetailDTO::class.java)
            // A Response carries an OperationDetailDTO that transform() turns into
            // OperationDetail. An Error is handed back as is, so failures reach the caller as
            // values rather than exceptions from this method.
            return@runBlocking when (val apiRequestResult = apiService.runEndpoint(ENDPOINT_GET_SIGN_DETAIL)) {
                is Result.Response -> Result.Response(apiRequestResult.data.transform())
                is Result.Error -> apiRequestResult
            }
        }
    }

    override fun getOperationsByType(signType: SignedOperationType): Result<SignedOperationType> {
        return Result.Error()
    }

    override fun saveOperationsByType(signType: SignedOperationType) {
    }

    /**
     * Empresas - Buzon de firma. Obtiene las operaciones que hay pendientes de firmar en la bandeja de entrada para
     * el usuario logado.
     *
     * @param signBoxEnterpriseRequest request con todos los datos para filtrar las peticiones
     * @return Result<SignedOperationType> con un SignedOperationType.Pending
     */
    override fun getPendingOperations(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): Result<SignedOperationType> {
        return runBlocking {
            val apiRequest = ApiRequest(signBoxEnterpriseRequest.transform())
            val apiService = ApiService(apiRequest, PendingSignResponseDTO::class.java)
            // On success, the reply's paginationId and operationList become a new
            // SignedOperationType.Pending. The list is converted with transformPendingOperation
            // rather than the transform used for signed and cancelled lists.
            return@runBlocking when (val apiRequestResult = apiService.runEndpoint(ENDPOINT_GET_PENDING_OPERATIONS)) {
                is Result.Response -> Result.Response(
                    SignedOperationType.Pending(
                        apiRequestResult.data.paginationId,
                        apiRequestResult.data.operationList.transformPendingOperation()
                    )
                )
                is Result.Error -> apiRequestResult
            }
        }
    }

    override fun decrementContractPendingSigns() {
    }

    override fun getOperations(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): Result<SignedOperationType> {
        // Read once, so the endpoint choice and the wrapper built from the reply test the same
        // value.
        val signType = signBoxEnterpriseRequest.signType
        if (signType is SignedOperationType.Pending) {
            // Pending requests use their own endpoint and PendingSignResponseDTO, so the code
            // below handles only Signed and every other type.
            return getPendingOperations(signBoxEnterpriseRequest)
        }
        // Any type other than Signed is queried as cancelled
        return runBlocking {
            val apiRequest = ApiRequest(signBoxEnterpriseRequest.transform())
            val apiService = ApiService(apiRequest, SignBoxEnterpriseResponseDTO::class.java)
            val endpoint = if (signType is SignedOperationType.Signed) {
                ENDPOINT_GET_SIGNED_OPERATIONS
            } else {
                ENDPOINT_GET_CANCELLED_OPERATIONS
            }
            // For example, a Signed request hits ENDPOINT_GET_SIGNED_OPERATIONS and yields
            // Signed(paginationId, list), both taken from the reply rather than the request. A
            // Cancelled request yields Cancelled in the same way through the cancelled endpoint.
            return@runBlocking when (val apiRequestResult = apiService.runEndpoint(endpoint)) {
                is Result.Response -> Result.Response(
                    if (signType is SignedOperationType.Signed) {
                        SignedOperationType.Signed(
                            apiRequestResult.data.paginationId,
                            apiRequestResult.data.operationList.transform()
                        )
                    } else {
                        SignedOperationType.Cancelled(
                            apiRequestResult.data.paginationId,
                            apiRequestResult.data.operationList.transform()
                        )
                    }
                )
                is Result.Error -> apiRequestResult
            }
        }
    }

    override fun signOperation(signOperationRequest: SignOperationRequest): Result<SignOperationResponse> {
        return runBlocking {
            val apiRequest = ApiRequest(signOperationRequest.transform())
            // Signing is the only call here made through ApiServiceTalratia instead of ApiService.
            val apiServiceTalratia = ApiServiceTalratia(apiRequest, SignOperationResponseDTO::class.java)
            // The reply is mapped like the other calls: the SignOperationResponseDTO is
            // transformed on success and an Error passes through untouched.
            return@runBlocking when (val apiRequestResult = apiServiceTalratia.runEndpoint(ENDPOINT_SIGN_OPERATION)) {
                is Result.Response -> Result.Response(apiRequestResult.data.transform())
                is Result.Error -> apiRequestResult
            }
        }
    }

    override fun fillAvailableOperationsToBeSignedRequest(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): SignBoxEnterpriseRequest {
        // Returns the same instance unchanged; no fields are filled in here.
        return signBoxEnterpriseRequest
    }

    /**
     * Empresas - Cancelar Contrato.
     *
     * @param request request con todos los datos para filtrar la petición
     * @return Result<CancelContractResponse>
     */
    override fun cancelContract(request: CancelContractRequest): Result<CancelContractResponse> {
        return runBlocking {
            val apiRequest = ApiRequest(request.transform())
            val apiService = ApiService(apiRequest, CancelContractDTO::class.java)
            // The CancelContractDTO reply is transformed into CancelContractResponse, and errors
            // come back unchanged.
            return@runBlocking when (val apiRequestResult = apiService.runEndpoint(ENDPOINT_CANCEL_CONTRACT)) {
                is Result.Response -> Result.Response(apiRequestResult.data.transform())
                is Result.Error -> apiRequestResult
            }
        }
    }

    override fun fillSignOperationRequest(signOperationRequest: SignOperationRequest): SignOperationRequest {
        return SignOperationRequest()
    }

    override fun fillCancelOperationRequest(request: CancelContractRequest): CancelContractRequest {
        return CancelContractRequest()
    }

    override fun getClientContractId(): String = ""

    override fun clearCache() {
    }

    override fun fillOperationDetailRequest(operationDetailRequest: OperationDetailRequest): OperationDetailRequest {
        // Builds a new request that keeps only isHistoric from the argument, while every other
        // field takes the constructor's defaults.
        return OperationDetailRequest(
            isHistoric = operationDetailRequest.isHistoric
        )
    }

    /**
     * Endpoint names passed to runEndpoint. Each network method uses exactly one, except
     * getOperations, which picks among the pending, signed and cancelled names by sign type.
     */
    companion object {

        const val ENDPOINT_GET_PENDING_OPERATIONS = "EmpresaBuzonFirma"
        const val ENDPOINT_GET_SIGNED_OPERATIONS = "EmpresaConsultaFirmasFirmadas"
        const val ENDPOINT_GET_CANCELLED_OPERATIONS = "EmpresaConsultaFirmasCanceladas"
        const val ENDPOINT_GET_SIGN_DETAIL = "EmpresaConsultaDetalleFirma"
        const val ENDPOINT_SIGN_OPERATION = "EmpresaFirmar"
        const val ENDPOINT_CANCEL_CONTRACT = "EmpresaCancelar"
    }
}
