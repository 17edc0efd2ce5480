/*
 * Immutable record of one card movement: only situation and state accept null, situation defaults
 * to null, and every other field must be supplied.
 */
package com.braroto.empresas.cards.domain.model

data class CardMovement(
        val ownership: String,
        val processDate: String,
        val operationType: String,
        val situation: String? = null,
        val concept: String,
        val movementAmount: Balance,
        val currency: String,
        val description: String,
        val numberSourceCard: String,
        val stampedSourceCard: String,
        val state: String?
)
