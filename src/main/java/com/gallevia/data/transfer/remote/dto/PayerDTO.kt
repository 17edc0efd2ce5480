/*
 * Holds one payer record that a Moshi generated adapter decodes from a JSON object with upper-case
 * keys.
 */
package com.gallevia.data.transfer.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayerDTO(
    @Json(name = "API_ID") val apiId: String,
    @Json(name = "NOMBRE") val name: String,
    @Json(name = "RELACION") val relation: String
)
