/*
 * Request body for a commission query between two products under one client contract, with the
 * amount sent as a nested balance object by Moshi.
 */
package com.gallevia.data.internaltransfer.remote.dto

import com.gallevia.data.common.dto.BalanceDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternalTransferCommissionRequestDTO(
    @Json(name = "ID_CLIENTE_CONTRATO")
    val clientContractId: String,
    @Json(name = "ID_PRODUCTO_ORIGEN")
    val originProductId: String,
    @Json(name = "ID_PRODUCTO_DESTINO")
    val destinationProductId: String,
    @Json(name = "IMPORTE")
    val amount: BalanceDTO
)
