/*
 * Collects app-wide helpers in one singleton, most of which forward to other components: locale
 * changes go through the CoreIntegrator locale provider, analytics events go to AnalyticsUtil,
 * session checks go to SessionUtil and navigation goes through IntentHelper intents. Several
 * methods rely on Braroto.application having been set, and they throw if it is still null. The
 * remaining members do small local work: they read device properties through a getprop process,
 * turn a Hashtable into label/value rows, or return fixed values.
 */
package com.braroto.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.Braroto
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.elroro.CoreIntegrator
import com.elroro.nomasystems.activamovil.util.PersistenceManager
import com.elroro.nomasystems.activamovil.vo.NotificationVO
import com.elroro.nomasystems.util.NomaLog
import com.elroro.screen.activity.NotificationActivity
import com.elroro.vo.CarteraValoresVO
import com.elroro.vo.CuentaVO
import com.elroro.vo.LabelValueVO
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Hashtable
import java.util.Vector

object CoreHelper {

    /**
     * Builds a Context localized to the locale string from getLocale, applied to the application
     * context, so it fails the same way getApplicationContext does when no application is set.
     */
    fun getInternalContext(): Context =
            CoreIntegrator.getLocaleProvider().setLocale(getApplicationContext(), getLocale())

    /**
     * Throws TypeCastException instead of returning null, so callers such as getInternalContext
     * and setLocale fail at once if this runs before Braroto.application is assigned.
     */
    fun getApplicationContext(): Context = Braroto.application ?:
    throw TypeCastException("null cannot be cast to non-null type android.content.Context")

    fun getLocale() = CoreIntegrator.getLocaleProvider().getLocale().toString()

    fun checkLastActivity(baseActivity: Activity): Boolean {
        return SessionUtil.checkLastActivity(baseActivity)
    }

    fun getPersistenceManager(): PersistenceManager {
        // Throws a NullPointerException with no message when the application is not set yet.
        return Braroto.application?.getPersistenceManager() ?: throw NullPointerException()
    }

    fun checkTimeoutResult(self: Context, actionToBeDoneOnExit: ModelAction.Acciones): Boolean {
        return SessionUtil.checkTimeoutResult(self, actionToBeDoneOnExit)
    }

    fun registrarEvento(event: String) = AnalyticsUtil.registerEvent(event)

    fun registrarEvento(eventName: String, params: Hashtable<String, String>?) =
            AnalyticsUtil.registerEvent(eventName, params)

    fun registrarEvento(evAvisosConsultaConfiguracion: String, pResultadoOperacion: String?, vKo: String) =
            AnalyticsUtil.registerEvent(evAvisosConsultaConfiguracion, pResultadoOperacion, vKo)

    fun registrarEvento(evento: String, timed: Boolean) = AnalyticsUtil.registerEvent(evento, timed)

    fun crashLyticsLog(log: String) = BrarotoCrashlytics.log(log)

    fun changeLang(newBase: Context, locale: String): Context =
            CoreIntegrator.getLocaleProvider().setLocale(newBase, locale)

    fun configFirebase(notificationActivity: NotificationActivity, version: String) =
            AnalyticsUtil.configFirebase(notificationActivity, version)

    /**
     * Only starts the timeout activity; the current activity is not finished here.
     */
    fun exit(currentActivity: Activity) =
            currentActivity.startActivity(IntentHelper.timeOutActivity(currentActivity))

    fun setLocale() {
        CoreIntegrator.getLocaleProvider().setLocale(getApplicationContext())
    }


    fun start(currentActivity: Activity, token: String?) {
        // A null token is passed through unchanged to IntentHelper.
        currentActivity.startActivity(IntentHelper.startActivityIntent(currentActivity, token = token))
    }

    fun getDevName(): String {
        var dev = ""

        try {
            // Build.MODEL is appended to an empty string; if reading it throws, the result becomes
            // "Android".
            dev += "${Build.MODEL}"

        } catch (e: Exception) {
            NomaLog.warning("SystemUtils", "Exception getDevName [ ${e.message} ]", e)
            dev = "Android"
        }

        return dev
    }

