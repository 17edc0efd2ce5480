/*
 * Drives a fingerprint login setup flow by emitting one-shot navigation and dialog events for an
 * observing view, and keeps its state through PermissionsProvider. On creation it picks the first
 * screen: the delete screen when fingerprint is already enabled, otherwise the start screen. The
 * PIN keyboard reports input through pinCompleted, and a complete PIN is checked against the
 * stored one. A match leads to the setup screen and a mismatch raises the error dialog event.
 * After biometric authentication, fingerprintRegistered saves the stored PIN with the
 * authentication result and marks setup as completed.
 */
package com.alnezo.presentation.viewmodel

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.MutableLiveData
import com.alnezo.provider.PermissionsProvider
import com.alnezo.utils.FingerprintUtils
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.extensions.pinJoiner
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener
import java.util.ArrayList

open class FPSetupViewModel(private val permissionsProvider: PermissionsProvider,
                            private val isFingerprintEnabled: Boolean): BaseViewModel(), PinCompleteListener {
    private var pin: List<Int> = ArrayList()
    var navigateEvent: MutableLiveData<Event<FragmentNavigation>> = MutableLiveData()
    var fingerprintDialogEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var errorPINDialogEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Read once at construction; finishSetup uses this snapshot, while navigateToFragment asks the
     * provider again on each call.
     */
    private val isOnboardingCompleted: Boolean = permissionsProvider.isOnboardingCompleted()

    /**
     * Runs after the property initializers above, so isOnboardingCompleted is already set when the
     * first screen is chosen.
     */
    init {
        startFingerprintSetup()
    }

    private fun startFingerprintSetup() {
        if (isFingerprintEnabled) {
            navigateToFragment(FragmentNavigation.FingerprintDelete(false))
        } else {
            navigateToFragment(FragmentNavigation.FingerprintStart(false, isOnboardingCompleted))
        }
    }

    private fun verifyPin() {
        if (permissionsProvider.getPin() == pin.pinJoiner()) {
            navigateToFragment(FragmentNavigation.FingerprintSetup(true))
        } else errorPINDialogEvent.value = Event(true)
    }

    fun authenticateFingerprint() {
        fingerprintDialogEvent.value = Event(true)
    }

    fun cancelPin() {
        navigateToFragment(FragmentNavigation.FingerprintCanceled(false))
    }

    fun cancelSetup() {
        navigateToFragment(FragmentNavigation.FingerprintNotConfigured(false))
    }

    fun deleteFingerprint() {
        permissionsProvider.setFingerprintLogin(false)
        FingerprintUtils.deleteKey()
        navigateToFragment(FragmentNavigation.FingerprintStart(false, true))
    }

    fun fingerprintRegistered(result: BiometricPrompt.AuthenticationResult){
        // When no PIN is stored, nothing is saved, setup is not marked completed and no navigation
        // event is emitted.
        permissionsProvider.getPin()?.let {
            FingerprintUtils.processSavePin(it, result)
            permissionsProvider.setFingerprintCompleted()
            navigateToFragment(FragmentNavigation.FingerprintSetupCompleted(true))
        }
    }

    fun finishSetup() {
        if(isOnboardingCompleted) {
            navigateToFragment(FragmentNavigation.FingerprintFinish(false))
        }else{
            navigateToFragment(FragmentNavigation.LaunchOnboarding(false))
        }
    }

    fun fpSetupContinue() {
        navigateToFragment(FragmentNavigation.FingerprintPin(true))
    }

    fun getPinLength(): Int{
        return permissionsProvider.getPinLength()
    }

    fun navigateToFragment(fingerprintNavigation: FragmentNavigation) {
        navigateEvent.value = Event(fingerprintNavigation)
        // The screen hit is logged only for the start screen and only while onboarding is not yet
        // completed.
        if(!permissionsProvider.isOnboardingCompleted() && fingerprintNavigation is FragmentNavigation.FingerprintStart){
            CoreIntegrator.getAnalyticsProvider().registerScreenHit("PermisosOnboardingBiometria")
        }
    }

    override fun pinCompleted(incomingPin: MutableList<Int>, isComplete: Boolean) {
        // Partial entries are stored as well, so pin holds the latest input, but only a complete
        // entry is verified.
        this.pin = incomingPin
        if (isComplete) {
            verifyPin()
        }
    }

    fun reactivateFingerprint() {
        navigateToFragment(FragmentNavigation.FingerprintStart(false, true))
    }
}
