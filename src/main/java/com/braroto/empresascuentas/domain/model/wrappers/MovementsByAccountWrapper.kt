/*
 * Holds an account id (empty by default), that account's mutable movement list and a nullable
 * pagination id.
 */
package com.braroto.empresascuentas.domain.model.wrappers

import com.braroto.empresascuentas.domain.model.AccountMovement

data class MovementsByAccountWrapper(
    var accountId: String = "",
    var accountMovementList: MutableList<AccountMovement> = mutableListOf(),
    var paginationId: String? = null
)
