/*
 * Moshi maps a periodicity code and its description from the CODIGO and DESCRIPCION keys.
 */
package com.gallevia.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodicityDTO(
    @Json(name = "CODIGO") val code: String,
    @Json(name = "DESCRIPCION") val description: String,
)
