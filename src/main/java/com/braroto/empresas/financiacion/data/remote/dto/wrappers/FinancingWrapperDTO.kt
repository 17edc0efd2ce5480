/*
 * Declares the response envelope that is read from RESULTADO, ID_PAGINACION, TOTAL and ITEMS; only
 * idPaginationDTO has a default, so the other three keys are required when parsing.
 */
package com.braroto.empresas.financiacion.data.remote.dto.wrappers

import com.braroto.empresas.financiacion.data.remote.dto.FinancingDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinancingWrapperDTO(
    @Json(name = "RESULTADO")
    val resultDTO: String,
    @Json(name = "ID_PAGINACION")
    val idPaginationDTO: String? = null,
    @Json(name = "TOTAL")
    val totalDTO: Int,
    @Json(name = "ITEMS")
    val itemsDTO: List<FinancingDTO>,
)
