/*
 * Decides whether the current session may continue and sends the user to the timeout screen when
 * it may not. The idle test compares the current time with the last view time in GlobalCache
 * against a 300000 ms limit. Readiness also needs a login, either through ActivaController or
 * through a stored pin plus provisioning, and a non-empty KeyManager key.
 * checkLastActivity(Activity) drives the full path, while isSessionExpired exposes a lighter check
 * through SessionProvider.
 */
package com.braroto.core.utils

import android.app.Activity
import android.content.Context

import androidx.core.content.ContextCompat

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.LastTimeWrapper
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.elroro.CoreIntegrator
import com.elroro.core.providers.SessionProvider
import com.elroro.nomasystems.activamovil.controller.ActivaController
import com.elroro.nomasystems.util.NomaLog

import es.nomasystems.util.KeyManager

import java.util.Date

object SessionUtil : SessionProvider {

    const val NLICENCIA = "NLICENCIA"
    const val SHARED = "SHARED"

    /**
     * The comparison is strictly greater. With a last view at 1000 ms, a current time of 301000
     * gives 300000 and is still valid, while 301001 expires.
     */
    private fun checkLastActivity(): Boolean {
        val timeMillis = getTimeDiff()
        // 5 minutos
        return timeMillis > 300000L
    }

    private fun checkLastActivityOutOfTime(a: Activity?): Boolean {
        val currentTimeMillis = Date().time
        val timeMillis = getTimeDiff()
        val activity = a?.javaClass?.toString() ?: "NO_ACTIVITY"
        NomaLog.info("SessionUtil",
                "$activity [CurrentTime: $currentTimeMillis] [LastActivityTime: ${GlobalCache.getInstance().get("CACHE_LAST_ACTIVITY_TIME", LastTimeWrapper::class.java)?.lastTime} ] Diff: $timeMillis")
        return timeMillis > 300000L
    }

    /**
     * With no recorded view time the difference is 0, so the session counts as fresh.
     */
    private fun getTimeDiff(): Long {
        val currentTimeMillis = Date().time
        val pastTime = GlobalCache.getInstance().lastViewTime
        return if (pastTime != null) currentTimeMillis - pastTime else 0L
    }

    private fun statusERROR(a: Context) {
        BrarotoCrashlytics.log("Ejecutando SessionTimeOutAction")
        val deepLink = IntentHelper.timeOutActivity(a)
        ContextCompat.startActivity(a, deepLink, null)
    }

    /**
     * Returns true to let the caller continue; only TIMEOUT_EXIT_ACTION opens the timeout screen
     * and yields false.
     */
    fun checkTimeoutResult(a: Context, accion: ModelAction.Acciones): Boolean {
        val isTimeout: Boolean = ModelAction.Acciones.TIMEOUT_EXIT_ACTION == accion
        if (isTimeout) {
            statusERROR(a)
        }
        return !isTimeout
    }

    fun getPinLength(): Int {
        //TODO meter constante de la lonfitud de PIN
        val pinLength = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("PIN_LENGTH")
        // Falls back to 6 when nothing is stored; a stored value that is not an integer makes
        // parseInt throw NumberFormatException.
        return if (pinLength != null) {
            Integer.parseInt(pinLength)
        } else 6

    }

    override val isLogged: Boolean
        get() {
            val pin = GlobalCache.getInstance().pin
            // An empty pin counts as logged out, the same as null.
            return !(pin == null || pin == "")
        }

    /**
     * Provisioned only when both the NLICENCIA and SHARED forms are present.
     */
    override val isProvisioned: Boolean
        get() = CoreIntegrator.getPreferenceProvider().getForm(NLICENCIA) != null && CoreIntegrator.getPreferenceProvider().getForm(SHARED) != null

    /**
     * isSessionExpired Indica si ha expirado la sesión.
     *
     * @return boolean True si esta logeado y ha expirado, en otro caso devuelve false
     */

    override val isSessionExpired: Boolean
        get() = checkLastActivity() && isLogged

    fun isSessionReadyToRun(a: Activity): Boolean {
        // The idle check runs first; when it fails, the login and key checks are skipped entirely.
        var ready = !checkLastActivityOutOfTime(a)
        if (ready) {
            val instance = ActivaController.getInstance(a)
            val logged: Boolean = ((instance!!.getLoged() && instance.getParametrosConfiguracion() != null) || (isLogged && isProvisioned))
            val key = KeyManager.getInstance().getKey()

            val prepared: Boolean = key != null && key.length > 0
            ready = logged && prepared
        }
        NomaLog.debug("SessionUtil", "isSessionReadyToRun [ $ready ]")
        if (!ready) {
            // Registered on every failing call, so repeated checks register repeated events.
            AnalyticsUtil.registerEvent("Sesion_Expirada")
        }
        return ready

    }

    /**
     * Unlike the private no-argument overload, this one applies the full readiness test and opens
     * the timeout screen on failure before returning false.
     */
    fun checkLastActivity(a: Activity): Boolean {
        val isRunable: Boolean = isSessionReadyToRun(a)
        if (!isRunable) {
            NomaLog.error("SessionUtil", "La sesión ha expirado")
            statusERROR(a)
            return false
        } else
            NomaLog.info("SessionUtil", "La sesión no ha expirado")
        return true
    }
}
