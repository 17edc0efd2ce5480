/*
 * Fetches the financing list over the network: the domain FinancingRequest is mapped to request
 * parameters, wrapped in an ApiRequest and run through an ApiService that reads the reply as a
 * FinancingWrapperDTO, which is then mapped back to the domain FinancingWrapper. The
 * cache-clearing and saving methods do nothing here.
 */
package com.braroto.empresas.financiacion.data.remote

import com.braroto.empresas.financiacion.data.DataSource
import com.braroto.empresas.financiacion.data.remote.dto.wrappers.FinancingWrapperDTO
import com.braroto.empresas.financiacion.data.remote.mapper.transform
import com.braroto.empresas.financiacion.domain.model.FinancingRequest
import com.braroto.empresas.financiacion.domain.model.wrappers.FinancingWrapper
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import kotlinx.coroutines.runBlocking

class RemoteDataSource : DataSource {

    override fun getClientContractId(): String = ""

    override fun getFinancingList(financingRequest: FinancingRequest): Result<FinancingWrapper> {
        // runBlocking holds the calling thread until the endpoint call finishes, so callers get a
        // finished Result rather than a suspension.
        return runBlocking {
            val requestParams = financingRequest.transform()
            val request = ApiRequest(requestParams)
            val service = ApiService(request, FinancingWrapperDTO::class.java)
            service.runEndpoint(ENDPOINT_ENTERPRISE_FINANCING).run {
                // Errors pass through unchanged; response data, of the FinancingWrapperDTO class
                // handed to ApiService, is mapped to the domain model.
                when (this) {
                    is Result.Response -> Result.Response(this.data.transform())
                    is Result.Error -> this
                }
            }
        }
    }

    override fun clearCache() {
        // Remote doesn't need implementation
    }

    override fun saveFinancingList(financingWrapper: FinancingWrapper) {
        // Remote doesn't need implementation
    }

    companion object {
        /**
         * Endpoint name handed to runEndpoint for the financing request.
         */
        const val ENDPOINT_ENTERPRISE_FINANCING = "EmpresaPosicionFinanciacion"
    }
}
