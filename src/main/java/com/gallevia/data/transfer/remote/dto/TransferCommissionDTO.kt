/*
 * Describes a transfer commission quote: the result, the available operations, the instant-payment
 * flag and the commission details, with amounts held as nested balance objects.
 */
package com.gallevia.data.transfer.remote.dto

import com.gallevia.data.common.dto.BalanceDTO
import com.gallevia.data.common.dto.CommissionInfoDTO
import com.gallevia.data.common.dto.OperationDTO
import com.squareup.moshi.Json

data class TransferCommissionDTO(
    @Json(name = "RESULTADO") val result: String,
    @Json(name = "OPERACIONES_DISPONIBLES") val operations: List<OperationDTO>,
    @Json(name = "ADMITE_INMEDIATA") val instPayAvailable: String,
    @Json(name = "IMPORTE_TASA_INMEDIATA") val instantTaxAmount: BalanceDTO? = null,
    @Json(name = "TIENE_COMISION") val hasCommission: String,
    @Json(name = "IMPORTE_COMISION") val commissionAmount: BalanceDTO? = null,
    @Json(name = "COMISIONES") val commission: List<CommissionInfoDTO>? = null,
)
