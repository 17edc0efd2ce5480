/*
 * Holds a page of operations parsed from JSON, plus a pagination id that the server may omit.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The operation list is required, so a payload without it fails parsing.
 */
@JsonClass(generateAdapter = true)
data class PendingSignResponseDTO(

    @Json(name = "ID_PAGINACION")
    val paginationId: String? = null,

    @Json(name = "LISTA_OPERACIONES")
    val operationList: List<PendingOperationDTO>

)
