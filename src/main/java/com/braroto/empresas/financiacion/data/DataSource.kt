/*
 * Shared contract for the remote and cached financing sources: fetch a page as a Result, store a
 * wrapper, clear storage and return the contract id.
 */
package com.braroto.empresas.financiacion.data

import com.braroto.empresas.financiacion.domain.model.FinancingRequest
import com.braroto.empresas.financiacion.domain.model.wrappers.FinancingWrapper
import com.elroro.core.Result

interface DataSource {
    fun getFinancingList(financingRequest: FinancingRequest): Result<FinancingWrapper>
    fun saveFinancingList(financingWrapper: FinancingWrapper)
    fun clearCache()
    fun getClientContractId(): String
}
