/*
 * Moshi serializes this request body from a required contract ID and an online user ID that may be
 * null.
 */
package com.braroto.features.contractselector.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnterpriseContractLogRequestDTO(
    @Json(name = "ID_CLIENTE_CONTRATO") val contractID: String,
    @Json(name = "ID_USUARIO_ONLINE") val onlineID: String?
)
