/*
 * Defines the two card situations and looks them up by name.
 */
package com.braroto.empresas.cards.domain.model

enum class CardSituation {

    ENCENDIDA,
    APAGADA;

    companion object {

        /**
         * Delegates to valueOf, so the name must match exactly and any other text throws
         * IllegalArgumentException.
         */
        fun getTypeByName(name: String): CardSituation {
            return CardSituation.valueOf(name)
        }
    }
}
