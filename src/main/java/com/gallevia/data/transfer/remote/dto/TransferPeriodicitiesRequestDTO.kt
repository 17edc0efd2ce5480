package com.gallevia.data.transfer.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO para la consulta de periodicidades de una transferencia.
 */
@JsonClass(generateAdapter = true)
data class TransferPeriodicitiesRequestDTO(
    @Json(name = "ID_CLIENTE_CONTRATO") val contractId: String,
    @Json(name = "ID_PRODUCTO_ORIGEN") val sourceProductId: String,
    @Json(name = "IBAN_DESTINO") val destinationIban: String,
    @Json(name = "BIC_SWIFT_DESTINO") val destinationBicSwift: String?,
    @Json(name = "CODIGO_MONEDA") val currencyCode: String
)
