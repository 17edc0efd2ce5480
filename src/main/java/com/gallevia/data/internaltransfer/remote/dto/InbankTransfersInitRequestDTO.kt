/*
 * Request body pairing a client contract with source and destination product identifiers, written
 * by Moshi under upper-case JSON keys.
 */
package com.gallevia.data.internaltransfer.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InbankTransfersInitRequestDTO(
    @Json(name = "ID_CLIENTE_CONTRATO")
    val clientContractId: String,
    @Json(name = "ID_PRODUCTO_ORIGEN")
    val sourceProductId: String,
    @Json(name = "ID_PRODUCTO_DESTINO")
    val destinationProductId: String
)
