/*
 * Resolves the app language from a saved preference, falling back to the system language or the
 * first configured code, and applies it by building a Context whose configuration carries that
 * Locale. Language codes are strings such as "es" or "en_US", and parseLocale turns them into
 * Locale objects. getLanguage reads the preference on every call, so setNewLocale persists the
 * code before updating resources. Later setLocale(c) calls then pick up the new choice.
 */
package com.elroro.coreutils.locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.os.ConfigurationCompat
import com.elroro.CoreIntegrator
import com.elroro.coreutils.OpenForTests
import java.util.Locale

@OpenForTests
class LocaleManager : LocaleProvider {
    /**
     * Read once from the config provider at construction; getSupportedLanguages returns this same
     * list instance.
     */
    @JvmField
    val supportedLanguages: ArrayList<String> = CoreIntegrator.getConfigProvider().supportedLanguages

    fun getLanguageName(locale: Locale): String {
        return locale.getDisplayLanguage().capitalize()
    }

    /**
     * Each code maps to its capitalized display name, then entries are sorted by that name, so the
     * map is alphabetical by name rather than in config order; toMap keeps the sorted order.
     */
    override fun getLanguageMap(): Map<String, String> =
            mutableMapOf<String, String>().apply {
                supportedLanguages.forEach { put(it, getLanguageName(parseLocale(it))) }
            }.toList().sortedBy { it.second }.toMap()

    override fun getSelectedLanguagePosition(): Int {
        val currentLocale = getLocale()
        // The position is found by comparing display names, so it is an index into the sorted map,
        // or -1 if the current locale's name is absent.
        return getLanguageMap().values.indexOf(getLanguageName(currentLocale))
    }

    // First supported language matching the system language, otherwise the first supported one
    private fun getDefaultLanguage(): Locale {
        supportedLanguages.forEach {
            val locale = parseLocale(it)
            // Only the language part is compared, so a system locale of "en_GB" matches a
            // supported "en_US"; the fallback below expects supportedLanguages to be non-empty.
            if (locale.language ==
                    ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)!!.language) {
                return locale
            }
        }
        return parseLocale(supportedLanguages[0])
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun setLocale(c: Context): Context {
        return updateResources(c, getLanguage())
    }

    override fun getSupportedLanguages(): ArrayList<String> {
        return supportedLanguages
    }

    override fun getLocale(): Locale = parseLocale(getLanguage())

    override fun getCurrentLanguageName(): String {
        return getLanguageName(getLocale())
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun setNewLocale(c: Context, language: String) {
        persistLanguage(language)
        updateResources(c, language)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun setLocale(c: Context, locale: String): Context {
        return updateResources(c, locale)
    }

    private fun getLanguage(): String = CoreIntegrator.getPreferenceProvider()
            .getLanguage(getDefaultLanguage().toString())

    private fun parseLocale(localeCode: String): Locale {
        // "en_US" splits into [en, US] and gives a language-plus-country Locale, while "es" gives
        // a one-element list and a language-only Locale.
        val list = localeCode.split("_")

        return when {
            list.size > 1 -> Locale(list[0], list[1])
            list.isNotEmpty() -> Locale(list[0])
            else -> getDefaultLanguage()
        }
    }

    private fun persistLanguage(language: String) {
        CoreIntegrator.getPreferenceProvider().saveLanguage(language)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun updateResources(context: Context, language: String): Context {
        val locale = parseLocale(language)
        // This also sets the JVM-wide default Locale, which affects formatting outside the
        // returned Context.
        Locale.setDefault(locale)

        val res = context.getResources()
        val config = Configuration(res.getConfiguration())
        config.setLocale(locale)
        // Callers must use the returned Context, because the passed context keeps its old
        // resources; setNewLocale ignores this result, so there only the default Locale and the
        // saved code change.
        return context.createConfigurationContext(config)
    }
}
