/*
 * Serializable money value holding the amount both as text and as nullable cents, plus two
 * currency fields.
 */
package com.braroto.empresas.cards.presentation.model

import java.io.Serializable

class BalanceVO(val amount: String?,val centsAmount:Long?, val currency: String?,val currencyCode:String?) : Serializable
