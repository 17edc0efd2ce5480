/*
 * Holds a balance's text amount, cent amount and two currency fields, each read from its
 * upper-case JSON key and null by default.
 */
package com.braroto.empresascuentas.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceDTO(
    @Json(name = "IMPORTE") val amount: String? = null,
    @Json(name = "IMPORTE_CENTIMOS") val centsAmount: Long? = null,
    @Json(name = "MONEDA") val currency: String? = null,
    @Json(name = "CODIGO_MONEDA") val currencyCode: String? = null
)
