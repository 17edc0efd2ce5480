/*
 * Checks that the locale manager returned by CoreUtils applies a stored language choice both to an
 * Android context and to the JVM default locale. The default locale is captured when the test
 * instance is built and restored afterwards, and Koin is stopped. Both are process-wide and would
 * otherwise carry into later tests.
 */
package com.elroro

import org.robolectric.RuntimeEnvironment
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CoreIntegratorTest {

    private val default = Locale.getDefault()

    @After
    fun clear() {
        Locale.setDefault(default)
        stopKoin()
    }

    @Test
    fun chosenLanguageIsAppliedToTheContext() {
        val locale = CoreUtils.locale()
        assertTrue(locale is LocaleManager)
        val context = RuntimeEnvironment.getApplication()

        // The tag uses an underscore; the expected Locale shows it is split into language es and
        // country ES.
        locale.setNewLocale(context, "es_ES")
        // The assertion is made on the context that setLocale returns, not on the one passed in.
        val applied = locale.setLocale(context)
        assertEquals(Locale("es", "ES"), applied.resources.configuration.locales[0])
        assertEquals(Locale("es", "ES"), Locale.getDefault())
    }
}
