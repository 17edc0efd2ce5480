/*
 * Response model for starting an enterprise transfer: a result string and a list of currencies,
 * both required when Moshi parses it.
 */
package com.gallevia.data.transfer.remote.dto

import com.gallevia.data.common.dto.CurrencyDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitTransferEnterpriseDTO(
    @Json(name = "RESULTADO")
    val result: String,

    @Json(name = "MONEDAS")
    val currencies: List<CurrencyDTO>
)
