/*
 * Declares the repository operations the domain layer relies on: fetching investments and a broker
 * URL, each wrapped in Result, plus completing a broker URL request, reading the client contract
 * id, saving investments and clearing the cache.
 */
package com.braroto.inversiones.domain.contract

import com.braroto.inversiones.domain.model.BrokerUrl
import com.braroto.inversiones.domain.model.BrokerUrlRequest
import com.braroto.inversiones.domain.model.InvestmentRequest
import com.braroto.inversiones.domain.model.wrappers.InvestmentWrapper
import com.elroro.core.Result

class DomainContract {
    interface RepositoryInterface {
        fun getInvestments(investmentRequest: InvestmentRequest): Result<InvestmentWrapper>
        fun getBrokerUrl(brokerUrlRequest: BrokerUrlRequest): Result<BrokerUrl>
        /**
         * Unlike the fetches, this returns a plain request, so it declares no failure path.
         */
        fun fillBrokerUrlRequest(brokerUrlRequest: BrokerUrlRequest): BrokerUrlRequest
        fun getClientContractId(): String
        fun saveInvestments(investmentWrapper: InvestmentWrapper)
        fun clearCache()
    }
}
