/*
 * Parses the payer-list reply. A missing or null ORDENANTES key makes Moshi's generated adapter
 * throw JsonDataException.
 */
package com.gallevia.data.transfer.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferPayerEnterpriseResponseDTO(

    @Json(name = "ORDENANTES")
    val payerList: List<PayerDTO>

)
