/*
 * Answers the core library's configuration queries with fixed values: favourites supported, a
 * release build, not read-only, no costeCorreo, and the shared locale and language settings. Only
 * applicationContext varies, because it is the context passed to the constructor.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context

import com.braroto.core.application.LOCALE_FORMAT
import com.braroto.core.application.LOCALE_MODELACTION_FORMAT
import com.braroto.core.application.brarotoLanguages
import com.elroro.core.providers.ConfigurationProvider

import java.util.Locale

class ConfigProviderImpl constructor(val context: Context): ConfigurationProvider{
    override val applicationContext: Context
        get() = context

    override fun supportsFavourites(): Boolean {
        return true
    }

    override val costeCorreo: String?
        get() = null

    override val localeFormat: Locale
        get() = LOCALE_FORMAT

    override val modelActionLocaleFormat: Locale
        get() = LOCALE_MODELACTION_FORMAT

    override val isRelease: Boolean
        get() = true

    override val isReadOnly: Boolean
        get() = false

    /**
     * Returns the brarotoLanguages value declared in the application package.
     */
    override val supportedLanguages: ArrayList<String>
        get() = brarotoLanguages

}
