/*
 * Shows one step of the PIN change flow and passes each finished PIN, together with the step's
 * mode, to a view model that the hosting activity also holds. newInstance stores the mode string
 * in the arguments. onViewCreated reads that mode to pick the title and sizes the keyboard from
 * the session's PIN length. pinCompleted copies the digits, clears the keyboard and forwards the
 * mode and digits, so deciding what each step means is left to ChangePinViewModel.
 */
package com.braroto.features.settings.personalize.changepin.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.utils.SessionUtil
import com.braroto.features.settings.personalize.changepin.ChangePinViewModel
import com.elroro.coreui.base.BaseFragment
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener

/**
 * One step of the change-PIN wizard: a title and the PIN keyboard. Each complete PIN goes to the
 * activity's ChangePinViewModel, and the keyboard is cleared for the next one.
 */
class ChangePinStepFragment : BaseFragment(), PinCompleteListener {

    /**
     * MODE is the argument key; VALIDATE, CREATE and CONFIRM are the values it may hold, matched
     * by string equality in onViewCreated.
     */
    companion object {
        const val MODE = "ChangePinStepFragment.Mode"
        const val VALIDATE = "features.settings.personalize.changepin.fragments.ChangePinWizard.VALIDATE"
        const val CREATE = "features.settings.personalize.changepin.fragments.ChangePinWizard.CREATE"
        const val CONFIRM = "features.settings.personalize.changepin.fragments.ChangePinWizard.CONFIRM"

        fun newInstance(mode: String) = ChangePinStepFragment().apply {
            arguments = Bundle().apply { putString(MODE, mode) }
        }
    }

    override var TAG: String? = "ChangePinStep"

    /**
     * Read lazily on first use; it is null when the fragment was built without newInstance.
     */
    private val mode: String? by lazy { arguments?.getString(MODE) }

    /**
     * Taken from the activity's ViewModelProvider, so every step fragment shares one
     * ChangePinViewModel; first use needs the fragment attached, or requireActivity throws.
     */
    private val viewModel by lazy { ViewModelProviders.of(requireActivity()).get(ChangePinViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_change_pin_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvChangePinStepTitle).setText(
            when (mode) {
                VALIDATE -> R.string.change_pin_step_validate
                CREATE -> R.string.change_pin_step_create
                else -> R.string.change_pin_step_confirm
            }
        )
        with(view.findViewById<PinKeyboardWrapperView>(R.id.pkChangePinKeyboard)) {
            // The keyboard's limit follows the PIN length held by SessionUtil, not a fixed count.
            pinLimit = SessionUtil.getPinLength()
            onCompleteListener = this@ChangePinStepFragment
        }
    }

    override fun pinCompleted(incomingPin: MutableList<Int>, isComplete: Boolean) {
        // Calls with isComplete false are ignored, so only a finished PIN reaches the view model.
        if (isComplete) {
            // The container's own list: copied before the reset empties it.
            val pin = incomingPin.toMutableList()
            // After the view is destroyed, view is null and the reset is skipped, but the PIN is
            // still delivered.
            view?.findViewById<PinKeyboardWrapperView>(R.id.pkChangePinKeyboard)?.pinContainer?.resetPin()
            // mode is passed as read, possibly null.
            viewModel.onPinEntered(mode, pin)
        }
    }
}
