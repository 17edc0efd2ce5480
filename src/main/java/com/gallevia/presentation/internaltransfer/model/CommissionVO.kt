/*
 * Mutable, Java-serializable commission data built from the domain Commission by the mapper.
 */
package com.gallevia.presentation.internaltransfer.model

import java.io.Serializable

data class CommissionVO(
    var availableOperations: List<String>,
    var centsAmount: Long?,
    var hostCoin: String?,
    var hasCommission: Boolean?
) : Serializable
