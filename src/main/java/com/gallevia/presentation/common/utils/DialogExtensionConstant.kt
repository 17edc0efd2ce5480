/*
 * String keys for the dialog's operations, sent to selectOperation and matched against
 * availableOperations.
 */
package com.gallevia.presentation.common.utils

class DialogExtensionConstant {
    companion object {
        const val ENVIAR_A_BUZON = "ENVIAR_A_BUZON"
        const val FIRMAR_Y_ENVIAR_A_BUZON = "FIRMAR_Y_ENVIAR_A_BUZON"
        const val FIRMAR_Y_EJECUTAR = "FIRMAR_Y_EJECUTAR"
    }
}
