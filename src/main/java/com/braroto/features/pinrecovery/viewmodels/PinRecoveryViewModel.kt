/*
 * Runs a multi-screen PIN recovery flow. Input screens push digit lists into the update methods,
 * which store them and switch Boolean LiveData flags that enable the next step. startPinRecovery
 * picks the first screen from provision. callPinRecoveryStep1 optionally runs a DesafioModelAction
 * first, then sends the phone request, stores idSession and moves to the OTP screen.
 * callPinRecoveryStep2 sends the card, date, CVV and SMS digits together with idSession, so it
 * depends on step 1 having filled that field. It then navigates to the OK or KO screen by posting
 * companion fragment ids wrapped in Event.
 */
package com.braroto.features.pinrecovery.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.commands.DesafioModelAction
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.DesafioModelListener
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.features.pinrecovery.modelactions.PinRecoveryStep1ModelAction
import com.braroto.features.pinrecovery.modelactions.PinRecoveryStep2ModelAction
import com.braroto.features.pinrecovery.models.PinRecoveryModel
import com.braroto.features.pinrecovery.models.PinRecoveryStep1Request
import com.braroto.features.pinrecovery.models.PinRecoveryStep2Request
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.extensions.pinJoiner
import java.util.Hashtable

class PinRecoveryViewModel : BaseViewModel() {


    /**
     * Degrees for the contact header arrow, either 0 or 180, always changed together with
     * expandDropdownContact.
     */
    var rowContactHeaderRotation: MutableLiveData<Int> = MutableLiveData()
    /**
     * Holds a View visibility constant, View.VISIBLE or View.GONE.
     */
    var expandDropdownContact: MutableLiveData<Int> = MutableLiveData()
    /**
     * Carries one of the companion fragment ids, wrapped in Event.
     */
    var navigateToFragment: MutableLiveData<Event<Int>> = MutableLiveData()

    var showLoading: MutableLiveData<Boolean> = MutableLiveData()
    var pinRecoveryComplete: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var pinRecoveryRestart: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Each flag is set by exactly one update method: phone by updateCoordinateCard, card info by
     * updateNumberPhone, date by updatePin, CVV by updateExpiryDate and OTP by updateCVV.
     */
    var enablePhoneFragment: MutableLiveData<Boolean> = MutableLiveData()
    var enableCardInfoFragment: MutableLiveData<Boolean> = MutableLiveData()
    var enableDateFragment: MutableLiveData<Boolean> = MutableLiveData()
    var enableCvvFragment: MutableLiveData<Boolean> = MutableLiveData()
    var enableOtpFragment: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set only by updateSmsCode and not set in init, so it stays null until the first SMS input.
     */
    var enableLaunchRecovery: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Chooses the path. When true, the flow starts on the card info screen, runs
     * DesafioModelAction before step 1 and reads NACTIVA from persistence. When false, it starts
     * on the active card screen and uses the coordinate card digits.
     */
    var provision: Boolean = false

    /**
     * Filled from the step 1 response and sent with the step 2 request.
     */
    var idSession: String = ""

    /**
     * The update methods replace these with the caller's list reference rather than a copy, so
     * later changes to that list by the caller show up here.
     */
    var coordinateCard: MutableList<Int> = mutableListOf()
    var numPhone: MutableList<Int> = mutableListOf()
    var cardNumber: MutableList<Int> = mutableListOf()
    var expiryDate: MutableList<Int> = mutableListOf()
    var cvv: MutableList<Int> = mutableListOf()
    var smsCode: MutableList<Int> = mutableListOf()

    /**
     * The dropdown must start as GONE: showContactInfo returns early on null, so this value lets
     * the first tap expand the dropdown.
     */
    init {
        rowContactHeaderRotation.value = 0
        expandDropdownContact.value = View.GONE

        enablePhoneFragment.value = false
        enableCardInfoFragment.value = false
        enableDateFragment.value = false
        enableCvvFragment.value = false
        enableOtpFragment.value = false
    }

    /**
     * Expands or contracts the dropdown displaying the contact information
     */
    fun showContactInfo() {
        // A null visibility makes the toggle do nothing.
        val currentVisibility = expandDropdownContact.value ?: return
        if (currentVisibility != View.VISIBLE) {
            rowContactHeaderRotation.value = 180
            expandDropdownContact.value = View.VISIBLE
        } else {
            rowContactHeaderRotation.value = 0
            expandDropdownContact.value = View.GONE
        }
    }

    /**
     * Starts the recovery process by navigating to the first step
     */
    fun startPinRecovery() {
        if (provision) {
            navigateToFragment.value = Event(CARD_INFO_FRAGMENT)
        } else {
            navigateToFragment.value = Event(ACTIVE_CARD_FRAGMENT)
        }
    }

    fun callPinRecoveryStep1() {
        // Loading stays on until a step 1 callback or the Desafio error callback turns it off.
        setLoading(true)
        if (provision) {
            DesafioModelAction(InicioSesionVO(
                NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NLICENCIA"),
                NetworkIntegrator.getNetworkIntegration().persistenceGetForm("SHARED"),
                NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NACTIVA")
            ),"",object:
                DesafioModelListener {
                // Loading is left on here because the step 1 callbacks clear it.
                override fun onSuccessProcessData() {
                    startPinRecoveryStep1()
                }

                override fun onErrorProcessData(
                    pantalla: Hashtable<*, *>?,
                    actionShouldBeDone: ModelAction.Acciones?
                ) {
                    setLoading(false)
                    // A null action leaves only the hidden loading indicator, with no navigation.
                    actionShouldBeDone?.let {errorHandling(it)}

                }

            }).execute()

        } else startPinRecoveryStep1()

    }

