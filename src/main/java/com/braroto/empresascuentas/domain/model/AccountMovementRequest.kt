/*
 * Serializable data class holding the parameters of an account movement query, with mutable fields
 * so callers can fill it in step by step. The contract, response count and product are required;
 * pagination, search type, date range, order, concept and balance bounds default to null.
 */
package com.braroto.empresascuentas.domain.model

import java.io.Serializable

data class AccountMovementRequest(

    var clientContractId: String,
    var paginationId: String? = null,
    var numberResponse: String,
    var productId: String,
    var searchType: String? = null,
    var dateStart: String? = null,
    var dateEnd: String? = null,
    var orderType: String? = null,
    var concept: String? = null,
    var balanceFrom: String? = null,
    var balanceTo: String? = null

) : Serializable {

    /**
     * These are shared string values, reachable without an instance.
     */
    companion object {
        const val ULTIMOS_MOVIMIENTOS = "ULTIMOS_MOVIMIENTOS"
        const val MOVIMIENTOS_POR_FECHA = "MOVIMIENTOS_POR_FECHA"
    }
}
