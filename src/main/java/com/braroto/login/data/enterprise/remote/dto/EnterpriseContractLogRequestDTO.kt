/*
 * Request body with a required contract ID and an optional online user ID, under uppercase JSON
 * keys.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnterpriseContractLogRequestDTO(
    @Json(name = "ID_CLIENTE_CONTRATO") val contractID: String,
    @Json(name = "ID_USUARIO_ONLINE") val onlineID: String?
)
