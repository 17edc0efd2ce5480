/*
 * Holds a JSON request with a required ID_CLIENTE_CONTRATO; ID_PAGINACION and NUM_RESPUESTAS are
 * optional and default to null.
 */
package com.braroto.inversiones.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvestmentRequestDTO(
  @Json(name = "ID_CLIENTE_CONTRATO") val clientContractId: String,
  @Json(name = "ID_PAGINACION") val paginationId: String? = null,
  @Json(name = "NUM_RESPUESTAS") val numberResponse: String? = null
)
