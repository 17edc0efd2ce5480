package com.braroto.features.settings.personalize.changepin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.features.settings.personalize.changepin.fragments.ChangePinStepFragment
import com.braroto.features.settings.personalize.changepin.modelactions.ChangePinModelAction
import com.braroto.features.settings.personalize.changepin.models.ChangePinRequest
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.teldelix.widgets.components.pinKeyboard.pinContainer.pinJoiner

/**
 * The change-PIN wizard: current PIN, new PIN, its confirmation, then CambiarPIN. The steps and
 * error ids are the names ChangePinActivity maps to fragments and dialogs.
 */
class ChangePinViewModel : BaseViewModel() {

    companion object {
        const val STEP_VERIFY_OLD_PIN = "Settings.Personalise.ChangePin.VerifyOldPin"
        const val STEP_CREATE_NEW_PIN = "Settings.Personalise.ChangePin.CreateNewPin"
        const val STEP_CONFIRM_NEW_PIN = "Settings.Personalise.ChangePin.ConfirmNewPin"
        const val STEP_SUCCESS = "Settings.Personalise.ChangePin.ChangePinSuccess"
        const val ERROR_NEW_PIN_EQUALS_OLD = "Settings.Personalise.ChangePin.Error.NewPinEqualsOldPin"
        const val ERROR_INVALID_CONFIRMATION = "Settings.Personalise.ChangePin.Error.InvalidPinConfirmation"
        const val ERROR_INVALID_PIN = "Settings.Personalise.ChangePin.Error.InvalidPin"
    }

    private val navigateToFragment = MutableLiveData<Event<String>>()
    private val pinError = MutableLiveData<Event<String>>()
    private var oldPin: MutableList<Int> = mutableListOf()
    private var newPin: MutableList<Int> = mutableListOf()

    fun getNavigateToFragment(): LiveData<Event<String>> = navigateToFragment

    fun getPinError(): LiveData<Event<String>> = pinError

    fun initNavigation(step: String) {
        navigateToFragment.value = Event(step)
    }

    /** The current PIN: typed in the first step, or given by the login that forces the change. */
    fun setOldPin(pin: MutableList<Int>) {
        oldPin = pin.toMutableList()
    }

    /** A complete PIN typed in the step of the given ChangePinStepFragment mode. */
    fun onPinEntered(mode: String?, pin: MutableList<Int>) {
        when (mode) {
            ChangePinStepFragment.VALIDATE -> {
                setOldPin(pin)
                navigateToFragment.value = Event(STEP_CREATE_NEW_PIN)
            }
            ChangePinStepFragment.CREATE ->
                if (pin == oldPin) {
                    pinError.value = Event(ERROR_NEW_PIN_EQUALS_OLD)
                } else {
                    newPin = pin.toMutableList()
                    navigateToFragment.value = Event(STEP_CONFIRM_NEW_PIN)
                }
            ChangePinStepFragment.CONFIRM ->
                if (pin != newPin) pinError.value = Event(ERROR_INVALID_CONFIRMATION) else changePin()
        }
    }

    /**
     * The server checks the current PIN: its refusal (back to the previous screen) sends the user
     * back to the first step; any other error goes to the app's error handling.
     */
    private fun changePin() {
        setLoading(true)
        ChangePinModelAction(ChangePinRequest(oldPin.pinJoiner(), newPin.pinJoiner()), object : ErrorModelListener<BaseModel> {
            override fun onSuccessProcessData(result: BaseModel?) {
                setLoading(false)
                navigateToFragment.postValue(Event(STEP_SUCCESS))
            }

            override fun onErrorProcessData(error: BaseError) {
                setLoading(false)
                if (error.action == ModelAction.Acciones.PREVIOUS_SCREEN_ACTION) {
                    pinError.postValue(Event(ERROR_INVALID_PIN))
                } else {
                    errorHandling(error)
                }
            }
        }).execute()
    }
}
