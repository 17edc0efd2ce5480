/*
 * Account balance with amount, cents and currency fields, all optional.
 */
package com.braroto.inversiones.domain.model

data class Balance(
    val amount: String? = null,
    val centsAmount: Long? = null,
    val currency: String? = null,
    val currencyCode: String? = null
)
