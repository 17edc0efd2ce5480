/*
 * Maps the sign-operation request body to uppercase JSON keys through a Moshi adapter generated at
 * compile time, so the Kotlin property names can differ from the wire names.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All eight fields are nullable, so a caller can build the request with any of them left unset.
 */
@JsonClass(generateAdapter = true)
data class SignOperationRequestDTO(
    @param:Json(name = "CGID") val cgid: String?,
    @param:Json(name = "ID_CONTRATO") val contractId: String?,
    @param:Json(name = "ID_CLIENTE_CONTRATO") val clientContractId: String?,
    @param:Json(name = "ID_UNICO_OPERACION") val id: String?,
    @param:Json(name = "ID_BUZON") val mailBoxId: String?,
    @param:Json(name = "DEVNAME")
    val manufacturerDeviceId: String?,
    @param:Json(name = "PLATFORM") val platform: String?,
    @param:Json(name = "URI_RECURSO") val resourceUri: String?
)
