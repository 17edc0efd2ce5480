package com.braroto.features.pinrecovery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import bankserver.BankServerRule
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.features.contractselector.presentation.activity.ContractsActivity
import com.braroto.features.pinrecovery.fragments.PinRecoveryErrorFragment
import com.braroto.features.pinrecovery.fragments.PinRecoveryOtpFragment
import com.braroto.features.pinrecovery.fragments.PinRecoverySuccessFragment
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.LoginErrorActivity
import com.elroro.CoreIntegrator
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * PIN recovery (job 16) on a provisioned device, from the login error screen's "No puedo acceder"
 * as the app joins it, against the stand-in bank.
 */
@RunWith(RobolectricTestRunner::class)
class PinRecoveryTest {

    @get:Rule val bank = BankServerRule()

    @Before
    fun provisioned() {
        // bank.json's first user's device, as provisioning stores it.
        val prefs = CoreIntegrator.getPreferenceProvider()
        prefs.storeForm("NACTIVA", "CG0000000001")
        prefs.storeForm("NLICENCIA", "LI00000001")
        prefs.storeForm("SHARED", "SH0001")
    }

    private fun user() = bank.bank().data().getAsJsonArray("users")[0].asJsonObject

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

    private fun Activity.type(keyboard: Int, digits: String) {
        for (digit in digits) findViewById<View>(keyboard).findViewById<View>(keys[digit - '0']).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.next(what: String): Intent {
        var next: Intent? = null
        await(what) { next = shadowOf(this).nextStartedActivity; next != null }
        return next!!
    }

    /** Types the PIN on the login screen (with its keyboard open) and returns the screen it opens. */
    private fun login(pin: String): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            IntentHelper.startActivityIntent(RuntimeEnvironment.getApplication(), openLoginKeyboard = true)).setup().get()
        login.type(R.id.pkLoginPinKeyboard, pin)
        return login.next("the screen after login")
    }

    private fun PinRecoveryActivity.step() = supportFragmentManager.findFragmentById(R.id.flFragmentContainer)

    private fun PinRecoveryActivity.enter(digits: String) {
        type(R.id.pinKeyboard, digits)
        findViewById<View>(R.id.btnContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A wrong PIN, then "No puedo acceder" on the error screen, then the requirements' start; the card data. */
    private fun recoveryWithCard(cvv: String): PinRecoveryActivity {
        val error = Robolectric.buildActivity(LoginErrorActivity::class.java, login("9999")).setup().get()
        error.findViewById<View>(R.id.tvErrorInfoButton).performClick()
        val recovery = Robolectric.buildActivity(PinRecoveryActivity::class.java, error.next("PIN recovery")).setup().get()
        recovery.findViewById<View>(R.id.btnContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        recovery.enter("5678")
        recovery.enter("1228")
        recovery.enter(cvv)
        return recovery
    }

    @Test
    fun cardDataAndSmsCodeResetThePinThatLoginThenTakes() {
        val recovery = recoveryWithCard("321")
        await("the SMS code step") { recovery.step() is PinRecoveryOtpFragment }
        recovery.enter(user().getAsJsonObject("pinRecovery").get("otp").asString)
        await("the OK step") { recovery.step() is PinRecoverySuccessFragment }

        recovery.findViewById<View>(R.id.btnContinue).performClick()
        val back = recovery.next("login")
        assertEquals(LoginActivity::class.java.name, back.component!!.className)
        assertEquals(ContractsActivity::class.java.name, login(user().get("pin").asString).component!!.className)
    }

    @Test
    fun aWrongCvvEndsOnTheKoStep() {
        val recovery = recoveryWithCard("999")
        await("the SMS code step") { recovery.step() is PinRecoveryOtpFragment }
        recovery.enter(user().getAsJsonObject("pinRecovery").get("otp").asString)
        await("the KO step") { recovery.step() is PinRecoveryErrorFragment }
        assertEquals("1234", user().get("pin").asString)
    }
}
