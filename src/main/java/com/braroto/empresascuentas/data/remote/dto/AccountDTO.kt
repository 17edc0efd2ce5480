/*
 * Describes one account as received in JSON, mapping each uppercase key to a Kotlin property and
 * nesting BalanceDTO objects for the four balances.
 */
package com.braroto.empresascuentas.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time; only alias and limitedBalance may be absent or null,
 * and any other missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class AccountDTO (
    @Json(name = "API_ID")
    val apiId: String,
    @Json(name = "IBAN")
    val iban: String,
    @Json(name = "ALIAS")
    val alias: String? = null,
    @Json(name = "TIPO_CUENTA")
    val type: String,
    @Json(name = "SALDO_TOTAL")
    val totalBalance: BalanceDTO,
    @Json(name = "SALDO_DISPONIBLE")
    val availableBalance: BalanceDTO,
    @Json(name = "SALDO_BLOQUEADO")
    val blockedBalance: BalanceDTO,
    @Json(name = "SALDO_LIMITE")
    val limitedBalance: BalanceDTO? = null,
    @Json(name = "MONEDA")
    val currency: String,
    @Json(name = "DESCRIPCION")
    val description: String,
    @Json(name = "NUC")
    val nuc: Long,
    @Json(name = "ORDEN")
    val order: Int,
    @Json(name = "DESTINO_TRASPASO")
    val transferDestinationIndicator: String,
    @Json(name = "OPERACIONES_DISPONIBLES")
    val availableOperations: List<String>
)
