/*
 * Models a commission response that Moshi parses from upper-case JSON keys, pairing a result and
 * the offered operations with the charge details.
 */
package com.gallevia.data.internaltransfer.remote.dto

import com.gallevia.data.common.dto.BalanceDTO
import com.gallevia.data.common.dto.CommissionInfoDTO
import com.gallevia.data.common.dto.OperationDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails when result, operations or hasCommission is missing, while both
 * commission fields become null when absent.
 */
@JsonClass(generateAdapter = true)
data class InbankCommissionDTO (
    @Json(name = "RESULTADO")
    val result: String,
    @Json(name = "OPERACIONES_DISPONIBLES")
    val operations: List<OperationDTO>,
    @Json(name = "TIENE_COMISION")
    val hasCommission: String,
    @Json(name = "IMPORTE_COMISION")
    val commissionAmount: BalanceDTO? = null,
    @Json(name = "COMISIONES")
    val commission: List<CommissionInfoDTO>? = null
)
