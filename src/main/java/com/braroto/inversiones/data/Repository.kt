/*
 * Serves the domain repository contract from two DataSource instances. The contract id and request
 * filling come from the cache, and broker URLs come from the remote source after the cache fills
 * the request. Investments come from the cache unless a pagination id or a non-Response cache
 * result sends the call to the remote source, whose Response is then cached.
 */
package com.braroto.inversiones.data

import com.braroto.inversiones.domain.contract.DomainContract
import com.braroto.inversiones.domain.model.BrokerUrl
import com.braroto.inversiones.domain.model.BrokerUrlRequest
import com.braroto.inversiones.domain.model.InvestmentRequest
import com.braroto.inversiones.domain.model.wrappers.InvestmentWrapper
import com.elroro.core.Result

class Repository(
    private val remoteDataSource: DataSource,
    private val cacheDataSource: DataSource
) : DomainContract.RepositoryInterface {

    override fun clearCache() {
        cacheDataSource.clearCache()
    }

    override fun fillBrokerUrlRequest(brokerUrlRequest: BrokerUrlRequest): BrokerUrlRequest =
        cacheDataSource.fillBrokerUrlRequest(brokerUrlRequest)

    override fun getBrokerUrl(brokerUrlRequest: BrokerUrlRequest): Result<BrokerUrl> =
        remoteDataSource.getBrokerUrl(fillBrokerUrlRequest(brokerUrlRequest))

    override fun getClientContractId(): String = cacheDataSource.getClientContractId()

    override fun getInvestments(investmentRequest: InvestmentRequest): Result<InvestmentWrapper> {
        var result = cacheDataSource.getInvestments(investmentRequest)

        // A null or empty paginationId with a cached Response returns the cached result. Any other
        // case queries the remote source, so later pages never come from the cache.
        if (!investmentRequest.paginationId.isNullOrEmpty() || result !is Result.Response) {
            result = remoteDataSource.getInvestments(investmentRequest)

            if (result is Result.Response)
                saveInvestments(result.data)
        }
        return result
    }

    override fun saveInvestments(investmentWrapper: InvestmentWrapper) {
        cacheDataSource.saveInvestments(investmentWrapper)
    }
}
