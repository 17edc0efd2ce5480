/*
 * Describes a destination card parsed from JSON, nesting its available balance as a BalanceDTO.
 */
package com.gallevia.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the nested SALDO_DISPONIBLE balance is non-nullable, so it must be present for parsing to
 * succeed.
 */
@JsonClass(generateAdapter = true)
data class DestinationCardDTO(
    @Json(name = "API_ID") val apiId: String?,
    @Json(name = "PAN") val pan: String?,
    @Json(name = "ALIAS") val alias: String?,
    @Json(name = "SALDO_DISPONIBLE") val availableBalance: BalanceDTO,
    @Json(name = "TIPO") val type: String?,
    @Json(name = "DESCRIPCION") val description: String?,
)
