/*
 * Drives a prompt that asks the user to set up one permission or feature: fingerprint,
 * notifications, camera or location. The host first calls setPermission, which maps the
 * presentation enum to the domain one. Then setup, dismiss and setNeverShow each post a navigation
 * action to the LiveData from getSelectedOption. When the screen was opened from a deep link, they
 * also report the user's choice through the send use case. checkPermissionStatus posts Dismiss
 * once the chosen permission is found granted, and send failures go to the base class
 * errorHandling.
 */
package com.alnezo.presentation.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alnezo.domain.model.ActionResult
import com.alnezo.domain.model.Permission
import com.alnezo.domain.model.ReinforcementSelection
import com.alnezo.domain.usecase.SendReinforcementSelection
import com.alnezo.presentation.viewmodel.ReinforcementNavigationAction.Dismiss
import com.alnezo.provider.PermissionsProvider
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

internal class ReinforcementPermissionsViewModel(
    private val fromDeepLink: Boolean,
    private val permissionsProvider: PermissionsProvider,
    private val sendReinforcementSelection: SendReinforcementSelection
) : BaseViewModel() {

    /**
     * Each posted action is wrapped in a new Event before it reaches observers.
     */
    private val _selectedOption = MutableLiveData<Event<ReinforcementNavigationAction>>()

    /**
     * Null until setPermission gets a non-null value. While it is null, setup posts nothing and no
     * selection is sent, but dismiss and setNeverShow still post Dismiss.
     */
    private var permission: Permission? = null

    private var notificationsRequested: Boolean = false

    var notificationsStatus: Boolean = true
        set(value) {
            field = value
        }
        get() = field


    /**
     * The provider's current notification state is what this ends up holding: true when
     * notifications are enabled, otherwise the result of the second query.
     */
    init {
        notificationsStatus = true
        if (!permissionsProvider.areNotificationsEnabled()) {
            notificationsStatus = permissionsProvider.areNotificationsEnabled()
        }
    }

    /**
     * Each presentation value maps one-to-one to a domain value, and null stays null.
     */
    private fun getDomainPermission(permission: com.alnezo.presentation.Permission?): Permission? {
        return when (permission) {
            com.alnezo.presentation.Permission.FINGERPRINT -> Permission.BIOMETRIA
            com.alnezo.presentation.Permission.NOTIFICATIONS -> Permission.NOTIFICACIONES
            com.alnezo.presentation.Permission.CAMERA -> Permission.CAMARA
            com.alnezo.presentation.Permission.LOCATION -> Permission.LOCALIZACION
            null -> null

        }
    }

    private fun optionSelected(option: ReinforcementNavigationAction) {
        _selectedOption.value = Event(option)
    }

    private fun sendSelection(permission: Permission, actionResult: ActionResult) {
        // When the screen was not opened from a deep link, nothing is reported. Only a
        // Result.Error with a non-null error reaches errorHandling; success is ignored.
        if (fromDeepLink) {
            sendReinforcementSelection(
                SendReinforcementSelection.Params(
                    ReinforcementSelection(
                        actionResult,
                        permission
                    )
                )
            ) { result ->
                if (result is Result.Error) {
                    result.error?.let {
                        errorHandling(it)
                    }
                }
            }
        }
    }

    fun checkPermissionStatus(context: Context) {
        // Fingerprint and notifications are checked through the provider, and camera and location
        // through runtime permission grants. Location counts as granted with coarse access alone.
        // If no permission is set or it is not granted, nothing is posted.
        if ((permission == Permission.BIOMETRIA && permissionsProvider.isFingerprintConfigured()) ||
            (permission == Permission.NOTIFICACIONES && permissionsProvider.areNotificationsEnabled()) ||
            (permission == Permission.CAMARA && ContextCompat.checkSelfPermission(
                context, Manifest.permission.CAMERA)  == PackageManager.PERMISSION_GRANTED)  ||
            (permission == Permission.LOCALIZACION &&
                    ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED)) {
            _selectedOption.value = Event(Dismiss)
        }
    }

    fun dismiss() {
        // The "later" choice is reported. For fingerprint the provider also records it, before the
        // selection is sent and Dismiss is posted.
        val result = ActionResult.EN_OTRO_MOMENTO
        if (permission == Permission.BIOMETRIA) {
            permissionsProvider.setFingerprintReinforcementLater()
        }
        permission?.let { sendSelection(it, result) }
        optionSelected(Dismiss)
    }

    fun getSelectedOption(): LiveData<Event<ReinforcementNavigationAction>> {
        return _selectedOption
    }

    fun setNeverShow() {
        // Same order as dismiss, but the "do not show again" result is reported and recorded.
        val result = ActionResult.NO_MOSTRAR_MAS
        if (permission == Permission.BIOMETRIA) {
            permissionsProvider.setDoNotShowFingerprintReinforcementAgain()
        }
        permission?.let { sendSelection(it, result) }
        optionSelected(Dismiss)
    }

    fun setPermission(permissionVO: com.alnezo.presentation.Permission?) {
        permission = getDomainPermission(permissionVO)
    }

    fun setup() {
        val result = ActionResult.CONFIGURAR
        // Each permission gets its own navigation action. For notifications,
        // notificationsRequested is raised after the action is posted.
        when (permission) {
            Permission.BIOMETRIA -> {
                optionSelected(ReinforcementNavigationAction.NavigateToFPSetup)
            }
            Permission.CAMARA -> {
                optionSelected(ReinforcementNavigationAction.RequestCameraPermission)
            }
            Permission.NOTIFICACIONES -> {
                optionSelected(ReinforcementNavigationAction.RequestNotificationsPermission)
                notificationsRequested = true
            }
            Permission.LOCALIZACION -> {
                optionSelected(ReinforcementNavigationAction.RequestLocationPermission)
            }
            else -> {}
        }
        // The configure result is sent as soon as the action is posted, before the user finishes
        // setup.
        permission?.let { sendSelection(it, result) }
    }
}
