/*
 * Carries the request body for moving money between two products of one client contract, written
 * by a Moshi-generated adapter, with the amount in the shared balance type.
 */
package com.gallevia.data.internaltransfer.remote.dto

import com.gallevia.data.common.dto.BalanceDTO
import com.gallevia.data.common.dto.PeriodicSendingDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The periodic sending defaults to null so one-off transfers can leave it out, and Moshi skips
 * null fields by default unless configured to serialize nulls.
 */
@JsonClass(generateAdapter = true)
data class InternalTransferRequestDTO(
    @Json(name = "ID_CLIENTE_CONTRATO") val clientContractId: String,
    @Json(name = "ID_PRODUCTO_ORIGEN") val originProductId: String,
    @Json(name = "ID_PRODUCTO_DESTINO") val destinationProductId: String,
    @Json(name = "CONCEPTO") val concept: String,
    @Json(name = "CODIGO_OPERACION") val operationCode: String,
    @Json(name = "IMPORTE") val amount: BalanceDTO,
    @Json(name = "ENVIO_PERIODICO") val periodicSending: PeriodicSendingDTO? = null
)
