/*
 * Starts CustomWebViewActivity with a URL and a title in its intent extras. It checks that the web
 * view loaded that URL and that the action bar shows that title. Calling onOptionsItemSelected
 * with a menu item carrying the close id finishes the activity. Koin is stopped after the test so
 * its context does not reach the next one.
 */
package com.elroro.coreui.webview

import android.content.Intent
import android.webkit.WebView
import com.elroro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class CustomWebViewActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun loadsItsUriUnderItsTitleAndClosesFromTheMenu() {
        val intent = Intent().putExtra(CustomWebViewActivity.BUNDLE_URL, "https://banca.example/contratos")
            .putExtra(CustomWebViewActivity.BUNDLE_TITLE, "Contratos")
        val activity = Robolectric.buildActivity(CustomWebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.custom_web_view)
        assertEquals("https://banca.example/contratos", shadowOf(webView).lastLoadedUrl)
        assertEquals("Contratos", activity.supportActionBar?.title)

        // A RoboMenuItem that carries only the close id is enough for the activity's menu handling
        // to finish it.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_close))
        assertTrue(activity.isFinishing)
    }
}
