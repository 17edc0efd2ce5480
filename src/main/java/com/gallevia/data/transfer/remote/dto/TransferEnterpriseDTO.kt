/*
 * Decodes a transfer reply with a Moshi generated adapter into a result plus an optional
 * reference, amounts and commissions.
 */
package com.gallevia.data.transfer.remote.dto

import com.gallevia.data.common.dto.BalanceDTO
import com.gallevia.data.common.dto.CommissionInfoDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferEnterpriseDTO(
    @Json(name = "RESULTADO") val result: String,
    @Json(name = "REFERENCIA_OPERACION") val operationReference: String? = null,
    @Json(name = "IMPORTE") val amountDTO: BalanceDTO? = null,
    @Json(name = "IMPORTE_COMISION") val amountCommissionDTO: BalanceDTO? = null,
    @Json(name = "COMISIONES") val commissions: List<CommissionInfoDTO>? = null
)
