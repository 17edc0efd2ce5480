/*
 * Serializable so it can travel as an intent extra; a non-null id means update rather than add.
 */
package com.elroro.coreui.operationsuccess

import java.io.Serializable

data class GenericFavInfo(
    val deepLink: String,
    val notifHashId: String,
    val nombreComando: String,
    val id: String? = null,
    val favName: String? = null,
    val ibanAmount: IbanAmountModel? = null
) : Serializable
