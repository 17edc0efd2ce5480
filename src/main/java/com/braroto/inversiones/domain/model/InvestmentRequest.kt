/*
 * Mutable, optional fields for an investment query; GetInvestments overwrites clientContractId
 * before the repository call.
 */
package com.braroto.inversiones.domain.model

data class InvestmentRequest(

    var clientContractId: String? = null,
    var paginationId: String? = null,
    var numberResponse: String? = null
)
