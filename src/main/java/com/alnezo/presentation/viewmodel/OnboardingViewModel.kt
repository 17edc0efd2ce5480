/*
 * Chooses the next onboarding step from the notification and fingerprint state reported by
 * PermissionsProvider. Each choice is published as a one-shot Event on one LiveData. The init
 * block picks the first step, and the public methods pick later steps as the user acts.
 * openSettings and checkNotifications share notificationsRequested and notificationsStatus, so
 * checkNotifications does nothing until openSettings has run. Every emission assigns value
 * directly, which LiveData only allows on the main thread.
 */
package com.alnezo.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alnezo.provider.PermissionsProvider
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

class OnboardingViewModel(val permissionsProvider: PermissionsProvider) : BaseViewModel() {

    private val _navigationAction = MutableLiveData<Event<NavigationAction>>()
    /**
     * Set by openSettings and cleared by checkNotifications once it sees the notification state
     * change.
     */
    private var notificationsRequested = false
    /**
     * Baseline for checkNotifications. It starts as true and is only changed in init when
     * notifications are off.
     */
    private var notificationsStatus = true

    init {
        if (!permissionsProvider.areNotificationsEnabled()) {
            _navigationAction.value = Event(NavigationAction.ShowNotification)
            // This re-reads the provider in the branch where notifications were just found off, so
            // the baseline normally becomes false.
            notificationsStatus = permissionsProvider.areNotificationsEnabled()
        } else {
            if (permissionsProvider.isFingerprintAvailable() &&
                !permissionsProvider.isFingerprintConfigured()
            ) {
                _navigationAction.value = Event(NavigationAction.ShowFingerprint)
            } else {
                // The analytics event is only sent on the path where nothing is left to configure.
                registerAnalytic()
                _navigationAction.value = Event(NavigationAction.Dismiss)
            }
        }
    }

    private fun registerAnalytic() {
        CoreIntegrator.getAnalyticsProvider().registerEvent("ScrPermisosOnboardingYaConfigurado")
    }

    /**
     * Offers fingerprint setup only when the sensor exists but nothing is enrolled; in every other
     * case it reports partial completion.
     */
    fun cancelSetup() {
        if (permissionsProvider.isFingerprintAvailable() &&
            !permissionsProvider.isFingerprintConfigured()
        ) {
            _navigationAction.value = Event(NavigationAction.ShowFingerprint)
        } else {
            _navigationAction.value = Event(NavigationAction.OnboardingPartiallyCompleted)
        }
    }

    fun checkNotifications() {
        if (notificationsRequested) {
            // This only acts when the state differs from the baseline. For example, if the
            // baseline is false and notifications are now enabled, it resets the flag and routes
            // onward. If they are still off, the flag stays set so a later call can react.
            if (notificationsStatus != permissionsProvider.areNotificationsEnabled()) {
                notificationsRequested = false
                notificationsStatus = permissionsProvider.areNotificationsEnabled()
                // If notifications were turned off instead, the baseline is updated but no event
                // is sent.
                if (permissionsProvider.areNotificationsEnabled()) {
                    if (permissionsProvider.isFingerprintAvailable()) {
                        if (permissionsProvider.isFingerprintConfigured()) {
                            _navigationAction.value = Event(NavigationAction.OnboardingCompleted)
                        } else {
                            _navigationAction.value = Event(NavigationAction.ShowFingerprint)
                        }
                    } else {
                        _navigationAction.value = Event(NavigationAction.OnboardingCompleted)
                    }
                }
            }
        }
    }

    /**
     * Full completion needs notifications on and a fingerprint that is either configured or
     * unavailable; any other state reports partial completion.
     */
    fun fingerprintCompleted() {
        if (permissionsProvider.isFingerprintAvailable()) {
            if (permissionsProvider.isFingerprintConfigured() &&
                permissionsProvider.areNotificationsEnabled()
            ) {
                _navigationAction.value = Event(NavigationAction.OnboardingCompleted)
            } else {
                _navigationAction.value = Event(NavigationAction.OnboardingPartiallyCompleted)
            }
        } else {
            if (!permissionsProvider.areNotificationsEnabled()) {
                _navigationAction.value = Event(NavigationAction.OnboardingPartiallyCompleted)
            } else {
                _navigationAction.value = Event(NavigationAction.OnboardingCompleted)
            }
        }
    }

    fun finishSetup() {
        // Completion is saved before the dismiss event is sent.
        permissionsProvider.setOnboardingCompleted()
        _navigationAction.value = Event(NavigationAction.Dismiss)
    }

    fun getNavigationAction(): MutableLiveData<Event<NavigationAction>> {
        return _navigationAction
    }

    fun openSettings() {
        _navigationAction.value = Event(NavigationAction.ShowNotificationSettings)
        // This arms checkNotifications to react to the next change in notification state.
        notificationsRequested = true
    }

    sealed class NavigationAction {
        object ShowNotification : NavigationAction()
        object ShowNotificationSettings : NavigationAction()
        object ShowFingerprint : NavigationAction()
        object Dismiss : NavigationAction()
        object OnboardingCompleted : NavigationAction()
        object OnboardingPartiallyCompleted : NavigationAction()
    }
}
