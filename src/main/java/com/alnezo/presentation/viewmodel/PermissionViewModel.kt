/*
 * Relays the finish and go-to-settings requests as one-shot events and logs denied permissions to
 * analytics. postValue lets these methods be called from any thread, and observers receive the
 * values on the main thread.
 */
package com.alnezo.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alnezo.presentation.model.PermissionVO
import com.alnezo.presentation.model.asString
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.Event

class PermissionViewModel() : ViewModel() {
    private val _finish = MutableLiveData<Event<Unit>>()
    private val _goToSettings = MutableLiveData<Event<Unit>>()

    val finish: LiveData<Event<Unit>>
        get() = _finish

    val goToSettings: LiveData<Event<Unit>>
        get() = _goToSettings

    fun onFinish() {
        _finish.postValue(Event(Unit))
    }

    fun onGoToSettings() {
        _goToSettings.postValue(Event(Unit))
    }

    fun setPermission(permissionVO: PermissionVO) {
        // When asString returns null, nothing is logged; otherwise the event name is the text
        // "PermisoDenegado" followed by that string.
        var analytic: String? = permissionVO.asString()
        if (analytic != null) {
            analytic = "PermisoDenegado$analytic"
            CoreIntegrator.getAnalyticsProvider().registerEvent(analytic)
        }
    }
}
