/*
 * Represents one operation as the server sends it in JSON, with each uppercase JSON key mapped to
 * a Kotlin property through @Json.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter at compile time. Only expiryDate and uniqueId may be absent and
 * then default to null, so a missing required key fails parsing. Counts and flags arrive as
 * strings.
 */
@JsonClass(generateAdapter = true)
data class PendingOperationDTO(
    @Json(name = "TIPO_OPERACION")
    val type: String,

    @Json(name = "TITULO_OPERACION")
    val title: String,

    @Json(name = "FECHA_CREACION")
    val creationDate: String,

    @Json(name = "FECHA_CADUCIDAD")
    val expiryDate: String? = null,

    @Json(name = "IMPORTE_OPERACION")
    val balance: BalanceDTO,

    @Json(name = "ACCIONES_DISPONIBLES")
    val availableAction: AvailableActionDTO,

    @Json(name = "NUM_FIRMAS_PENDIENTES")
    val pendingSignNumber: String,

    @Json(name = "FIRMADA_POR_MI")
    val signedByMe: String,

    @Json(name = "URI_RECURSO")
    val uri: String,

    @Json(name = "ID_UNICO_OPERACION")
    val uniqueId: String? = null,

    @Json(name = "ID_BUZON")
    val mailBoxId: String,

    @Json(name = "ES_HISTORICO")
    val isHistoric: String
)
