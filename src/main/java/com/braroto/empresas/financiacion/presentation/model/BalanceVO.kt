/*
 * Immutable balance value whose fields are all optional and default to null.
 */
package com.braroto.empresas.financiacion.presentation.model

data class BalanceVO(
    val amount: String? = null,
    val centsAmount: Long? = null,
    val currency: String? = null,
    val currencyCode: String? = null
)
