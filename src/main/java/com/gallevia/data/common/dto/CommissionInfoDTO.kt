/*
 * Pairs a commission description with an optional nested BalanceDTO amount.
 */
package com.gallevia.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Without a description, the generated Moshi adapter throws instead of parsing.
 */
@JsonClass(generateAdapter = true)
data class CommissionInfoDTO(
    @Json(name = "DESCRIPCION") val description: String,
    @Json(name = "IMPORTE_COMISION") val commissionAmount: BalanceDTO? = null,
)
