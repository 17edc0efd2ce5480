/*
 * Holds a monetary value as optional strings, with separate cents and currency fields.
 */
package com.braroto.empresas.cards.domain.model

class Balance(
    val amount: String? = null,
    val centsAmount: String? = null,
    val currency: String? = null,
    val currencyCode: String? = null
)
