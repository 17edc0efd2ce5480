/*
 * Combines a remote and a cache DataSource for financing lists, reading the cache first and
 * falling back to the network. Pagination requests always go remote. Each successful remote page
 * is passed to the cache, which appends it to what is stored. The contract id comes from the cache
 * source.
 */
package com.braroto.empresas.financiacion.data

import com.braroto.empresas.financiacion.domain.contract.DomainContract
import com.braroto.empresas.financiacion.domain.model.FinancingRequest
import com.braroto.empresas.financiacion.domain.model.wrappers.FinancingWrapper
import com.elroro.core.Result

class Repository(
    private val remoteDataSource: DataSource,
    private val cacheDataSource: DataSource
) : DomainContract.RepositoryInterface {

    override fun getFinancingList(financingRequest: FinancingRequest): Result<FinancingWrapper> {
        // An empty paginationId counts as a first-page request, the same as null.
        val isPagination = !financingRequest.paginationId.isNullOrEmpty()

        val infoFromCache = cacheDataSource.getFinancingList(financingRequest)

        // Example: a first load with an empty cache gets an Error, so it fetches remotely and
        // saves the result, and the next first load returns the cached wrapper.
        if (isPagination || infoFromCache !is Result.Response) {
            remoteDataSource.getFinancingList(financingRequest).also {
                if (it is Result.Response) {
                    saveFinancingList(it.data)
                }
                return it
            }
        } else {
            return infoFromCache
        }
    }

    override fun saveFinancingList(financingWrapper: FinancingWrapper) {
        cacheDataSource.saveFinancingList(financingWrapper)
    }

    override fun clearCache() {
        cacheDataSource.clearCache()
    }

    override fun getClientContractId(): String =
        cacheDataSource.getClientContractId()
}
