/*
 * Moshi maps a periodic sending schedule; dates stay raw strings, and a missing or null FECHA_FIN
 * leaves endDate null.
 */
package com.gallevia.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodicSendingDTO(
    @Json(name = "FECHA_INICIO") val startDate: String,
    @Json(name = "FECHA_FIN") val endDate: String? = null,
    @Json(name = "PERIODICIDAD") val periodicityCode: String,
)
