/*
 * Serves investment data from a single app cache entry stored under CACHE_TAG_INVESTMENT, and
 * fills broker URL requests from stored preferences and the enterprise provider. getInvestments
 * reads that entry, saveInvestments merges new pages into it, and clearCache removes it, so pages
 * keep piling up across saves until the entry is cleared. getBrokerUrl always returns Result.Error
 * here.
 */
package com.braroto.inversiones.data.cache

import com.braroto.inversiones.data.DataSource
import com.braroto.inversiones.domain.model.BrokerUrl
import com.braroto.inversiones.domain.model.BrokerUrlRequest
import com.braroto.inversiones.domain.model.InvestmentRequest
import com.braroto.inversiones.domain.model.wrappers.InvestmentWrapper
import com.braroto.inversiones.provider.InvestmentEnterpriseProvider
import com.elroro.core.Result
import com.elroro.coreutils.CoreUtils

class CacheDataSource(private val investmentEnterpriseProvider: InvestmentEnterpriseProvider): DataSource {

    companion object {
        const val CACHE_TAG_INVESTMENT = "CACHE_TAG_INVESTMENT"
    }

    private fun getCacheInvestments(): InvestmentWrapper? {
        return CoreUtils.cache().get(CACHE_TAG_INVESTMENT, InvestmentWrapper::class.java)
    }

    override fun clearCache() {
        CoreUtils.cache().remove(CACHE_TAG_INVESTMENT)
    }

    /**
     * Changes the passed request in place and returns that same instance. cgid comes from the
     * "NACTIVA" preference form, and the ids come from the provider.
     */
    override fun fillBrokerUrlRequest(brokerUrlRequest: BrokerUrlRequest): BrokerUrlRequest {
        brokerUrlRequest.apply {
            cgid = CoreUtils.preferences().getForm("NACTIVA")
            clientId = investmentEnterpriseProvider.getClientId()
            clientContractId = investmentEnterpriseProvider.getClientContractId()
            contractId = investmentEnterpriseProvider.getContractId()
            clientNumber = investmentEnterpriseProvider.getClientNumber()
        }
        return brokerUrlRequest
    }

    override fun getBrokerUrl(brokerUrlRequest: BrokerUrlRequest): Result<BrokerUrl> {
        return Result.Error()
    }

    override fun getClientContractId(): String {
        return investmentEnterpriseProvider.getClientContractId()
    }

    /**
     * A cache miss (no stored wrapper) gives a Result.Error, not an empty wrapper.
     */
    override fun getInvestments(investmentRequest: InvestmentRequest): Result<InvestmentWrapper> {
        getCacheInvestments()?.let {
            return Result.Response(it)
        }?: run {
            return Result.Error()
        }
    }

    /**
     * Adds the new page's items to the stored list and replaces its paginationId. Example: 10
     * stored items plus a 5-item page gives 15 items with the newer paginationId. With no stored
     * entry, the incoming wrapper is saved as is. Saving the same page twice stores its items
     * twice.
     */
    override fun saveInvestments(investmentWrapper: InvestmentWrapper) {
        val wrapperToSave = getCacheInvestments()?.also { cache ->
            cache.investmentList.addAll(investmentWrapper.investmentList)
            cache.paginationId = investmentWrapper.paginationId
        }?: investmentWrapper
        CoreUtils.cache().save(CACHE_TAG_INVESTMENT, wrapperToSave)
    }
}
