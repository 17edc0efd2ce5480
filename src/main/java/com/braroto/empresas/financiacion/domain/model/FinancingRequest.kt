/*
 * Holds mutable, nullable query values for getFinancingList, each null by default.
 */
package com.braroto.empresas.financiacion.domain.model

class FinancingRequest (var clientContractId: String? =null, var paginationId:String?=null, var numberResponse:String?=null)
