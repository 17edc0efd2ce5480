/*
 * Drives the app-to-app consent screen under Robolectric, with each test running after
 * bank.session() from the @Before method. open() builds the request table from an app name and its
 * scopes and runs App2AppActivityAction from a bare activity. It then starts App2AppActivity with
 * the intent that action launched. Tests click allow or deny and pump the main looper through
 * await until the screen finishes, then read the next intent it started. That intent is either a
 * VIEW intent back to the requesting app carrying the answer, or the time-out screen when the
 * answer is refused.
 */
package com.braroto.app2app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServerRule
import com.braroto.AppHost
import com.elroro.coreui.errorhandling.TimeOutActivity
import com.braroto.app2app.action.App2AppActivityAction
import com.braroto.app2app.activity.App2AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Hashtable
import java.util.Vector

/** App-to-app login: a third-party app asks to log in (the login reply's APP2APP_INFO); the user allows or denies. */
@RunWith(RobolectricTestRunner::class)
class App2AppTest {

    @get:Rule val bank = BankServerRule()

    /**
     * Runs every task queued on the paused main looper, so callbacks posted to the main thread run
     * only when this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls finished every 5 ms and idles the looper between checks so posted work can complete; a
     * condition still false 20000 ms after the start fails the test with "timed out".
     */
    private fun await(finished: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!finished()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
            idle()
        }
    }

    @Before
    fun login() = bank.session()

    /**
     * One scope as a Hashtable keyed IDENTIFICADOR and DESCRIPCION, e.g. scope("CUENTAS",
     * "Consultar sus cuentas").
     */
    private fun scope(id: String, text: String) = Hashtable(mapOf("IDENTIFICADOR" to id, "DESCRIPCION" to text))

    private fun open(appName: String, vararg scopes: Hashtable<String, String>): App2AppActivity {
        // APP_SCOPES keeps the scopes in call order, so the screen's scope list has as many rows
        // as scopes passed, two in the first test.
        val info = Hashtable<String, Any>(mapOf("APP_NAME" to appName, "APP_DESCRIPTION" to "Contabilidad",
            "APP_DEVELOPER" to "Gestoría Norte SL", "APP_SCOPES" to Vector(scopes.toList())))
        // A bare Activity acts as the launcher, and its shadow records the intent the action
        // starts.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        App2AppActivityAction(from, info).execute()
        // nextStartedActivity pops the intent the action recorded, which then starts the consent
        // screen.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(App2AppActivity::class.java, intent).setup().get()
    }

    @Test
    fun allowAndDenyGoBackToTheAppWithTheAnswer() {
        // The whole open, click and check cycle runs once per button on a fresh screen, pairing
        // btnAllow with result=allowed and btnDeny with result=denied.
        for ((button, answer) in listOf(R.id.btnAllow to "allowed", R.id.btnDeny to "denied")) {
            val screen = open("Gestoría Norte", scope("CUENTAS", "Consultar sus cuentas"), scope("MOVIMIENTOS", "Consultar sus movimientos"))
            // The header takes the app name passed to open, and the initial is its first letter: G
            // from Gestoría Norte.
            assertEquals("Gestoría Norte quiere acceder a su banca de empresas", screen.findViewById<TextView>(R.id.txtHeader).text.toString())
            assertEquals("G", screen.findViewById<TextView>(R.id.txtInicial).text.toString())
            assertEquals(2, screen.findViewById<RecyclerView>(R.id.scopesRecycler).adapter!!.itemCount)
            screen.findViewById<android.view.View>(button).performClick()
            // await pumps the looper until the click has led the screen to call finish.
            await { screen.isFinishing }
            val back = shadowOf(screen).nextStartedActivity
            // The answer leaves as a VIEW intent whose URL carries the result parameter for the
            // button clicked.
            assertEquals(Intent.ACTION_VIEW, back.action)
            assertEquals("https://gestoria-norte.example/app2app?result=$answer", back.dataString)
        }

        // From the bank's app link that the app opens with: the PIN, then "allow" sends the answer out of the app.
        val host = AppHost().launch().open("https://www.bank.example/empresas/app2app?redirect_uri=https%3A%2F%2Fgestoria-norte.example%2Fapp2app")
        "1234".forEach { host.tap(it.toString()) }
        // If the PIN does not lead to the consent screen, the failure message names the activity
        // actually on top.
        assertTrue(host.top.javaClass.name, host.top is App2AppActivity)
        host.tap("btnAllow")
        // single() also checks that exactly one intent left the app.
        assertEquals("https://gestoria-norte.example/app2app?result=allowed", host.external.single().dataString)
    }

    @Test
    fun aRefusedAnswerClosesTheScreenWithoutOpeningTheApp() {
        // Same allow click as the first test, but for an app whose answer the test name says is
        // refused.
        val screen = open("Otra App", scope("CUENTAS", "Consultar sus cuentas"))
        screen.findViewById<android.view.View>(R.id.btnAllow).performClick()
        await { screen.isFinishing }
        // The app closes through its time-out screen; the other app is not opened.
        assertEquals(TimeOutActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // After the refusal, the shared controller singleton no longer reports an app-to-app
        // process.
        assertEquals(false, App2AppController.getInstance().isApp2AppProcess)
    }
}
