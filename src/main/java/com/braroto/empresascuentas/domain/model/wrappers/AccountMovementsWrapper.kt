/*
 * Maps string keys to per-account movement holders in a Hashtable, which rejects null keys and
 * values.
 */
package com.braroto.empresascuentas.domain.model.wrappers

import java.util.Hashtable

data class AccountMovementsWrapper(
    val movementsByAccount: Hashtable<String, MovementsByAccountWrapper> = Hashtable()
)