    /**
     * Returns one LabelValueVO per entry whose value is a String, ordered by ascending key. A
     * value of any other type throws ClassCastException inside the loop, so that entry is logged
     * and skipped while the rest are still processed.
     */
    fun newHashtable2LabeValue(ht: Hashtable<String, Any>): java.util.ArrayList<LabelValueVO> {

        var keys = ht.keys.toTypedArray()
        var keyCol = ArrayList<LabelValueVO>()

        // Sorting the keys fixes the output order, because Hashtable iteration order is not
        // defined.
        keys.sort()

        var key: String?
        var value: String?
        var idx: Int

        for (j in keys.indices) {
            try {
                key = keys[j]
                value = ht[key] as String
                NomaLog.info("ScreenUtil", "newHashtable2LabeValue key [ $key ] value [ $value ]")

                if (key.endsWith("_")) {
                    // A key ending in "_" has nothing after its last underscore, so it gets an
                    // empty label.
                    keyCol.add(LabelValueVO("", value))

                } else {
                    // The label is the text after the last underscore, for example "02_Saldo"
                    // gives idx 3 and the label "Saldo". A key with no underscore gives -1 + 1 =
                    // 0, so the whole key is kept.
                    idx = key.lastIndexOf('_') + 1    //normalize index
                    key = key.substring(idx)
                    keyCol.add(LabelValueVO(key, value))
                }

            } catch (e: Exception) {
                NomaLog.warning("ScreenUtil", "Exception en newHashtable2LabeValue [ ${e.message} ]")
                e.printStackTrace()
            }
        }

        return keyCol
    }

    fun home(context: Context, flag: Boolean, selectedTabId: Int) {
        context.startActivity(IntentHelper.overviewActivityIntent(context, selectedTabId = selectedTabId))
    }

    fun getCarteraValores(): Vector<CarteraValoresVO> {
        return Vector<CarteraValoresVO>()
    }

    fun getCuentas(): Vector<CuentaVO> {
        return Vector<CuentaVO>()
    }

    fun isRelease(): Boolean {
        return true
    }

    fun editActivityAction(context: Context?) = Unit

    fun getCuenta(numeroCuenta: String?): CuentaVO? {
        return null
    }

    fun getApplicationBranding(): String {
        return "N"
    }

    fun getUrlServicioImagenesTarjetas(): Any {
        return "http://movilidad.bankapi.example/api/v1/cards/"
    }

    /**
     * Example: manufacturer "HMD" with brand "Nokia" gives "HMD Nokia", while manufacturer
     * "samsung" with brand "samsung" gives "samsung". A null manufacturer falls back to "Google",
     * and a null brand is treated as empty, which leaves the manufacturer alone.
     */
    fun getVendor(): String {
        var manufacturer = getSystemProperty("ro.product.manufacturer")
        var brand = getSystemProperty("ro.product.brand")
        if (manufacturer == null) {
            manufacturer = "Google"
        }
        if (brand == null) {
            brand = ""
        }
        return if (brand.length > 0 && brand != manufacturer) {
            "$manufacturer $brand"
        } else manufacturer
    }

    /**
     * Runs the getprop shell command for the property and returns only the first line of its
     * output. An IOException returns null after logging. The finally block runs on both paths: it
     * closes the reader again, which has no effect after an earlier close, and destroys the
     * process.
     */
    fun getSystemProperty(propName: String?): String? {
        val line: String
        var input: BufferedReader? = null
        var p: Process? = null
        return try {
            p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(
                    InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
            line
        } catch (ex: IOException) {
            NomaLog.warning("SystemUtils", "Exception in getSystemProperty on main try [ ${ex.message} ]", ex)
            null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    NomaLog.warning("SystemUtils", "Exception in getSystemProperty on finally block [ ${e.message} ]", e)
                }
            }
            p?.destroy()
        }
    }

    fun getPlatform(): String {
        return "ANDROID"
    }

    /**
     * Mailbox-type notifications open a VIEW intent for the custom-scheme URI, and every other
     * case goes to the start activity. With a null context, nothing is launched in either branch.
     */
    fun launchDefaultNotificationBehaviour(notificationActivity: Context?, extra: String?, notificationVO: NotificationVO?) {
        if (notificationVO != null && notificationVO.isType("urn:bm:mailbox")) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("examplebank.empresas://buzon"))
            notificationActivity?.startActivity(browserIntent)
        } else if (notificationActivity != null) {
            notificationActivity.startActivity(IntentHelper.startActivityIntent(notificationActivity))
        }
    }

    fun getMarcarLeidoURL(): String {
        return "https://movilidad.bank.example/empresas/api/v2/marcarleido"
    }

    fun isSessionReadyToRun(activity: Activity): Boolean = SessionUtil.isSessionReadyToRun(activity)

    fun getNotificationsId(): String {
        return "aba_bme_gcm"
    }

    fun getGcmSenderId(): String {
        return "YOUR_GCM_SENDER_ID"
    }

    fun getVariante(): String {
        return "ANDROID"
    }
}