    private fun startPinRecoveryStep1() {
        PinRecoveryStep1ModelAction(
            PinRecoveryStep1Request(
                this.provision,
                getNActiva(),
                numPhone.pinJoiner()
            ),
            object : ErrorModelListener<PinRecoveryModel> {
                override fun onSuccessProcessData(result: PinRecoveryModel?) {
                    // A null result leaves idSession unchanged, but the flow still moves on to the
                    // OTP screen.
                    result?.let { idSession = it.idSesion }
                    setLoading(false)
                    // postValue allows posting from a non-main thread, unlike the setValue used in
                    // startPinRecovery.
                    navigateToFragment.postValue(Event(OTP_FRAGMENT))

                }

                override fun onErrorProcessData(error: BaseError) {
                    setLoading(false)
                    navigateToFragment.postValue(Event(RECOVERY_KO_FRAGMENT))

                }

            }).execute()
    }

    /**
     * The request gathers the values from updatePin (4 digits), updateCVV (3), updateExpiryDate
     * (4) and updateSmsCode (6).
     */
    fun callPinRecoveryStep2() {
        setLoading(true)
        PinRecoveryStep2ModelAction(
            PinRecoveryStep2Request(
                this.provision,
                getNActiva(),
                cardNumber.pinJoiner(),
                cvv.pinJoiner(),
                expiryDate.pinJoiner(),
                smsCode.pinJoiner(),
                this.idSession
            ),
            object : ErrorModelListener<PinRecoveryModel> {
                // The result content is ignored; only success or failure picks the screen.
                override fun onSuccessProcessData(result: PinRecoveryModel?) {
                    setLoading(false)
                    navigateToFragment.postValue(Event(RECOVERY_OK_FRAGMENT))
                }

                override fun onErrorProcessData(error: BaseError) {
                    setLoading(false)
                    navigateToFragment.postValue(Event(RECOVERY_KO_FRAGMENT))

                }

            }).execute()
    }

    fun finishPinRecovery() {
        // postValue here, like in restartPinRecovery, leaves it to the observer to finish the
        // flow.
        pinRecoveryComplete.postValue(Event(true))
    }

    fun getNActiva(): String {
        // Both step requests call this, so provision decides where the activation value comes from
        // for both steps.
        return if (provision) {
            NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NACTIVA")
        } else coordinateCard.pinJoiner()
    }

    /**
     * Signals that the recovery process has to start again
     */
    fun restartPinRecovery() {
        pinRecoveryRestart.postValue(Event(true))
    }


    /**
     * Utility methods
     */

    fun setFragmentToNavigate(fragmentToNavigate: Int) {
        // Uses setValue, so it must be called on the main thread.
        navigateToFragment.value = Event(fragmentToNavigate)
    }


    fun updateNumberPhone(incomingCardNumber: MutableList<Int>) {
        numPhone = incomingCardNumber
        // Nine or more digits enable the next step. For example, 8 digits disable it and 9 enable
        // it.
        if (numPhone.size >= 9) {
            enableCardInfoFragment.value = true
        } else {
            enableCardInfoFragment.value = false
        }

    }


    fun updateCoordinateCard(incomingCoordinateCard: MutableList<Int>) {
        coordinateCard = incomingCoordinateCard
        // A joined value that fails to parse as Int (for instance, too many digits for Int) counts
        // as Int.MAX_VALUE. That fails the upper-bound test, so the next step stays disabled.
        val coordinateCardNumber = try {
            coordinateCard.pinJoiner().toInt()
        } catch (e: Exception) {
            Int.MAX_VALUE
        }
        // Both conditions must hold. A 4-digit list whose joined value parses to 2080999999
        // enables the phone step, while 2081000000 disables it, and so does a list of 3 digits.
        enablePhoneFragment.value = coordinateCard.size >= 4 && (coordinateCardNumber < 2081000000)
    }


    fun updatePin(incomingPin: MutableList<Int>) {
        cardNumber = incomingPin
        // Exactly 4 digits are needed, so a fifth digit disables the date step again.
        if (cardNumber.size == 4) {
            enableDateFragment.value = true
        } else {
            enableDateFragment.value = false
        }
    }

    fun updateExpiryDate(incomingDate: MutableList<Int>) {
        expiryDate = incomingDate
        // Exactly 4 digits enable the CVV step; any other count disables it.
        if (expiryDate.size == 4) {
            enableCvvFragment.value = true
        } else {
            enableCvvFragment.value = false
        }
    }

    fun updateCVV(incomingCVV: MutableList<Int>) {
        cvv = incomingCVV
        // Exactly 3 digits enable the OTP step.
        if (cvv.size == 3) {
            enableOtpFragment.value = true
        } else {
            enableOtpFragment.value = false
        }
    }

    fun updateSmsCode(incomingSms: MutableList<Int>) {
        smsCode = incomingSms
        // Exactly 6 digits enable the button that launches step 2.
        if (smsCode.size == 6) {
            enableLaunchRecovery.value = true
        } else {
            enableLaunchRecovery.value = false
        }
    }


    /**
     * The fragment ids sent through navigateToFragment. Some are chosen in this class, and others
     * arrive through setFragmentToNavigate.
     */
    companion object {
        const val INFO_FRAGMENT = 1
        const val ACTIVE_CARD_FRAGMENT = 2
        const val PHONE_NUMBER_FRAGMENT = 3
        const val CARD_INFO_FRAGMENT = 4
        const val DATE_FRAGMENT = 5
        const val CVV_FRAGMENT = 6
        const val OTP_FRAGMENT = 7

        /**
         * Success: when pin is restored
         */
        const val RECOVERY_OK_FRAGMENT = 8
        /**
         * KO: when pin recovery fails
         */
        const val RECOVERY_KO_FRAGMENT = 9


    }
}
