/*
 * Holds a required contract id string and two optional strings defaulting to null, mapped to
 * uppercase JSON keys by Moshi.
 */
package com.braroto.empresas.financiacion.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinancingRequestDTO(
    @Json(name = "ID_CLIENTE_CONTRATO")
    val idClientContract: String,
    @Json(name = "ID_PAGINACION")
    val idPagination: String? = null,
    @Json(name = "NUM_RESPUESTAS")
    val numResponse: String? = null,
)
