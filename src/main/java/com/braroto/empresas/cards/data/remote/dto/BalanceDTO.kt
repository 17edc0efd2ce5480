/*
 * Holds a card balance read from JSON as an amount, an amount in cents, a currency and a currency
 * code, each an optional string that defaults to null.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceDTO(
    @Json(name = "IMPORTE") val amount: String? = null,
    @Json(name = "IMPORTE_CENTIMOS") val centsAmount: String? = null,
    @Json(name = "MONEDA") val currency: String? = null,
    @Json(name = "CODIGO_MONEDA") val currencyCode: String? = null,
)
