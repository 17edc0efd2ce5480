package com.braroto.features.pinrecovery.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView

/**
 * The PinRecoveryActivity's view model, which every step shares.
 */
internal val Fragment.pinRecoveryViewModel: PinRecoveryViewModel
    get() = ViewModelProviders.of(requireActivity()).get(PinRecoveryViewModel::class.java)

/**
 * The keyboard types into the step's container, as on login's PIN page; the container's digits go
 * to the view model's update call when complete (or reset).
 */
internal fun linkKeyboard(pinKeyboard: PinKeyboard, pinContainer: PinContainerView, update: (MutableList<Int>) -> Unit) {
    pinKeyboard.setOnKeyPressedListener(pinContainer)
    pinContainer.setPinCompleteListener(object : PinCompleteListener {
        override fun pinCompleted(incomingPin: MutableList<Int>, isComplete: Boolean) {
            update(incomingPin)
        }
    })
}
