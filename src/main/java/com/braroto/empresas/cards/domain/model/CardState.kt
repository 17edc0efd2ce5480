/*
 * Lists eight card states and resolves a state from its exact constant name.
 */
package com.braroto.empresas.cards.domain.model

enum class CardState {

    APAGADA,
    ACTIVA,
    PENDIENTE_ACTIVAR_NUEVA,
    PENDIENTE_ACTIVAR_RENOVACION,
    CADUCADA,
    BLOQUEADA,
    BAJA,
    NO_EMITIDA;

    companion object {

        /**
         * Uses valueOf, so "ACTIVA" returns ACTIVA, while "activa" or an unknown name throws
         * IllegalArgumentException.
         */
        fun getTypeByName(name: String): CardState {
            return CardState.valueOf(name)
        }
    }
}
