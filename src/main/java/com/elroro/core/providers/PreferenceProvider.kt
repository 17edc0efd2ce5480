/*
 * Extends PersistenceManager with tag-keyed typed save and get pairs, language and Firebase token
 * storage, and a master key recreation hook.
 */
package com.elroro.core.providers

import com.elroro.nomasystems.activamovil.util.PersistenceManager

interface PreferenceProvider : PersistenceManager {
    fun saveBoolean(tag: String, booleanValue: Boolean)
    fun getBoolean(tag: String, defaultValue: Boolean): Boolean
    fun saveInt(tag: String, intValue: Int)
    fun getInt(tag: String, defaultValue: Int): Int
    fun saveLanguage(language: String)
    fun getLanguage(defaultLanguage: String): String
    fun saveFirebaseToken(token: String)
    /**
     * firebaseToken is nullable and takes no default, unlike the other getters.
     */
    val firebaseToken: String?
    fun getForm(tag: String, defaultValue: String): String
    fun recreateMasterKey()
}
