/*
 * Fetches broker URLs and investment positions from two named backend endpoints, and blocks the
 * calling thread until each call ends. Each domain request is transformed into a DTO, wrapped in
 * ApiRequest, and sent through ApiService with the DTO class the response should decode to. A
 * successful response is transformed back into a domain model, and an error passes through
 * unchanged. The cache, request-filling and contract-id overrides keep no state here.
 */
package com.braroto.inversiones.data.remote

import com.braroto.inversiones.data.DataSource
import com.braroto.inversiones.data.remote.dto.BrokerUrlDTO
import com.braroto.inversiones.data.remote.dto.wrapper.InvestmentWrapperDTO
import com.braroto.inversiones.data.remote.mapper.transform
import com.braroto.inversiones.domain.model.BrokerUrl
import com.braroto.inversiones.domain.model.BrokerUrlRequest
import com.braroto.inversiones.domain.model.InvestmentRequest
import com.braroto.inversiones.domain.model.wrappers.InvestmentWrapper
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import kotlinx.coroutines.runBlocking

class RemoteDataSource: DataSource {

    companion object {
        const val ENDPOINT_GET_BROKER_URL = "EmpresaObtenerUrlOnBroker"
        const val ENDPOINT_GET_INVESTMENTS = "EmpresaPosicionInversiones"
    }

    override fun clearCache() {
        // Not implemented
    }

    override fun fillBrokerUrlRequest(brokerUrlRequest: BrokerUrlRequest): BrokerUrlRequest {
        // Ignores the argument and returns a new default request.
        return BrokerUrlRequest()
    }

    /**
     * runBlocking lets this non-suspending override wait for the endpoint call, holding the
     * caller's thread until the result arrives.
     */
    override fun getBrokerUrl(brokerUrlRequest: BrokerUrlRequest): Result<BrokerUrl> = runBlocking {
        ApiRequest(brokerUrlRequest.transform())
            .let { request ->
                ApiService(request, BrokerUrlDTO::class.java)
            }
            .runEndpoint(ENDPOINT_GET_BROKER_URL)
            .let { result ->
                when(result) {
                    is Result.Response -> Result.Response(result.data.transform())
                    is Result.Error -> result
                }
            }
    }

    override fun getClientContractId(): String {
        // Returns an empty string for every call.
        return ""
    }

    /**
     * Follows the same request and response path as getBrokerUrl, but uses the investments
     * endpoint and decodes into InvestmentWrapperDTO.
     */
    override fun getInvestments(investmentRequest: InvestmentRequest): Result<InvestmentWrapper> = runBlocking {
        ApiRequest(investmentRequest.transform())
            .let { request ->
                ApiService(request, InvestmentWrapperDTO::class.java)
            }
            .runEndpoint(ENDPOINT_GET_INVESTMENTS)
            .let { result ->
                when(result) {
                    is Result.Response -> Result.Response(result.data.transform())
                    is Result.Error -> result
                }
            }
    }

    override fun saveInvestments(investmentWrapper: InvestmentWrapper) {
        // Not implemented
    }
}
