/*
 * Lists three card types and resolves one from its name.
 */
package com.braroto.empresas.cards.domain.model

enum class CardType {

    CREDITO,
    DEBITO,
    PREPAGO;

    companion object {

        /**
         * Matching is exact and case-sensitive; an unmatched name throws IllegalArgumentException.
         */
        fun getTypeByName(name: String): CardType {
            return CardType.valueOf(name)
        }
    }
}
