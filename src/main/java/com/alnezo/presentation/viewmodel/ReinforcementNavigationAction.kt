/*
 * Lists the one-shot navigation actions the reinforcement view model can post: fingerprint setup,
 * three permission requests, or dismissal.
 */
package com.alnezo.presentation.viewmodel

sealed class ReinforcementNavigationAction {
    object NavigateToFPSetup : ReinforcementNavigationAction()
    object RequestCameraPermission : ReinforcementNavigationAction()
    object RequestNotificationsPermission : ReinforcementNavigationAction()
    object RequestLocationPermission : ReinforcementNavigationAction()
    object Dismiss : ReinforcementNavigationAction()
}
