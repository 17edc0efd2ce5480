/*
 * Maps a receiver JSON object through a Moshi generated adapter, and only NOMBRE is required.
 */
package com.gallevia.data.transfer.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiverDTO(
    @Json(name = "NOMBRE") val name: String,
    @Json(name = "DOCUMENTO") val document: String? = null,
    @Json(name = "DIRECCION") val address: String? = null,
    @Json(name = "LOCALIDAD") val location: String? = null,
    @Json(name = "CODIGO_POSTAL") val postalCode: String? = null
)
