/*
 * Bundles a list of possibly null investments with a nullable pagination id and an update flag
 * that defaults to false.
 */
package com.braroto.inversiones.presentation.model.wrappers

import com.braroto.inversiones.presentation.model.InvestmentVO

data class InvestmentWrapperVO (
    val investmentList: List<InvestmentVO?>,
    val paginationId: String?,
    val isUpdate: Boolean = false
)
