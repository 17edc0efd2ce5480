/*
 * Holds an amount, its cents form and two currency fields; every property is nullable, so missing
 * or null keys decode to null.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceDTO(
    @Json(name = "IMPORTE") val amount: String?,
    @Json(name = "IMPORTE_CENTIMOS") val centsAmount: String?,
    @Json(name = "MONEDA") val currency: String?,
    @Json(name = "CODIGO_MONEDA") val currencyCode: String?
)
