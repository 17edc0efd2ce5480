/*
 * Holds the JSON body of a card-movement query. Contract, card, page size and card type are
 * required, while paging id, search type, beneficiary PAN and dates may stay null.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardMovementRequestDTO(
    @Json(name = "ID_CLIENTE_CONTRATO")
    val clientContractId: String,
    @Json(name = "ID_PAGINACION")
    val paginationId: String? = null,
    @Json(name = "NUM_ELEMENTOS_PAGINA")
    val numberItemsPage: String,
    @Json(name = "ID_TARJETA")
    val cardId: String,
    @Json(name = "TIPO_BUSQUEDA")
    val searchType: String? = null,
    @Json(name = "PAN_TARJETA_BENEFICIARIA")
    val panBeneficiaryCard: String? = null,
    @Json(name = "FECHA_INICIO")
    val startDate: String? = null,
    @Json(name = "FECHA_FIN")
    val endDate: String? = null,
    @Json(name = "TIPO_TARJETA")
    val cardType: String
)
