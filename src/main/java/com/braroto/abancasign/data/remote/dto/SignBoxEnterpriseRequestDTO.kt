/*
 * Builds the request that identifies a client contract, with optional paging and date-range
 * filters.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The optional fields default to null. Moshi leaves null fields out of the JSON unless
 * serializeNulls is set. Counts and dates are sent as strings.
 */
@JsonClass(generateAdapter = true)
data class SignBoxEnterpriseRequestDTO(
    @Json(name = "ID_CLIENTE_CONTRATO")
    val clientContractId: String,

    @Json(name = "ID_CONTRATO")
    val contractId: String,

    @Json(name = "ID_PAGINACION")
    val paginationId: String? = null,

    @Json(name = "NUM_RESPUESTAS")
    val responseNumber: String? = null,

    @Json(name = "FECHA_DESDE")
    val fromDate: String? = null,

    @Json(name = "FECHA_FIN")
    val endDate: String? = null
)
