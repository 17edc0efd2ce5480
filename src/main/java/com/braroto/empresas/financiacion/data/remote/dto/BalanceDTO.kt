/*
 * Holds one balance as read from JSON, each property bound to its upper-case key; every property
 * is nullable and defaults to null.
 */
package com.braroto.empresas.financiacion.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceDTO(
    @Json(name = "IMPORTE")
    val amountDTO: String? = null,
    @Json(name = "IMPORTE_CENTIMOS")
    val centAmountDTO: Long? = null,
    @Json(name = "MONEDA")
    val currencyDTO: String? = null,
    @Json(name = "CODIGO_MONEDA")
    val currencyCodeDTO: String? = null
)
