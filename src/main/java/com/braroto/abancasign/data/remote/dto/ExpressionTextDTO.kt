/*
 * Wraps one nullable TEXTO string, so a missing key decodes to null.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpressionTextDTO(
    @Json(name = "TEXTO") val text: String?
)
