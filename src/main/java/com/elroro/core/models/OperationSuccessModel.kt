/*
 * Serializable summary of a completed operation, with the amount in cents and empty-string
 * defaults for the beneficiary and notification contacts.
 */
package com.elroro.core.models

import java.io.Serializable

data class OperationSuccessModel(
    val source: Transferible,
    val destination: String,
    val importe_centimos: Long,
    val concept: String,
    val comission: String,
    val proof: Boolean? = false,
    val beneficiary: String = "",
    val notifyEmail: String = "",
    val notifySms: String = ""
) : Serializable
