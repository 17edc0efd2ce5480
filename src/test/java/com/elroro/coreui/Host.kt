package com.elroro.coreui

import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.core.providers.AnalyticsProvider
import com.elroro.core.providers.CacheProvider
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.core.providers.NavigationProvider
import com.elroro.core.providers.PreferenceProvider
import com.elroro.core.providers.SessionProvider
import com.teldelix.widgets.provider.WidgetsIntegrator
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * The host's providers for screen tests: each answers from [answers] (else false, 0, the given
 * default or null) and logs its calls in [calls] as "name" or "name:firstArgument".
 */
object Host {
    val calls = mutableListOf<String>()
    val answers = mutableMapOf<String, Any?>()

    private inline fun <reified T> provider(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            calls += if (args.isNullOrEmpty()) m.name else "${m.name}:${args[0]}"
            when {
                m.name == "saveBoolean" -> answers["getBoolean:${args!![0]}"] = args[1]
                answers.containsKey("${m.name}:${args?.getOrNull(0)}") -> return@newProxyInstance answers["${m.name}:${args!![0]}"]
                answers.containsKey(m.name) -> return@newProxyInstance answers[m.name]
            }
            when {
                m.returnType == Boolean::class.javaPrimitiveType -> args?.getOrNull(1) as? Boolean ?: false
                m.returnType == Int::class.javaPrimitiveType -> 0
                m.name == "getLanguage" || m.name == "changeLang" -> args!![0]
                m.name == "getForm" -> args!!.getOrNull(1)
                else -> null
            }
        } as T

    fun install() {
        calls.clear()
        answers.clear()
        answers["getLocaleFormat"] = Locale("es", "ES")
        answers["getSupportedLanguages"] = arrayListOf("es_ES")
        answers["getLocale"] = "es_ES"
        CoreIntegrator.setCoreIntegration(provider<CoreIntegrationInterface>())
        CoreIntegrator.setSessionProvider(provider<SessionProvider>())
        CoreIntegrator.setCacheProvider(provider<CacheProvider>())
        CoreIntegrator.setConfigProvider(provider<ConfigurationProvider>())
        CoreIntegrator.setAnalyticsProvider(provider<AnalyticsProvider>())
        CoreIntegrator.setNavigationProvider(provider<NavigationProvider>())
        CoreIntegrator.setPreferenceProvider(provider<PreferenceProvider>())
        CoreIntegrator._localeProvider = null
        WidgetsIntegrator.INSTANCE = null
    }
}
