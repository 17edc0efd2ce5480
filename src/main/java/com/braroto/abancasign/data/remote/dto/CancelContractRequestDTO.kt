package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for a contract cancellation. Every key is required and non-null, and the properties
 * are private so callers cannot read them back.
 */
@JsonClass(generateAdapter = true)
data class CancelContractRequestDTO(
    @Json(name = "CGID") private val cgid: String,
    @Json(name = "ID_CONTRATO") private val contractId: String,
    @Json(name = "ID_CLIENTE_CONTRATO") private val clientContractId: String,
    @Json(name = "ID_UNICO_OPERACION") private val id:String,
    @Json(name = "ID_BUZON") private val mailBoxId:String,
    @Json(name = "DEVNAME") private val manufacturerDeviceId:String,
    @Json(name = "PLATFORM") private val platform: String,
    @Json(name = "URI_RECURSO") private val resourceUri:String
)
