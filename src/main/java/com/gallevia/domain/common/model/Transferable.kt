/*
 * Holds a card or account as a mutable, serializable record; only hostCoin and notificationHashId
 * can never be null.
 */
package com.gallevia.domain.common.model

import java.io.Serializable

data class Transferable(
    var alias: String?,
    var iban: String?,
    var hostCoin: String,
    var number: String?,
    var balance: Long?,
    var notificationHashId: String,
    var type: TransferableType?,
    var typeDescription: String? = null
) : Serializable
