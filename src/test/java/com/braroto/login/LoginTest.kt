package com.braroto.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import bankserver.BankServerRule
import com.alnezo.TestAndroidKeyStore
import com.braroto.core.application.GlobalCache
import com.braroto.features.contractselector.presentation.activity.ContractsActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.LoginErrorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.Security
import java.time.Duration

/** Enterprise PIN login (job 4) through LoginActivity's own PIN page, against the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule val bank = BankServerRule()

    @Before
    fun setUp() {
        bank.provisioned()
        Security.addProvider(TestAndroidKeyStore)
    }

    @After
    fun tearDown() {
        Security.removeProvider(TestAndroidKeyStore.name)
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("waited for $what")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private val keys = listOf(R.id.ibPinKey00, R.id.ibPinKey01, R.id.ibPinKey02, R.id.ibPinKey03, R.id.ibPinKey04,
        R.id.ibPinKey05, R.id.ibPinKey06, R.id.ibPinKey07, R.id.ibPinKey08, R.id.ibPinKey09)

    /** Opens the login with the keyboard open (as the app-link entry does) and types the PIN. */
    private fun typePin(pin: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
            Intent().putExtra(LoginActivity.OPEN_LOGIN_KEYBOARD, true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.findViewById<View>(R.id.pkLoginPinKeyboard)
        for (digit in pin) page.findViewById<View>(keys[digit - '0']).performClick()
        return activity
    }

    @Test
    fun rightPinIdentifiesAndOpensTheContractList() {
        val activity = typePin("1234")
        var next: Intent? = null
        await("the contract list") { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(ContractsActivity::class.java.name, next!!.component!!.className)
        assertEquals("1234", GlobalCache.getInstance().pin)
        assertEquals("Lucía Pardo Iglesias", GlobalCache.getInstance().userData!!.clientName)
    }

    @Test
    fun wrongPinOpensTheWrongPinScreenWithHelp() {
        val activity = typePin("9999")
        var next: Intent? = null
        await("the error screen") { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(LoginErrorActivity::class.java.name, next!!.component!!.className)
        val error = Robolectric.buildActivity(LoginErrorActivity::class.java, next).setup().get()
        assertEquals(error.getString(R.string.error_login_pin_title), error.findViewById<TextView>(R.id.tvErrorTitle).text.toString())
        assertEquals(View.VISIBLE, error.findViewById<View>(R.id.tvErrorInfoButton).visibility)
        assertEquals(View.VISIBLE, error.findViewById<View>(R.id.btnContinuePin).visibility)
    }
}
