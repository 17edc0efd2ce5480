/*
 * Holds a list of operations, a commission flag, and a cents amount and coin that are nullable and
 * can be reassigned.
 */
package com.gallevia.domain.internaltransfer.model

data class Commission(
    val operations: List<String>,
    var centsAmount: Long?,
    var hostCoin: String?,
    val hasCommission: Boolean
)
