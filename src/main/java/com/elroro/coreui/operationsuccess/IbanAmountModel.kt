package com.elroro.coreui.operationsuccess

import java.io.Serializable

/**
 * The account and amount of an operation offered as a favourite, carried inside GenericFavInfo.
 */
data class IbanAmountModel(val iban: String?, val amount: String?) : Serializable
