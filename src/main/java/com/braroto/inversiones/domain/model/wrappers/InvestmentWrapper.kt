/*
 * Holds a mutable list of investments together with an optional paginationId.
 */
package com.braroto.inversiones.domain.model.wrappers

import com.braroto.inversiones.domain.model.Investment

data class InvestmentWrapper(

        var investmentList: MutableList<Investment>,
        var paginationId: String? = null
)
