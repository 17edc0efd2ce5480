/*
 * Presentation copy of a balance, with every field nullable and defaulting to null.
 */
package com.braroto.inversiones.presentation.model

data class BalanceVO(
    val amount: String? = null,
    val centsAmount: Long? = null,
    val currency: String? = null,
    val currencyCode: String? = null
)
