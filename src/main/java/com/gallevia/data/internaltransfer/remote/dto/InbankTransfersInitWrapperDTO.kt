/*
 * Parses a result, a conditions URL and a periodicity list, and the generated Moshi adapter
 * rejects any payload missing one of these three keys.
 */
package com.gallevia.data.internaltransfer.remote.dto

import com.gallevia.data.common.dto.PeriodicityDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InbankTransfersInitWrapperDTO(
    @Json(name = "RESULTADO")
    val result: String,
    @Json(name = "URL_CONDICIONES")
    val urlConditions: String,
    @Json(name = "PERIODICIDADES")
    val periodicities: List<PeriodicityDTO>
)
