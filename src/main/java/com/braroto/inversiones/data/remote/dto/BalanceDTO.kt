/*
 * Maps four uppercase JSON keys onto nullable amount and currency fields, each defaulting to null
 * when the key is absent.
 */
package com.braroto.inversiones.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceDTO(
  @Json(name = "IMPORTE") val amount: String? = null,
  @Json(name = "IMPORTE_CENTIMOS") val centsAmount: Long? = null,
  @Json(name = "MONEDA") val currency: String? = null,
  @Json(name = "CODIGO_MONEDA") val currencyCode: String? = null
)
