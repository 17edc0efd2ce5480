package com.braroto.core.application.libraryintegrations

import android.content.Context

import com.braroto.core.application.LOCALE_FORMAT
import com.braroto.core.application.LOCALE_MODELACTION_FORMAT
import com.braroto.core.application.brarotoLanguages
import com.elroro.core.providers.ConfigurationProvider

import java.util.Locale

/**
 * getApplicationContext returns this constructor argument unchanged, whatever kind of Context was
 * passed.
 */
class ConfigProviderImpl constructor(val context: Context): ConfigurationProvider{
    override fun getApplicationContext(): Context {
        return context
    }

    override fun supportsFavourites(): Boolean {
        return true
    }

    override fun getCosteCorreo(): String? {
        return null
    }

    override fun getLocaleFormat(): Locale {
        return LOCALE_FORMAT
    }

    override fun getModelActionLocaleFormat(): Locale {
        return LOCALE_MODELACTION_FORMAT
    }

    override fun isRelease(): Boolean {
        // These values are constants and do not depend on the build.
        return true
    }

    override fun isReadOnly(): Boolean {
        return false
    }

    override fun getSupportedLanguages(): ArrayList<String> {
        return brarotoLanguages
    }

}
