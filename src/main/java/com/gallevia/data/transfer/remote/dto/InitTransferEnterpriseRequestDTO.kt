/*
 * Request body that starts an enterprise transfer, carrying the client contract id and the source
 * product id, both required.
 */
package com.gallevia.data.transfer.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitTransferEnterpriseRequestDTO(
        @Json(name = "ID_CLIENTE_CONTRATO")
        val contractId: String,

        @Json(name = "ID_PRODUCTO_ORIGEN")
        val sourceProductId: String
)
