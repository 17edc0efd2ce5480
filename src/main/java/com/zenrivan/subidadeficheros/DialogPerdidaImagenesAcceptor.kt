/*
 * Turns the OK/cancel dialog callback into the image-loss listener's calls. An accepted press
 * calls onYesButton and any other press calls onNoButton, so each press makes exactly one call.
 */
package com.zenrivan.subidadeficheros

import com.zenrivan.subidadeficheros.listener.OnGestionPerdidaImagenesListener
import com.elroro.utils.DialogUtils

class DialogPerdidaImagenesAcceptor(private val listener: OnGestionPerdidaImagenesListener) : DialogUtils.DialogOkCancelAcceptor {
    override fun onDialogPress(accepted: Boolean) {
        if (accepted) {
            listener.onYesButton()
        } else {
            listener.onNoButton()
        }
    }
}
