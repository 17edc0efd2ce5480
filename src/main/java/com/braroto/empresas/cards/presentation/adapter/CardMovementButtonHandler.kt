/*
 * Callback contract that hands a card movement over to have its payment method changed.
 */
package com.braroto.empresas.cards.presentation.adapter

import com.braroto.empresas.cards.presentation.model.CardMovementVO

interface CardMovementButtonHandler {

    fun changePaymentMethod(cardMovementVO: CardMovementVO)

}
