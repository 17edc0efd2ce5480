/*
 * Holds an account request body: a required contract id plus an optional pagination id and
 * response count, both defaulting to null.
 */
package com.braroto.empresascuentas.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountRequestDTO
    (
    @Json(name = "ID_CLIENTE_CONTRATO") val clientContractId: String,
    @Json(name = "ID_PAGINACION") val paginationId: String? = null,
    @Json(name = "NUM_RESPUESTAS") val numberResponse: String? = null
)
