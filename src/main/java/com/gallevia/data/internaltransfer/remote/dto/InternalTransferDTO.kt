/*
 * Holds the server's answer about an internal transfer, read by a Moshi-generated adapter from
 * upper-case JSON keys, with commissions nested as a list.
 */
package com.gallevia.data.internaltransfer.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every value, even the amount and the instant-transfer flag, is a non-null String with no
 * default, so a missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class InternalTransferDTO(
    @Json(name = "RESULTADO") val result: String,
    @Json(name = "IMPORTE") val amount: String,
    @Json(name = "MONEDA") val coin: String,
    @Json(name = "MONEDA_HOST") val hostCoin: String,
    @Json(name = "TASA_ANUAL_EQUIVALENTE") val equivalentAnnualRate: String,
    @Json(name = "FAVORITO_URL") val favoriteUrl: String,
    @Json(name = "SOPORTA_TRANSFERENCIA_INMEDIATA") val isInstantTransfer: String,
    @Json(name = "COSTE_TRANSFERENCIA_INMEDIATA") val instantTransferCost: String,
    @Json(name = "COMISION") val commission: List<InbankCommissionDTO>
)
