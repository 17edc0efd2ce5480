/*
 * Contract for reading the supported and selected app languages, saving a new choice, and getting
 * a Context configured for a language code.
 */
package com.elroro.coreutils.locale

import android.content.Context
import java.util.Locale

interface LocaleProvider {
    fun setLocale(c: Context): Context

    fun setLocale(c: Context, locale: String): Context

    fun getSupportedLanguages(): List<String>

    fun getLocale(): Locale

    fun getCurrentLanguageName(): String

    fun getLanguageMap(): Map<String, String>

    fun setNewLocale(c: Context, language: String)

    fun getSelectedLanguagePosition(): Int
}
