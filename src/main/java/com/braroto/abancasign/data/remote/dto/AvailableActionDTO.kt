/*
 * Maps the FIRMAR, CANCELAR and DISPONIBLE JSON keys onto three required strings through a
 * generated Moshi adapter.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableActionDTO(
    @Json(name = "FIRMAR") val sign: String,
    @Json(name = "CANCELAR") val cancel: String,
    @Json(name = "DISPONIBLE") val available: String
)
