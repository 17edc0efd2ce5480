/*
 * Drives enterprise login under Robolectric with the device marked as provisioned on the bank
 * rule. It covers PIN entry straight in LoginActivity, fingerprint login through AppHost, and the
 * offices map page with the location allowed and refused. setUp registers TestAndroidKeyStore as a
 * security provider so the fingerprint's keys can be made and kept. tearDown removes that
 * provider, clears what it stored and resets LocationHelper, so no key or location passes to the
 * next test. Results arrive asynchronously, so await polls while advancing the main looper and
 * names what it waited for on a timeout.
 */
package com.braroto.login

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import bankserver.BankServerRule
import com.alnezo.AlnezoTestSupport
import com.alnezo.TestAndroidKeyStore
import com.alnezo.presentation.DeniedPermissionActivity
import com.alnezo.utils.FingerprintUtils
import com.braroto.AppHost
import com.braroto.core.application.GlobalCache
import com.braroto.features.contractselector.presentation.activity.ContractsActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.LoginErrorActivity
import com.pelsanix.maps.MapActivity
import com.pelsanix.maps.ShadowPlayServices
import com.pelsanix.maps.helpers.LocationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import java.security.Security
import java.time.Duration

/** Enterprise login through LoginActivity's own PIN and fingerprint pages, and its offices map page, against the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule val bank = BankServerRule()

    @Before
    fun setUp() {
        bank.provisioned()
        // Registered before the test body runs, so key store calls made during the test find the
        // provider.
        Security.addProvider(TestAndroidKeyStore)
    }

    @After
    fun tearDown() {
        Security.removeProvider(TestAndroidKeyStore.name)
        TestAndroidKeyStore.stored.clear()
        // LocationHelper holds a static instance; clearing it keeps one map test's location from
        // reaching the next.
        LocationHelper.instance = null
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("waited for $what")
            Thread.sleep(5)
            // idleFor advances the looper clock by 50 ms per pass, so delayed posts also come due,
            // not only those already queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * keys[d] is the key for digit d, so the list must stay in order from 0 to 9.
     */
    private val keys = listOf(R.id.ibPinKey00, R.id.ibPinKey01, R.id.ibPinKey02, R.id.ibPinKey03, R.id.ibPinKey04,
        R.id.ibPinKey05, R.id.ibPinKey06, R.id.ibPinKey07, R.id.ibPinKey08, R.id.ibPinKey09)

    /** Opens the login with the keyboard open (as the app-link entry does) and types the PIN. */
    private fun typePin(pin: String): LoginActivity {
        // With OPEN_LOGIN_KEYBOARD set, the PIN keyboard is open at start, so the digits can be
        // typed with no tap first.
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
            Intent().putExtra(LoginActivity.OPEN_LOGIN_KEYBOARD, true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.findViewById<View>(R.id.pkLoginPinKeyboard)
        // digit - '0' turns a digit character into its index: '7' gives 7.
        for (digit in pin) page.findViewById<View>(keys[digit - '0']).performClick()
        return activity
    }

    @Test
    fun rightPinIdentifiesAndOpensTheContractList() {
        val activity = typePin("1234")
        var next: Intent? = null
        // nextStartedActivity is consumed when read, so the lambda keeps the first intent it gets.
        await("the contract list") { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(ContractsActivity::class.java.name, next!!.component!!.className)
        // On success the PIN and the user's data are held in the GlobalCache singleton.
        assertEquals("1234", GlobalCache.getInstance().pin)
        assertEquals("Lucía Pardo Iglesias", GlobalCache.getInstance().userData!!.clientName)
    }

    @Test
    fun wrongPinOpensTheWrongPinScreenWithHelp() {
        val activity = typePin("9999")
        var next: Intent? = null
        await("the error screen") { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(LoginErrorActivity::class.java.name, next!!.component!!.className)
        // The error screen is built from the very intent the login started, so it shows what the
        // login passed on.
        val error = Robolectric.buildActivity(LoginErrorActivity::class.java, next).setup().get()
        assertEquals(error.getString(R.string.error_login_pin_title), error.findViewById<TextView>(R.id.tvErrorTitle).text.toString())
        assertEquals(View.VISIBLE, error.findViewById<View>(R.id.tvErrorInfoButton).visibility)
        assertEquals(View.VISIBLE, error.findViewById<View>(R.id.btnContinuePin).visibility)
    }

    @Test
    fun afterTheSetupTheEnrolledFingerLogsInAndAWrongOneLeavesThePromptUp() {
        val host = AppHost().phone()
        // What FPSetupActivity leaves: the PIN kept under the fingerprint key.
        FingerprintUtils.processSavePin("1234", AlnezoTestSupport.fingerRead(FingerprintUtils.getCryptoObjectToRegisterPin()!!))
        // The first read is an unrecognised finger: the login stays on top and the prompt stays
        // up.
        host.launch().tap("ibPin").tap(RuntimeEnvironment.getApplication().getString(R.string.fingerprint_access)).finger(recognised = false)
        assertTrue(host.top is LoginActivity)
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
        host.finger()
        // settle(100, 200) is repeated inside await until ContractsActivity is on top.
        await("the contract list") { host.settle(100, 200).top is ContractsActivity }
        assertEquals("1234", GlobalCache.getInstance().pin)
    }

    /** The map page's wait for the location, until the map shows the offices of bank.json. */
    private fun offices(host: AppHost): MapActivity {
        // The as? cast keeps the condition false while another activity is on top; the map is
        // ready once the fragment's office list is non-empty.
        await("the offices on the map") { host.settle(100, 200); (host.top as? MapActivity)?.mapFragment?.listaCentros?.isNotEmpty() == true }
        return host.top as MapActivity
    }

    /** On a phone in Spanish (bank.json's office hours are es_ES's) with Play services, as the map tests. */
    @Test
    @Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"], qualifiers = "es-rES")
    fun theMapPageWithTheLocationAllowedOpensTheOfficesAroundThePhoneAndTheirRoute() {
        // The phone's browser takes the route's web link.
        val host = AppHost().phone().launch().tap("ibMap")
        // Only fine location is requested, before the map shows anything.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), host.requested())
        // With this position set, the offices come in the order Puerto then Centro; without one,
        // in the refused test, the order is Centro then Puerto.
        host.allow().location(42.2405, -8.7250)
        assertEquals(listOf("Oficina Puerto", "Oficina Centro"), offices(host).mapFragment.listaCentros.map { it.name })

        host.tap("boton_oficinas").tap("Oficina Centro")
        assertTrue(host.texts().containsAll(listOf("Oficina Centro", "Rúa do Príncipe 12", "Dispone de cajero")))
        host.back().tap("searchButton").type("autoCompleteOficinas", "Puerto").tap("Oficina Puerto")
        assertTrue(host.texts().containsAll(listOf("Oficina Puerto", "Avenida del Puerto 4")))
        host.tap("btnAbrirMapas")
        // The route starts from the position set above, its longitude printed as -8.725 without
        // the trailing zero; only the start of the destination's latitude is checked.
        assertTrue(host.external.last().dataString!!.startsWith("http://maps.google.com/maps?saddr=42.2405,-8.725&daddr=42.2406"))
    }

    @Test
    @Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"], qualifiers = "es-rES")
    fun theMapPageWithTheLocationRefusedOpensTheOfficesAllTheSame() {
        val host = AppHost().launch().tap("ibMap").deny()
        // Refusing leads to DeniedPermissionActivity first; its Continuar button goes on to the
        // map.
        assertTrue(host.top is DeniedPermissionActivity)
        val map = offices(host.tap("Continuar"))
        // With the location refused, no position is set, yet the offices still load.
        assertNull(map.mapFragment.myPosition)
        assertEquals(listOf("Oficina Centro", "Oficina Puerto"), map.mapFragment.listaCentros.map { it.name })
    }
}
