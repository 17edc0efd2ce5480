/*
 * Holds the JSON body of a card list query: the contract id is required, while pagination id and
 * response count default to null.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardRequestDTO(
    @Json(name = "ID_CLIENTE_CONTRATO")
    val clientContractId: String,
    @Json(name = "ID_PAGINACION")
    val paginationId: String? = null,
    @Json(name = "NUM_RESPUESTAS")
    val numberResponse: String? = null,
)
