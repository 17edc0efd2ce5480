package com.elroro

import org.robolectric.RuntimeEnvironment
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.core.providers.PreferenceProvider
import com.elroro.core.providers.SessionProvider
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoreIntegratorTest {

    /** A provider answering the named getters and calls; "saveLanguage" keeps its argument for "getLanguage". */
    private inline fun <reified T> provider(answers: MutableMap<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name == "saveLanguage") answers["getLanguage"] = args[0]
            answers.getOrElse(m.name) { if (m.name == "getLanguage") args[0] else null }
        } as T

    private val default = Locale.getDefault()

    @After
    fun clear() {
        Locale.setDefault(default)
        CoreIntegrator.setSessionProvider(null)
        CoreIntegrator.setConfigProvider(null)
        CoreIntegrator.setPreferenceProvider(null)
        CoreIntegrator._localeProvider = null
    }

    @Test
    fun providersSetByTheHostAreTheOnesHandedOut() {
        val session = provider<SessionProvider>(mutableMapOf("isLogged" to true))
        CoreIntegrator.setSessionProvider(session)
        assertSame(session, CoreUtils.session())
        assertTrue(CoreUtils.session().isLogged)

        CoreIntegrator.setSessionProvider(null)
        try {
            CoreUtils.session()
            throw AssertionError("no provider, yet one handed out")
        } catch (expected: CoreIntegrationException) {
        }
    }

    @Test
    fun chosenLanguageIsAppliedToTheContext() {
        CoreIntegrator.setConfigProvider(provider<ConfigurationProvider>(
            mutableMapOf("getSupportedLanguages" to arrayListOf("es_ES", "gl_ES", "en_GB"))))
        CoreIntegrator.setPreferenceProvider(provider<PreferenceProvider>(mutableMapOf()))
        val locale = CoreUtils.locale()
        assertTrue(locale is LocaleManager)
        val context = RuntimeEnvironment.getApplication()

        locale.setNewLocale(context, "gl_ES")
        val applied = locale.setLocale(context)
        assertEquals(Locale("gl", "ES"), applied.resources.configuration.locales[0])
        assertEquals(Locale("gl", "ES"), Locale.getDefault())
    }
}
