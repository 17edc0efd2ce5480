/*
 * Holds one money amount as text, cents and currency, all optional.
 */
package com.braroto.empresas.financiacion.domain.model

data class Balance(
    val amount: String? = null,
    val centAmount: Long? = null,
    val currency: String? = null,
    val currencyCode: String? = null
)
