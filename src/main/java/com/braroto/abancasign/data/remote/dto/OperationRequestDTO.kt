/*
 * Holds the request body for an operation call, written out as JSON under the annotated upper-case
 * keys.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All six fields are non-null strings, and isHistoric is sent as the string given, not as a JSON
 * boolean.
 */
@JsonClass(generateAdapter = true)
data class OperationRequestDTO(
    @Json(name = "RND") val rnd: String,
    @Json(name = "VERSION") val version: String,
    @Json(name = "ID_CLIENTE_CONTRATO") val clientContractId: String,
    @Json(name = "URI_RECURSO") val uriResource: String,
    @Json(name = "ID_BUZON") val mailboxId: String,
    @Json(name = "ES_HISTORICO") val isHistoric: String
)
