/*
 * Carries request fields under uppercase JSON keys: the three non-null ones must be supplied,
 * while the other three default to null.
 */
package com.braroto.inversiones.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrokerUrlRequestDTO(
  @Json(name = "CGID") val cgid: String,
  @Json(name = "ID_CLIENTE") val clientId: String? = null,
  @Json(name = "ID_CONTRATO") val contractId: String,
  @Json(name = "ID_CLIENTE_CONTRATO") val clientContractId: String,
  @Json(name = "NUMERO_DE_CLIENTE") val clientNumber: String? = null,
  @Json(name = "ACCION") val action: String? = null
)
