/*
 * Holds the account, optional SWIFT code and currency sent in a Moshi-serialised enterprise payer
 * request.
 */
package com.gallevia.data.transfer.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * clientContractId and swift are nullable but have no default, so callers must pass them
 * explicitly, even as null.
 */
@JsonClass(generateAdapter = true)
data class TransferPayerEnterpriseRequestDTO(

    @Json(name = "ID_CLIENTE_CONTRATO")
    val clientContractId: String?,

    @Json(name = "ID_PRODUCTO_ORIGEN")
    val productId: String,

    @Json(name = "CUENTA_DESTINO")
    val accountTo: String,

    @Json(name = "BIC_SWIFT_DESTINO")
    val swift: String?,

    @Json(name = "MONEDA_OPERACION")
    val currency: String,

)
