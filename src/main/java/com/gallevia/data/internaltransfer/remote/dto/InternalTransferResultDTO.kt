/*
 * Reads a transfer's outcome, where the SEPA reference defaults to null when the reply lacks it.
 */
package com.gallevia.data.internaltransfer.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternalTransferResultDTO(
    @Json(name = "RESULTADO") val result: String,
    @Json(name = "REFERENCIA_SEPA") val sepaReference: String? = null,
)
