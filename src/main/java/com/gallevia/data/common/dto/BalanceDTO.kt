/*
 * Carries a JSON money amount, keeping both the amount and its cents value as unparsed strings.
 */
package com.gallevia.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every key may be absent, in which case its field stays null.
 */
@JsonClass(generateAdapter = true)
data class BalanceDTO(
    @Json(name = "IMPORTE") val amount: String? = null,
    @Json(name = "IMPORTE_CENTIMOS") val centsAmount: String? = null,
    @Json(name = "MONEDA") val currency: String? = null,
    @Json(name = "CODIGO_MONEDA") val currencyCode: String? = null,
)
