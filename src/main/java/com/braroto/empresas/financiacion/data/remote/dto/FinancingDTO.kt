/*
 * Describes one financing product as received from the remote API, mapping its uppercase JSON keys
 * onto Kotlin properties so Moshi can parse the payload. The five balance fields share the
 * BalanceDTO shape, and every balance may be absent.
 */
package com.braroto.empresas.financiacion.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills absent nullable fields from their defaults, but it throws when any
 * non-null field without a default, such as NUC or ORDEN, is missing or null.
 */
@JsonClass(generateAdapter = true)
data class FinancingDTO(
    @Json(name = "API_ID") val apiIdDTO: String,
    @Json(name = "TIPO") val typeDTO: String,
    @Json(name = "NUMERO") val numberDTO: String,
    @Json(name = "ALIAS") val aliasDTO: String? = null,
    @Json(name = "SALDO_PRINCIPAL") val mainBalanceDTO : BalanceDTO? = null,
    @Json(name = "SALDO_DISPUESTO") val willingBalanceDTO: BalanceDTO? = null,
    @Json(name = "SALDO_DISPONIBLE") val availableBalanceDTO: BalanceDTO? = null,
    @Json(name = "SALDO_CONCEDIDO") val grantedBalanceDTO: BalanceDTO? = null,
    @Json(name = "SALDO_PENDIENTE") val pendingBalanceDTO: BalanceDTO? = null,
    @Json(name = "MONEDA") val currencyDTO: String,
    @Json(name = "AVALADO_ANTE") val endorsedBeforeDTO: String? = null,
    @Json(name = "DESCRIPCION") val descriptionDTO: String,
    @Json(name = "NUMERO_DISPOSICIONES") val dispositionsNumberDTO: Int? = null,
    @Json(name = "NUC") val nucDTO: Long,
    @Json(name = "ORDEN") val orderDTO: Int,
    @Json(name = "OPERACIONES_DISPONIBLES") val availableOperationsDTO: List<String>,
    @Json(name = "DESTINO_TRASPASO") val transferDestinationDTO: String
)
