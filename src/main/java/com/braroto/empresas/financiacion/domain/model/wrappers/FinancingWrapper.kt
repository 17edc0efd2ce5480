/*
 * Pairs a mutable list of financings with an optional, reassignable pagination id.
 */
package com.braroto.empresas.financiacion.domain.model.wrappers

import com.braroto.empresas.financiacion.domain.model.Financing

data class FinancingWrapper(val financingList: MutableList<Financing>, var paginationId: String? = null)
