/*
 * Maps string keys to per-card movements; a Hashtable rejects null keys and values.
 */
package com.braroto.empresas.cards.domain.model.wrappers

import java.util.Hashtable

data class CardMovementsWrapper(
    val movementsByAccount: Hashtable<String, MovementsByCardWrapper> = Hashtable()
)
