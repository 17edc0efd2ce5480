/*
 * Serializable balance: nullable text amount, cents value and two currency fields.
 */
package com.braroto.abancasign.presentation.model

import java.io.Serializable

class BalanceVO(
    val amount: String?,
    val centsAmount: Long?,
    val currency: String?,
    val currencyCode: String?
) : Serializable
