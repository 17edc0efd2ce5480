/*
 * Opens NotificationActivity once per notification type and checks where each type sends the user.
 * The open helper puts a NotificationVO in the intent extra named notification. It carries the
 * given type, url and token, a fixed title and text, and nulls for the remaining fields. Some
 * types act at once: showing a token, opening the system browser, or loading the URL in an
 * embedded web view. The mailbox and deep link types show an alert whose accept button starts a
 * view of a URI.
 */
package com.elroro.screen

import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.elroro.R
import com.elroro.nomasystems.activamovil.vo.NotificationVO
import com.elroro.screen.activity.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    @After fun tearDown() = stopKoin()

    private fun open(type: String, url: String? = null, token: String? = null) =
        Robolectric.buildActivity(NotificationActivity::class.java, Intent().putExtra("notification",
            NotificationVO(type, "Aviso", "Tienes un mensaje", url, token, null, null, null))).setup().get()

    private fun NotificationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun routesTheNotificationByItsType() {
        // The token type shows the token string in its own text view.
        val token = open("urn:bm:token:direct", token = "482913")
        assertEquals("482913", token.text(R.id.tokenText))

        // The system browser type hands the URL to an ACTION_VIEW intent and closes the activity.
        val browser = open("urn:bm:browser:system", "https://banca.example/oferta")
        val viewed = shadowOf(browser).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewed.action)
        assertEquals("https://banca.example/oferta", viewed.dataString)
        assertTrue(browser.isFinishing)

        val embedded = open("urn:bm:browser:embedded", "https://banca.example/campana")
        // The embedded type loads the URL in the activity's own web view.
        assertEquals("https://banca.example/campana", shadowOf(embedded.webView as WebView).lastLoadedUrl)

        val mailbox = open("urn:bm:mailbox")
        assertEquals("Tienes un mensaje", mailbox.text(R.id.textViewAlertText))
        mailbox.findViewById<Button>(R.id.buttonAceptarMensaje).performClick()
        // With no URL given, the mailbox type opens a fixed mailbox URI on accept.
        assertEquals("examplebank.empresas://buzon", shadowOf(mailbox).nextStartedActivity.dataString)

        val deepLink = open("urn:bm:dl:v1", "braroto://cuentas")
        assertEquals("Aviso", deepLink.text(R.id.textViewAlertTitle))
        deepLink.findViewById<Button>(R.id.buttonAceptarMensaje).performClick()
        // The deep link type opens the notification's own URL on accept.
        assertEquals("braroto://cuentas", shadowOf(deepLink).nextStartedActivity.dataString)
    }
}
