package com.braroto.inversiones.data.remote.dto.wrapper

import com.braroto.inversiones.data.remote.dto.InvestmentDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper para la respuesta de inversiones desde la API
 * Campos en MAYÚSCULAS para coincidir con el JSON de la API
 */
@JsonClass(generateAdapter = true)
data class InvestmentWrapperDTO(
    @Json(name = "RESULTADO") val result: String,
    @Json(name = "ID_PAGINACION") val paginationId: String? = null,
    @Json(name = "TOTAL") val total: Int,
    @Json(name = "ITEMS") val investmentList: List<InvestmentDTO>
)
