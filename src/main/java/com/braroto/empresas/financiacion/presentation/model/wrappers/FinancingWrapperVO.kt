/*
 * Bundles a list of financing items with an optional pagination id and an update flag.
 */
package com.braroto.empresas.financiacion.presentation.model.wrappers

import com.braroto.empresas.financiacion.presentation.model.FinancingVO

data class FinancingWrapperVO(
    val financingVOList: List<FinancingVO?>,
    val paginationId: String? = null,
    val isUpdate: Boolean
)
