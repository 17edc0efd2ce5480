/*
 * Maps true and false onto the one-letter string codes "S" and "N".
 */
package com.braroto.empresas.cards.domain.model

abstract class BooleanBraroto {

    companion object {
        const val TRUE = "S"
        const val FALSE = "N"
    }

}
