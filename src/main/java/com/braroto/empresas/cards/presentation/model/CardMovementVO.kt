/*
 * Data class for one card movement, with every property nullable. Equality, hashing and copy cover
 * all eleven constructor properties.
 */
package com.braroto.empresas.cards.presentation.model

data class CardMovementVO(
    val ownership: String?,
    val processDate: Long?,
    val operationType: String?,
    val situation: String?,
    val concept: String?,
    val movementAmount: BalanceVO?,
    val currency: String?,
    val description: String?,
    val numberSourceCard: String?,
    val stampedSourceCard: String?,
    val state: String?
) {
    companion object {
        /**
         * These are mutable vars, not const, so any code can reassign these shared state texts at
         * runtime.
         */
        var PENDING = "PENDIENTE"
        var SETTLED = "LIQUIDADO"
    }
}
