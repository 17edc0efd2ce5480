/*
 * Maps a currency code and description from JSON; both keys must be present and non-null, or
 * parsing fails.
 */
package com.gallevia.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrencyDTO(
    @Json(name = "CODIGO") val code: String,
    @Json(name = "DESCRIPCION") val description: String,
)
