package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for a contract cancellation. Every key is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class CancelContractRequestDTO(
    @Json(name = "CGID") val cgid: String,
    @Json(name = "ID_CONTRATO") val contractId: String,
    @Json(name = "ID_CLIENTE_CONTRATO") val clientContractId: String,
    @Json(name = "ID_UNICO_OPERACION") val id:String,
    @Json(name = "ID_BUZON") val mailBoxId:String,
    @Json(name = "DEVNAME") val manufacturerDeviceId:String,
    @Json(name = "PLATFORM") val platform: String,
    @Json(name = "URI_RECURSO") val resourceUri:String
)
