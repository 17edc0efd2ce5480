/*
 * Implements both preference interfaces by routing storage to three backends. Most keyed values,
 * forms, bytes, objects, the Firebase token and master-key recreation go to one
 * EncryptedPreferences instance. The UI language goes to the app's default SharedPreferences.
 * Migration reads and clearing use a private file named by OLD_TAG_PREFERENCES. Each backend is
 * opened lazily on first use, so a caller that only touches one group never opens the others here.
 */
package com.braroto.core.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import com.elroro.core.providers.PreferenceMigrationProvider
import com.elroro.core.providers.PreferenceProvider

class PreferenceManager(val context: Context) : PreferenceProvider,
    PreferenceMigrationProvider {

    /**
     * Built on first access, so constructing the manager does not create EncryptedPreferences, and
     * every encrypted read or write shares this single instance.
     */
    private val encryptedPreferences: EncryptedPreferences by lazy {
        EncryptedPreferences(context)
    }

    private val defaultPreferences: SharedPreferences by lazy {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context)
    }

    private val oldPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            OLD_TAG_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    override fun delete(formName: String?) {
        encryptedPreferences.delete(formName)
    }

    override fun deleteAll() {
        encryptedPreferences.deleteAll()
    }

    override fun deleteAllButResources() {
        encryptedPreferences.deleteAllButResources()
    }

    override fun getBoolean(tag: String, defaultValue: Boolean): Boolean {
        return encryptedPreferences.getBoolean(tag, defaultValue)
    }

    override fun getBytes(formName: String): ByteArray? {
        return encryptedPreferences.getBytes(formName)
    }

    override val firebaseToken: String?
        get() = encryptedPreferences.firebaseToken

    override fun getForm(tag: String, defaultValue: String): String {
        return encryptedPreferences.getForm(tag, defaultValue)
    }

    override fun getForm(formName: String?): String? {
        return encryptedPreferences.getForm(formName)
    }

    override fun getInt(tag: String, defaultValue: Int): Int {
        return encryptedPreferences.getInt(tag, defaultValue)
    }

    override fun getLanguage(defaultLanguage: String): String {
        // Yields the stored value, or defaultLanguage when the key is absent; the empty-string
        // fallback applies only if getString returns null.
        return defaultPreferences.getString(LANGUAGE_KEY, defaultLanguage) ?: ""
    }

    override fun getObject(formName: String): Any? {
        return encryptedPreferences.getObject(formName)
    }

    /**
     * Returns an empty string both when TOKEN is missing and when it was stored empty, so callers
     * can't tell those cases apart through this property.
     */
    override val oldToken: String
        get() = oldPreferences.getString(TOKEN, "") ?: ""

    override val oldUser: String
        get() = oldPreferences.getString(USER_ID, "") ?: ""

    /**
     * Tests presence through a null default, so a TOKEN saved as an empty string still counts as
     * old data.
     */
    override fun hasOldDataFromVersion(): Boolean {
        return oldPreferences.getString(TOKEN, null) != null
    }

    override fun recreateMasterKey() {
        encryptedPreferences.recreateMasterKey()
    }

    override fun removeOldDataApp() {
        // Removes every key in the old file and writes asynchronously; afterwards
        // hasOldDataFromVersion reports false.
        oldPreferences.edit().clear().apply()
    }

    override fun saveBoolean(tag: String, booleanValue: Boolean) {
        encryptedPreferences.saveBoolean(tag, booleanValue)
    }

    override fun saveFirebaseToken(token: String) {
        encryptedPreferences.saveFirebaseToken(token)
    }

    override fun saveInt(tag: String, intValue: Int) {
        encryptedPreferences.saveInt(tag, intValue)
    }

    override fun saveLanguage(language: String) {
        // Written to default preferences rather than the encrypted store, and apply persists it
        // asynchronously.
        defaultPreferences.edit().putString(LANGUAGE_KEY, language).apply()
    }

    override fun storeBytes(formName: String, b: ByteArray) {
        encryptedPreferences.storeBytes(formName, b)
    }

    override fun storeForm(formName: String?, formText: String?) {
        encryptedPreferences.storeForm(formName, formText)
    }

    override fun storeObject(formName: String, value: Any) {
        encryptedPreferences.storeObject(formName, value)
    }

    companion object {
        const val LANGUAGE_KEY = "PreferenceManager.LANGUAGE_KEY"
        const val TOKEN = "TOKEN"
        const val USER_ID = "USER_ID"

        /**
         * Name of the private file holding the older data layout, used only by the migration
         * members.
         */
        const val OLD_TAG_PREFERENCES = "conf"
    }
}
