package com.braroto.features.pinrecovery

import bankserver.BankServerRule
import com.alnezo.TestAndroidKeyStore
import com.braroto.AppHost
import com.braroto.R
import com.braroto.features.contractselector.presentation.activity.ContractsActivity
import com.braroto.login.presentation.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Security

/**
 * PIN recovery on bank.json's provisioned device, from the app's start: a wrong PIN, then
 * "No puedo acceder" on the login error screen, against the stand-in bank.
 */
@RunWith(RobolectricTestRunner::class)
class PinRecoveryTest {

    @get:Rule val bank = BankServerRule()

    /** Android's key store, which a wrong PIN clears the fingerprint key from (Robolectric has none). */
    @Before
    fun keyStore() {
        Security.addProvider(TestAndroidKeyStore)
    }

    @After
    fun tearDown() {
        Security.removeProvider(TestAndroidKeyStore.name)
    }

    private val user get() = bank.bank().data().getAsJsonArray("users")[0].asJsonObject

    private fun type(host: AppHost, digits: String) = digits.forEach { host.tap("ibPinKey0$it") }

    /** Settles until [done] (a reply from the bank), or fails. */
    private fun until(host: AppHost, what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("waited for $what on ${host.top.javaClass.simpleName}: ${host.texts()}")
            host.settle(quietMillis = 100)
        }
    }

    /** The app's start on bank.json's provisioned device, to the login's PIN page. */
    private fun login(): AppHost {
        bank.provisioned()
        return AppHost().launch().tap("ibPin")
    }

    /** From a wrong PIN to PIN recovery, then the card's last digits, expiry, CVV and the SMS code that the stand-in sent. */
    private fun recoveryWithCard(cvv: String): AppHost {
        val host = login()
        type(host, "9999")
        until(host, "the login error screen") { host.find("tvErrorInfoButton")?.isShown == true }
        host.tap(host.top.getString(R.string.login_regain_access)).tap(host.top.getString(R.string.pin_recovery_start))
        for (digits in listOf("5678", "1228", cvv)) {
            type(host, digits)
            host.tap("btnContinue")
        }
        until(host, "the SMS code step") { host.texts().contains(host.top.getString(R.string.pin_recovery_otp)) }
        type(host, user.getAsJsonObject("pinRecovery").get("otp").asString)
        return host.tap("btnContinue")
    }

    @Test
    fun cardDataAndSmsCodeResetThePinThatTheNextLoginTakes() {
        val host = recoveryWithCard("321")
        until(host, "the OK step") { host.texts().contains(host.top.getString(R.string.pin_recovery_success_title)) }
        host.tap(host.top.getString(R.string.pin_recovery_accept))
        assertTrue(host.top is LoginActivity)
        type(host.tap("ibPin"), user["pin"].asString)
        // Login takes it: a first login goes through the app's onboarding to the contract list.
        until(host, "the onboarding") { host.texts().contains(host.top.getString(R.string.fingerprint_setup_not_now)) }
        for (button in listOf(R.string.fingerprint_setup_not_now, R.string.button_permissions_continue, R.string.fingerprint_onboarding_completed_enter))
            host.tap(host.top.getString(button))
        until(host, "the contract list") { host.top is ContractsActivity }
    }

    @Test
    fun aWrongCvvEndsOnTheKoStep() {
        val host = recoveryWithCard("999")
        until(host, "the KO step") { host.texts().contains(host.top.getString(R.string.pin_recovery_error_title)) }
        assertEquals("1234", user["pin"].asString)
    }
}
