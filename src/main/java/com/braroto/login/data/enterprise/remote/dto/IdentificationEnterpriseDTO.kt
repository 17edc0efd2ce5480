/*
 * Identification response with three required strings; the contract list, redirect URL and untyped
 * map default to null when absent.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentificationEnterpriseDTO(
    @Json(name = "RESULTADO") val result: String,
    @Json(name = "ID_CLIENTE") val clientId: String,
    @Json(name = "NOMBRE_USUARIO") val userName: String,
    @Json(name = "LISTA_CONTRATOS") val contractList: List<ClientContractDTO>? = null,
    @Json(name = "APP2APP_ERROR_REDIRECT_URL") val app2appErrorRedirectUrl: String? = null,
    @Json(name = "APP2APP_INFO") val app2appInfo: Map<*, *>? = null
)
