/*
 * Declares the repository operations the domain uses to fetch, save and clear financing data, plus
 * the client contract id.
 */
package com.braroto.empresas.financiacion.domain.contract

import com.braroto.empresas.financiacion.domain.model.FinancingRequest
import com.braroto.empresas.financiacion.domain.model.wrappers.FinancingWrapper
import com.elroro.core.Result

class DomainContract {

    interface RepositoryInterface{
        /**
         * Returns the wrapper inside a Result, while saving takes a wrapper and returns nothing.
         */
        fun getFinancingList(financingRequest: FinancingRequest): Result<FinancingWrapper>
        fun saveFinancingList(financingWrapper: FinancingWrapper)
        fun getClientContractId(): String
        fun clearCache()

    }

}
