/*
 * Supplies the networking library with the app context and fixed configuration values. It also
 * forwards analytics events and provides persistence backed by CoreIntegrator's preference
 * provider. Forms are stored as text under a name. Every persistence call fetches the provider
 * afresh and holds no reference. Activity timestamps go into the GlobalCache singleton shared with
 * the login integration.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context

import com.braroto.abancanetwork.utils.IDFieldNames
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface
import com.braroto.core.application.GlobalCache
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CoreUtils

import java.util.Hashtable

class NetworkIntegrationImpl(private val context: Context) :
    NetworkIntegrationInterface {

    override fun getContext(): Context = context

    override fun getIDFieldName(): IDFieldNames = IDFieldNames.CGID

    override fun getAppVersion(): String = "12.2.1"

    override fun isRelease(): Boolean = true

    override fun getAppLocale(): String = CoreUtils.locale().getLocale().toString()

    /**
     * Stores the time as GlobalCache's last-view time.
     */
    override fun setLastActivityTime(lastActivityTime: Long) {
        GlobalCache.getInstance().setLastViewTime(lastActivityTime)
    }

    /**
     * A Hashtable rejects null keys and values, so params cannot carry nulls to the analytics
     * call.
     */
    override fun registrarEventoFlurry(evento: String, params: Hashtable<String, String>) {
        AnalyticsUtil.registerEvent(evento, params)
    }

    override fun persistenceDeleteAllButResources() {
        CoreIntegrator.getPreferenceProvider().deleteAllButResources()
    }

    override fun persistenceStoreForm(formName: String, formText: String) {
        CoreIntegrator.getPreferenceProvider().storeForm(formName, formText)
    }

    /**
     * Passes the nullable result of getForm through unchanged.
     */
    override fun persistenceGetForm(formName: String): String? {
        return CoreIntegrator.getPreferenceProvider().getForm(formName)
    }

    override fun persistenceDeleteForm(formName: String) {
        CoreIntegrator.getPreferenceProvider().delete(formName)
    }

    /**
     * The master key is recreated only by this full wipe, after deleteAll has run.
     * persistenceDeleteAllButResources and persistenceDeleteForm leave the key alone.
     */
    override fun persistenceDeleteAll() {
        CoreIntegrator.getPreferenceProvider().deleteAll()
        CoreIntegrator.getPreferenceProvider().recreateMasterKey()
    }
}
