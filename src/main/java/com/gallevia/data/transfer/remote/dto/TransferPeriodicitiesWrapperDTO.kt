package com.gallevia.data.transfer.remote.dto

import com.gallevia.data.common.dto.PeriodicityDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper para las periodicidades de transferencia.
 */
@JsonClass(generateAdapter = true)
data class TransferPeriodicitiesWrapperDTO(
    @Json(name = "RESULTADO") val result: String,
    @Json(name = "URL_CONDICIONES") val urlConditions: String,
    @Json(name = "PERIODICIDADES") val periodicities: List<PeriodicityDTO>
)
