/*
 * Describes a pending operation as a BaseOperation whose fields cannot be reassigned; only
 * expiryDate, uniqueId and mailBoxId may be null.
 */
package com.braroto.abancasign.domain.model

data class PendingOperation(
    val type: String,
    val title: String,
    val creationDate: String,
    val expiryDate: String?,
    val balance: Balance,
    val availableAction: AvailableAction,
    val pendingSignNumber: String,
    val signedByMe: String,
    val uri: String,
    val uniqueId: String?,
    val mailBoxId: String?,
    val isHistoric: Boolean
    ): BaseOperation()
