/*
 * Declares the shape of one card movement record as Moshi reads it from JSON, mapping each
 * upper-case JSON key onto a Kotlin property; only SITUACION may be absent or null, and ESTADO may
 * be null.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi to use the companion CardMovementDTOJsonAdapter class instead of reflection to read
 * and write this type.
 */
@JsonClass(generateAdapter = true)
data class CardMovementDTO(
    @Json(name = "TITULARIDAD") val ownership: String,
    @Json(name = "FECHA_PROCESO") val processDate: String,
    @Json(name = "TIPO_OPERACION") val operationType: String,
    @Json(name = "SITUACION") val situation: String? = null,
    @Json(name = "CONCEPTO") val concept: String,
    @Json(name = "IMPORTE_MOVIMIENTO") val movementAmount: BalanceDTO,
    @Json(name = "MONEDA") val currency: String,
    @Json(name = "DESCRIPCION") val descrition: String,
    @Json(name = "NUM_TARJETA_ORIGEN") val numberSourceCard: String,
    @Json(name = "ESTAMPADO_TARJETA_ORIGEN") val stampSourceCard: String,
    @Json(name = "ESTADO") val state: String?
)
