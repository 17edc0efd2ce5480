/*
 * Describes a destination account parsed from JSON, nesting its available balance as a BalanceDTO.
 */
package com.gallevia.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * SALDO_DISPONIBLE is the only required key; without it the generated adapter throws, while other
 * missing keys become null.
 */
@JsonClass(generateAdapter = true)
data class DestinationAccountDTO(
    @Json(name = "API_ID") val apiId: String? = null,
    @Json(name = "IBAN") val iban: String? = null,
    @Json(name = "ALIAS") val alias: String? = null,
    @Json(name = "TIPO_CUENTA") val type: String? = null,
    @Json(name = "SALDO_DISPONIBLE") val availableBalance: BalanceDTO,
    @Json(name = "MONEDA") val currency: String? = null,
    @Json(name = "DESCRIPCION") val description: String? = null,
)
