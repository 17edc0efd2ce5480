/*
 * Callback the movement row binding uses to expand or collapse its movement.
 */
package com.braroto.empresas.cards.presentation.adapter

import com.braroto.empresas.cards.presentation.model.CardMovementVO

interface MovementExpandHandler {

    fun toggleExpand(cardMovementVO: CardMovementVO)
}
