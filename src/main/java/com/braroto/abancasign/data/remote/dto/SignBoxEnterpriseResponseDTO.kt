/*
 * Parses a page of OperationDTO items, read from the ITEMS key, with an optional pagination id.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignBoxEnterpriseResponseDTO(

    @Json(name = "ID_PAGINACION")
    val paginationId: String? = null,

    @Json(name = "ITEMS")
    val operationList: List<OperationDTO>

)
