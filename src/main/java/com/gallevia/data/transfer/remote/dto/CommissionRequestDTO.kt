/*
 * Request body for a commission calculation, which Moshi serializes under uppercase JSON keys.
 * clientId, productId, accountTo, beneficiaryName and amount are required. swiftCode,
 * periodicSending and inmediate default to null and may be left out when the object is built.
 */
package com.gallevia.data.transfer.remote.dto

import com.gallevia.data.common.dto.BalanceDTO
import com.gallevia.data.common.dto.PeriodicSendingDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommissionRequestDTO (
    @Json(name = "ID_CLIENTE_CONTRATO")
    val clientId: String,

    @Json(name = "ID_PRODUCTO_ORIGEN")
    val productId: String,

    @Json(name = "CUENTA_DESTINO")
    val accountTo: String,

    @Json(name = "BIC_SWIFT_DESTINO")
    val swiftCode: String? = null,

    @Json(name = "NOMBRE_BENEFICIARIO")
    val beneficiaryName: String,

    @Json(name = "ENVIO_PERIODICO")
    val periodicSending: PeriodicSendingDTO? = null,

    @Json(name = "IMPORTE")
    val amount: BalanceDTO,

    @Json(name = "INMEDIATA")
    val inmediate: String? = null
)
