/*
 * Moshi maps a JSON operation object with uppercase Spanish keys onto this class, decoding the
 * nested amount as BalanceDTO and keeping every other value as text.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time, and it fails parsing when any of these non-null keys
 * is missing or null.
 */
@JsonClass(generateAdapter = true)
data class OperationDTO(
    @Json(name = "API_ID") val apiId: String,
    @Json(name = "TIPO") val type: String,
    @Json(name = "DESCRIPCION") val description: String,
    @Json(name = "FECHA_CREACION") val creationDate: String,
    @Json(name = "IMPORTE_OPERACION") val balance: BalanceDTO,
    @Json(name = "FIRMAS_PENDIENTES") val pendingSignNumber: String,
    @Json(name = "URI_RECURSO") val uriResource: String,
    @Json(name = "ES_HISTORICO") val isHistoric: String
)
