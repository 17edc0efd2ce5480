/*
 * Implements CoreIntegrationInterface as a stateless adapter: most methods pass their arguments
 * straight to the CoreHelper function of the same name and return its result unchanged. A few do
 * their own work instead. The app-settings launcher builds its Intent here, the clipboard copy
 * goes to DeviceUtils and cache invalidation goes to the CoreUtils cache. The Hashtable
 * registrarEvento overload filters its options before forwarding. With no fields, calls need no
 * particular order and every value comes from those helpers at call time.
 */
package com.braroto.core.application.libraryintegrations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.utils.CoreHelper
import com.elroro.CoreIntegrationInterface
import com.elroro.core.models.TalratiaModelAction
import com.elroro.coreutils.CoreUtils
import com.elroro.nomasystems.activamovil.util.PersistenceManager
import com.elroro.nomasystems.activamovil.vo.NotificationVO
import com.elroro.screen.activity.NotificationActivity
import com.elroro.screen.activity.WaitingProgressInterface
import com.elroro.utils.DeviceUtils
import com.elroro.vo.CuentaVO
import com.elroro.vo.LabelValueVO
import com.elroro.vo.TarjetaVO

import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class CoreIntegrationImpl : CoreIntegrationInterface {

    override fun newHashtable2LabeValue(hashtable: Hashtable<String, Any>): ArrayList<LabelValueVO> {
        return CoreHelper.newHashtable2LabeValue(hashtable)
    }

    override fun getCuentas(): Vector<CuentaVO> {
        return CoreHelper.getCuentas()
    }

    override fun getCarteraValores(): Vector<*> {
        return CoreHelper.getCarteraValores()
    }

    override fun getTarjeta(cargo: String?): TarjetaVO {
        return TarjetaVO(Hashtable<String, Any>())
    }

    /**
     * The nullable return type lets CoreHelper report that no account matches cuentaCargo by
     * returning null.
     */
    override fun getCuenta(cuentaCargo: String): CuentaVO? {
        return CoreHelper.getCuenta(cuentaCargo)
    }

    override fun exit(context: Activity) {
        CoreHelper.exit(context)
    }

    override fun crashLyticsLog(message: String) {
        CoreHelper.crashLyticsLog(message)
    }

    override fun changeLang(context: Context, lang: String): Context {
        return CoreHelper.changeLang(context, lang)
    }

    override fun getNotificationsId(): String {
        return CoreHelper.getNotificationsId()
    }

    override fun editActivityAction(activity: Context?) {
        CoreHelper.editActivityAction(activity)
    }

    override fun isRelease(): Boolean {
        return CoreHelper.isRelease()
    }

    override fun crashLyticsBool(key: String?, value: Boolean) {
    }

    /**
     * This is the first of four registrarEvento overloads in this class; each goes to the
     * CoreHelper overload with the same parameter shape.
     */
    override fun registrarEvento(event: String) {
        CoreHelper.registrarEvento(event)
    }

    override fun getLocale(): String {
        return CoreHelper.getLocale()
    }

    override fun getApplicationBranding(): String {
        return CoreHelper.getApplicationBranding()
    }

    override fun crashLyticsLogException(ex: Throwable?) {
    }

    /**
     * Opens the system settings page with this app's details, found by the package of the given
     * context; with a null context nothing is started.
     */
    override fun startInstalledAppDetailsActivity(context: Context?) {
        context?.let {
            val i = Intent()
            i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            i.addCategory(Intent.CATEGORY_DEFAULT)
            // The URI names this app, e.g. package name com.example.app gives the data URI
            // package:com.example.app.
            i.data = Uri.parse("package:" + it.packageName)
            // This flag is needed when the context is not an Activity, such as an application
            // context, because Android rejects starting an activity from such a context without a
            // new task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // NO_HISTORY drops the settings screen from the back stack once the user leaves it,
            // and EXCLUDE_FROM_RECENTS keeps it out of the recent tasks list.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            it.startActivity(i)
        }
    }

    override fun launchDefaultNotificationBehaviour(context: Context?, payload: String?, notification: NotificationVO?) {
        CoreHelper.launchDefaultNotificationBehaviour(context, payload, notification)
    }

    override fun getPlatform(): String {
        return CoreHelper.getPlatform()
    }

    override fun getVariante(): String {
        return CoreHelper.getVariante()
    }

    override fun getDevName(): String {
        return CoreHelper.getDevName()
    }

    override fun getMarcarLeidoURL(): String {
        return CoreHelper.getMarcarLeidoURL()
    }

    override fun getUrlServicioImagenesTarjetas(): Any {
        return CoreHelper.getUrlServicioImagenesTarjetas()
    }

    override fun getInternalContext(): Context {
        return CoreHelper.getInternalContext()
    }

    override fun getApplicationContext(): Context {
        return CoreHelper.getApplicationContext()
    }

    override fun registrarEvento(evento: String, timed: Boolean) {
        CoreHelper.registrarEvento(evento, timed)
    }

    override fun registrarEvento(evento: String, options: Hashtable<*, *>) {
        // Only entries with String key and String value are forwarded
        val filtered = Hashtable<String, String>()
        // Each entry's types are checked at runtime; e.g. options {name=login, count=3, 7=x}
        // yields {name=login}, since 3 is not a String value and 7 is not a String key.
        for ((key, value) in options) {
            if (key is String && value is String) {
                filtered[key] = value
            }
        }
        // The event is sent even when no entry passes the filter, in which case CoreHelper
        // receives an empty map.
        CoreHelper.registrarEvento(evento, filtered)
    }

    override fun start(context: Activity, urlIntegracion: String?) {
        CoreHelper.start(context, urlIntegracion)
    }

    /**
     * Delegates to DeviceUtils rather than CoreHelper, passing the label and text unchanged.
     */
    override fun copyToClipboard(context: Context, label: String, text: String) {
        DeviceUtils.copyToClipboard(context, label, text)
    }

    /**
     * Empties the cache object obtained from CoreUtils.cache(); CoreHelper is not involved.
     */
    override fun invalidateCache() {
        CoreUtils.cache().clearCache()
    }

    override fun getPersistenceManager(): PersistenceManager {
        return CoreHelper.getPersistenceManager()
    }

    override fun home(context: Context, goToNotifications: Boolean, index: Int) {
        CoreHelper.home(context, goToNotifications, index)
    }

    /**
     * CoreHelper alone decides the timeout check for the given action, and its Boolean result is
     * returned as is.
     */
    override fun checkTimeoutResult(context: Context, acciones: ModelAction.Acciones): Boolean {
        return CoreHelper.checkTimeoutResult(context,acciones)
    }

    override fun setLocale() {
        CoreHelper.setLocale()
    }

    override fun checkLastActivity(context: Activity): Boolean {
        return CoreHelper.checkLastActivity(context)
    }

    /**
     * CoreHelper handles the lookup, including a null key or a missing property, and the result
     * may be null.
     */
    override fun getSystemProperty(key: String?): String? {
        return CoreHelper.getSystemProperty(key)
    }

    override fun mostrarCatalogoSeguros(self: Context?, listener: WaitingProgressInterface?) {
    }

    override fun isSessionReadyToRun(activity: Activity): Boolean {
        return CoreHelper.isSessionReadyToRun(activity)
    }

    override fun registrarEvento(evAvisosConsultaConfiguracion: String, pResultadoOperacion: String?, vKo: String) {
        CoreHelper.registrarEvento(evAvisosConsultaConfiguracion, pResultadoOperacion, vKo)
    }

    override fun getVendor(): String {
        return CoreHelper.getVendor()
    }

    override fun getGcmSenderId(): String {
        return CoreHelper.getGcmSenderId()
    }

    override fun endTimedEvent(evento: String?, options: Hashtable<String, String>?) {
    }

    override fun evaluateRisk(talratiaModelAction: TalratiaModelAction?, action: String?) {
    }

    /**
     * Hands the notification activity and sender id to CoreHelper for Firebase setup;
     * getGcmSenderId above is one source of that id.
     */
    override fun configFirebase(notificationActivity: NotificationActivity, gcmSenderId: String) {
        CoreHelper.configFirebase(notificationActivity,gcmSenderId)
    }

}
