/*
 * Holds a money value in four nullable fields; as a data class, equality compares all four.
 */
package com.braroto.empresascuentas.presentation.model

import java.io.Serializable

data class BalanceVO(
    val amount: String?,
    val centsAmount: Long?,
    val currency: String?,
    val currencyCode: String?
) : Serializable
