/*
 * Carries six required BalanceDTO values, each bound by @Json to an upper-case key, for the
 * adapter that Moshi generates.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so every key must be present in the input.
 */
@JsonClass(generateAdapter = true)
data class OperationsLimitDTO(

    @Json(name = "LIMITE_INTERNET")
    val netLimit: BalanceDTO,

    @Json(name = "LIMITE_COMERCIOS")
    val commerceLimit: BalanceDTO,

    @Json(name = "LIMITE_CAJEROS")
    val atmLimit: BalanceDTO,

    @Json(name = "MAX_INTERNET")
    val netMax: BalanceDTO,

    @Json(name = "MAX_COMERCIOS")
    val commerceMax: BalanceDTO,

    @Json(name = "MAX_CAJEROS")
    val atmMax: BalanceDTO
)
