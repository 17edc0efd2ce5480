/*
 * Holds one page of cards read from a JSON object with the keys RESULTADO, ITEMS, ID_PAGINACION
 * and TOTAL. Only paginationId may be absent, and it then defaults to null.
 */
package com.braroto.empresas.cards.data.remote.dto.wrappers

import com.braroto.empresas.cards.data.remote.dto.CardDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardWrapperDTO(
    @Json(name = "RESULTADO")
    val result: String,
    @Json(name = "ITEMS")
    val cardList: List<CardDTO>,
    @Json(name = "ID_PAGINACION")
    val paginationId: String? = null,
    @Json(name = "TOTAL")
    val total: Int
)
