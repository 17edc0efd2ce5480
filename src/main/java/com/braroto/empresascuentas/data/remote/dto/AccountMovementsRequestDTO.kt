/*
 * Holds the request body for an account movements query, mapping each property to an upper-case
 * JSON key; contract, page size and product are required strings, and every other filter defaults
 * to null.
 */
package com.braroto.empresascuentas.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the nullable filters have defaults, so callers may omit them but must always pass the three
 * non-null strings.
 */
@JsonClass(generateAdapter = true)
data class AccountMovementsRequestDTO
    (
    @Json(name = "ID_CLIENTE_CONTRATO") val contratcId: String,
    @Json(name = "ID_PAGINACION") val paginationId: String? = null,
    @Json(name = "NUM_ELEMENTOS_PAGINA") val elementsPerPage: String,
    @Json(name = "ID_PRODUCTO") val productId: String,
    @Json(name = "TIPO_BUSQUEDA") val searchType: String? = null,
    @Json(name = "FECHA_INICIO") val initDateSearch: String? = null,
    @Json(name = "FECHA_FIN") val endDateSearch: String? = null,
    @Json(name = "TIPO_ORDENACION") val sortType: String? = null,
    @Json(name = "CONCEPTO") val concept: String? = null,
    @Json(name = "IMPORTE_DESDE") val amountFrom: String? = null,
    @Json(name = "IMPORTE_HASTA") val amountTo: String? = null,
)
