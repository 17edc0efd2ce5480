/*
 * Holds one card as the remote JSON sends it, mapping each upper-case wire key to a Kotlin
 * property through Moshi. Balances reuse BalanceDTO and beneficiary cards nest CardBeneficiaryDTO.
 * The nullable fields with defaults may be missing from the JSON. Every other field is required.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter is generated at build time. A required key that is absent or null fails the parse
 * with JsonDataException. Flags such as ACTIVAR and ENCENDER stay raw strings here, not booleans.
 */
@JsonClass(generateAdapter = true)
data class CardDTO(
    @Json(name = "API_ID")
    val apiId: String,
    @Json(name = "PAN")
    val pan: String,
    @Json(name = "ALIAS")
    val alias: String? = null,
    @Json(name = "FECHA_CADUCIDAD")
    val expiryDate: String,
    @Json(name = "LIMITE_CREDITO")
    val creditLimit: BalanceDTO? = null,
    @Json(name = "SALDO_DISPUESTO")
    val drawnBalance: BalanceDTO,
    @Json(name = "SALDO_DISPONIBLE")
    val availableBalance: BalanceDTO,
    @Json(name = "SALDO_VENCIDO")
    val dueBalance: BalanceDTO,
    @Json(name = "LIMITE_OPERACIONES")
    val operationsLimit: OperationsLimitDTO,
    @Json(name = "MONEDA")
    val currency: String,
    @Json(name = "TIPO")
    val type: String,
    @Json(name = "ESTADO")
    val state: String,
    @Json(name = "SITUACION")
    val situation: String? = null,
    @Json(name = "DESCRIPCION")
    val description: String,
    @Json(name = "DESCRIPCION_TIPO")
    val descriptionType: String,
    @Json(name = "DESCRIPCION_ESTADO")
    val descriptionState: String,
    @Json(name = "ACTIVAR")
    val canBeActivated: String,
    @Json(name = "ENCENDER")
    val canBeSwitchedOn: String,
    @Json(name = "NUC")
    val nuc: Long,
    @Json(name = "ORDEN")
    val order: Int,
    @Json(name = "DESTINO_TRASPASO")
    val transferDestinationIndicator: String,
    @Json(name = "OPERACIONES_DISPONIBLES")
    val availableOperations: List<String>,
    @Json(name = "TARJETAS_BENEFICIARIAS")
    val beneficiaryCards: List<CardBeneficiaryDTO>? = null
)
