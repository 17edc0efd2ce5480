/*
 * Stores the financing list under one fixed key in the CoreUtils cache and serves it back as a
 * Result. Saving merges into the stored wrapper: new items are appended and the pagination id is
 * replaced with the latest page's. The stored list grows page by page until clearCache removes the
 * key.
 */
package com.braroto.empresas.financiacion.data.cache

import com.braroto.empresas.financiacion.data.DataSource
import com.braroto.empresas.financiacion.domain.model.FinancingRequest
import com.braroto.empresas.financiacion.domain.model.wrappers.FinancingWrapper
import com.braroto.empresas.financiacion.provider.FinancingEnterpriseProvider
import com.elroro.core.Result
import com.elroro.coreutils.CoreUtils

class CacheDataSource(private val financingEnterpriseProvider: FinancingEnterpriseProvider) :
    DataSource {

    override fun getFinancingList(financingRequest: FinancingRequest): Result<FinancingWrapper> {
        // A missing entry becomes an Error with no details, which sends Repository to the remote
        // source.
        getCacheFinancingList()?.let {
            return Result.Response(it)
        }
        return Result.Error()
    }

    override fun saveFinancingList(financingWrapper: FinancingWrapper) {
        getCacheFinancingList()?.let {
            // If the stored wrapper has a null financingList, the new items are dropped, but the
            // pagination id is still updated.
            it.financingList?.let { financingList ->
                financingList.addAll(financingWrapper.financingList ?: mutableListOf())
            }
            it.paginationId = financingWrapper.paginationId
            CoreUtils.cache().save(CACHE_TAG_FINANCING_LIST, it)
            return
        }
        CoreUtils.cache().save(CACHE_TAG_FINANCING_LIST, financingWrapper)
    }

    private fun getCacheFinancingList(): FinancingWrapper? =
        CoreUtils.cache().get(CACHE_TAG_FINANCING_LIST, FinancingWrapper::class.java)

    override fun clearCache() {
        CoreUtils.cache().remove(CACHE_TAG_FINANCING_LIST)
    }

    override fun getClientContractId(): String =
        financingEnterpriseProvider.getClientContractId()

    companion object {
        const val CACHE_TAG_FINANCING_LIST = "CACHE_TAG_FINANCING_LIST"
    }
}
