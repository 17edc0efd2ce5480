/*
 * Serializable navigation request that pairs an action key with the full card list and the
 * selected position in it.
 */
package com.braroto.empresas.cards.presentation.model

import java.io.Serializable

data class CardNavigation(val action: String, val cardList: ArrayList<CardVO>, val index: Int) : Serializable {

    companion object {
        /**
         * Candidate values for action. Each value is a distinct text sharing the
         * CardNavigationEvent prefix.
         */
        const val CARD_ACTIVATION = "CardNavigationEvent.CardActivation"
        const val CARD_MORE_OPERATIONS = "CardNavigationEvent.MoreOperations"
        const val CARD_CONFIG = "CardNavigationEvent.Config"
        const val CARD_MOVEMENTS = "CardNavigationEvent.Movements"
    }
}
