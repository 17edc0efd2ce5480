/*
 * Describes one investment read from JSON, with each property bound to an upper-case Spanish key;
 * the generated adapter requires every field except ALIAS, which defaults to null when absent.
 */
package com.braroto.inversiones.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvestmentDTO(
    @Json(name = "API_ID") val apiId: String,
    @Json(name = "TIPO") val type: String,
    @Json(name = "CODIGO") val code: String,
    @Json(name = "ALIAS") val alias: String? = null,
    @Json(name = "SALDO_TOTAL") val totalBalance: BalanceDTO,
    @Json(name = "MONEDA") val currency: String,
    @Json(name = "DESCRIPCION") val description: String,
    @Json(name = "NUC") val nuc: Long,
    @Json(name = "ORDEN") val order: Int,
    @Json(name = "OPERACIONES_DISPONIBLES") val availableOperations: List<String>
)
