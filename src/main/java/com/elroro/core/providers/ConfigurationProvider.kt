/*
 * Exposes read-only build flags, two locales, the supported language list and the application
 * Context, plus a check for favourites support.
 */
package com.elroro.core.providers

import android.content.Context

import java.util.ArrayList
import java.util.Locale

interface ConfigurationProvider {
    val isRelease: Boolean
    val isReadOnly: Boolean
    val localeFormat: Locale
    val modelActionLocaleFormat: Locale
    val supportedLanguages: ArrayList<String>
    @Deprecated("Deprecated")
    val costeCorreo: String?
    val applicationContext: Context

    fun supportsFavourites() : Boolean
}
