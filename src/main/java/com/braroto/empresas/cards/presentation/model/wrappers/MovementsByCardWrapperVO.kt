/*
 * Holds an account id, its nullable movements, a nullable pagination id and an update flag.
 */
package com.braroto.empresas.cards.presentation.model.wrappers

import com.braroto.empresas.cards.presentation.model.CardMovementVO

data class MovementsByCardWrapperVO(
    val accountId: String,
    val movementList: List<CardMovementVO?>,
    val paginationId: String?,
    val isUpdate: Boolean
)
