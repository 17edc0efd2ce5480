package com.braroto.empresas.cards.data.remote.dto.wrappers

import com.braroto.empresas.cards.data.remote.dto.CardMovementDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parameter order matters: the adapter's mask bit and constructor arguments follow it, with
 * paginationId at index 1.
 */
@JsonClass(generateAdapter = true)
data class MovementsByCardWrapperDTO(
    @Json(name = "RESULTADO")
    val result: String,
    @Json(name = "ID_PAGINACION")
    val paginationId: String? = null,
    @Json(name = "ITEMS")
    val cardMovementList: List<CardMovementDTO>
)
