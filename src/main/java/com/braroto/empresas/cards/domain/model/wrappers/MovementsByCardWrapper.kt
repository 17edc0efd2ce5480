/*
 * The movements of one card id, with an optional pagination id; every field has an empty default.
 */
package com.braroto.empresas.cards.domain.model.wrappers

import com.braroto.empresas.cards.domain.model.CardMovement
import java.util.ArrayList

data class MovementsByCardWrapper(
    var cardId: String = "",
    var cardMovementList: MutableList<CardMovement> = ArrayList(),
    var paginationId: String? = null
)
