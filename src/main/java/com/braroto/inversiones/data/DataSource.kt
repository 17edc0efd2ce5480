/*
 * Declares the operations one source of broker URLs, the client contract id and investments must
 * offer. Repository uses it twice, as a remote source and as a cache source.
 */
package com.braroto.inversiones.data

import com.braroto.inversiones.domain.model.BrokerUrl
import com.braroto.inversiones.domain.model.BrokerUrlRequest
import com.braroto.inversiones.domain.model.InvestmentRequest
import com.braroto.inversiones.domain.model.wrappers.InvestmentWrapper
import com.elroro.core.Result

interface DataSource {

    /**
     * Repository calls this only on the cache source, then passes the returned request to the
     * remote source's getBrokerUrl.
     */
    fun fillBrokerUrlRequest(brokerUrlRequest: BrokerUrlRequest): BrokerUrlRequest
    fun getBrokerUrl(brokerUrlRequest: BrokerUrlRequest): Result<BrokerUrl>

    fun getClientContractId() : String

    fun getInvestments(investmentRequest: InvestmentRequest): Result<InvestmentWrapper>

    fun clearCache()

    fun saveInvestments(investmentWrapper: InvestmentWrapper)
}
