/*
 * Sends the "DesvincularTerminal" command, which carries the PIN, device identifiers and push
 * token, and reports the result to the listener given at construction. execute() fills the
 * parameters and then calls send(). The outcome comes back through onSuccess or onError. Only a
 * TIMEOUT_EXIT_ACTION error reaches the listener as a BaseError. Every other error action is
 * handled as success: the session cache and persisted data are wiped, and
 * onSuccessProcessData(null) is called.
 */
package com.braroto.features.settings.security.newdevice.modelactions

import android.content.Context
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.core.application.Braroto
import com.braroto.core.application.GlobalCache
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.core.utils.preferences.PreferenceManager
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class DesvincularTerminalModelAction(
    val listener: ErrorModelListener<BaseModel>
) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "DesvinTermModelAction"

        /** Parámetros */
        const val PARAM_PIN = "PIN"
        const val PARAM_TERMINAL_ID = "TERMINAL_ID"
        const val PARAM_NOTIFICATION_APP_ID = "NOTIFICATION_APP_ID"
        const val PARAM_NOTIFICATION_TOKEN = "NOTIFICATION_TOKEN"
        const val PARAM_PLATFORM = "PLATFORM"
        const val PARAM_VARIANTE = "VARIANTE"
    }

    init {
        // The command name is set once per instance, before any execute() call uses it.
        setCommandName("DesvincularTerminal")
    }

    /**
     * Clears the in-memory session cache first and then all persisted network data; onSuccess is
     * the only caller.
     */
    private fun desprovision() {
        // Borramos los datos asociados a la sesión
        GlobalCache.getInstance().clearCacheSession()
        NetworkIntegrator.getNetworkIntegration().persistenceDeleteAll()
    }

    /**
     * A non-timeout action is routed to onSuccess, so it still unlinks locally and reports success
     * to the listener.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: ModelAction.Acciones) {
        if (ModelAction.Acciones.TIMEOUT_EXIT_ACTION == actionToBeDone) {
            NetworkLog.warning(PRIVATE_LOG_TAG, "Ha habido un error => " + actionToBeDone)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdDesvincularTerminal", AnalyticsUtil.getParamResultadoOperacionOk(false))

            // The popup data carried in ht travels with the action, so the listener can show it.
            listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
        } else {
            onSuccess(ht)
        }
    }

    override fun execute() {
        // Called before the parameters are added, so the values below are the ones sent.
        resetParams()

        // enviamos el PARAM_PIN
        addParam(PARAM_PIN, GlobalCache.getInstance().pin)
        // enviamos la VARIANTE
        addParam(PARAM_VARIANTE, "ANDROID")
        // enviamos el PLATFORM
        addParam(PARAM_PLATFORM, "ANDROID")
        // enviamos el TERMINAL_ID que almacenamos
        addParam(PARAM_TERMINAL_ID, DeviceUtils.deviceUUID)
        // enviamos el PARAM_NOTIFICATION_APP_ID
        addParam(PARAM_NOTIFICATION_APP_ID, "<NOTIFICATION_APP_ID>")
        // enviamos el PARAM_NOTIFICATION_TOKEN que almacenamos
        addParam(PARAM_NOTIFICATION_TOKEN, PreferenceManager(Braroto.application as Context).firebaseToken ?: "")

        // The reply arrives later through onSuccess or onError, not as a return value.
        send()
    }

    override fun onSuccess(hashtable: Hashtable<String, Any>?) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdDesvincularTerminal", AnalyticsUtil.getParamResultadoOperacionOk(true))

        // Borramos los datos asociados a la sesión
        desprovision()

        // No model is returned; the null only signals completion.
        listener.onSuccessProcessData(null)
    }

}
