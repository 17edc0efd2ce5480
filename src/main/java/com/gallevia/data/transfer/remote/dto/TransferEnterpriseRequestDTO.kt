/*
 * Describes the JSON body of an enterprise transfer request. Moshi's generated adapter writes each
 * property under the upper-case key given by its @Json name. The receiver, notices, amount and
 * periodic-sending values are nested objects, written through their own DTO adapters.
 */
package com.gallevia.data.transfer.remote.dto

import com.gallevia.data.common.dto.BalanceDTO
import com.gallevia.data.common.dto.PeriodicSendingDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Required properties have no default and must be passed on construction. The optional ones
 * default to null, and Moshi leaves null values out of the written JSON unless the adapter is
 * built with serializeNulls.
 */
@JsonClass(generateAdapter = true)
data class TransferEnterpriseRequestDTO(

    @Json(name = "ID_CLIENTE_CONTRATO")
    val clientContractId: String,

    @Json(name = "ID_PRODUCTO_ORIGEN")
    val productId: String,

    @Json(name = "ID_ORDENANTE")
    val orderId: String,

    @Json(name = "ID_USUARIO_ONLINE")
    val onlineUserId: String? = null,

    @Json(name = "CUENTA_DESTINO")
    val accountTo: String,

    @Json(name = "BIC_SWIFT_DESTINO")
    val swiftCode: String? = null,

    @Json(name = "POR_CUENTA_DE")
    val otherSender: String? = null,

    @Json(name = "DESTINATARIO")
    val receiver: ReceiverDTO,

    @Json(name = "AVISOS")
    val notices: NoticesDTO? = null,

    @Json(name = "CONCEPTO")
    val concept: String? = null,

    @Json(name = "IMPORTE")
    val amountDTO: BalanceDTO,

    @Json(name = "ENVIO_PERIODICO")
    val periodicTransaction: PeriodicSendingDTO? = null,

    @Json(name = "INMEDIATA")
    val instantTransaction: String? = null,


    @Json(name = "CODIGO_OPERACION")
    val operationCode: String,

    @Json(name = "GASTOS_TRANSFERENCIA")
    val transferAmount: String? = null

)
