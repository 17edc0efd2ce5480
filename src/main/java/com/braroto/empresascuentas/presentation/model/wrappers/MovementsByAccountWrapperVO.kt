/*
 * Holds one page of movements for an account, the pagination id for the next page and an update
 * flag.
 */
package com.braroto.empresascuentas.presentation.model.wrappers

import com.braroto.empresascuentas.presentation.model.AccountMovementVO

data class MovementsByAccountWrapperVO(
    val accountId: String,
    val movementList: List<AccountMovementVO?>,
    val paginationId: String? = null,
    val isUpdate: Boolean
)
