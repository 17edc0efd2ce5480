package com.braroto.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import bankserver.BankServerRule
import com.alnezo.TestAndroidKeyStore
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.LoginErrorActivity
import com.braroto.login.presentation.model.LoginTypeVO
import com.braroto.login.provider.LoginProvider
import com.elroro.CoreIntegrator
import com.elroro.core.providers.PreferenceProvider
import com.elroro.core.providers.TalratiaProvider
import com.elroro.coreui.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.loginModule
import java.lang.reflect.Proxy
import java.security.Security
import java.time.Duration

/** Enterprise PIN login (job 4) through LoginActivity's own PIN page, against the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginTest {

    @get:Rule val bank = BankServerRule()

    /** The provisioned device of bank.json's first user, as provisioning stores it. */
    private val stored = hashMapOf<String, Any?>("NACTIVA" to "CG0000000001", "NLICENCIA" to "LI00000001", "SHARED" to "SH0001")

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args ?: emptyArray()
            answer(m.name, a) ?: when (m.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        } as T

    private fun storing(n: String, a: Array<Any?>): Any? = n.lowercase().let { name -> when {
        (name.contains("store") || name.contains("save")) && a.size == 2 -> { stored[a[0] as String] = a[1]; Unit }
        name.contains("get") && a.isNotEmpty() && a[0] is String -> stored[a[0]] ?: a.getOrNull(1)
        else -> null
    } }

    /** The app's login integration as the shell gives it: enterprise, 4-digit PIN, the contract list after login. */
    private val provider = proxy<LoginProvider> { name, a ->
        val context = RuntimeEnvironment.getApplication()
        when (name) {
            "getLoginType" -> LoginTypeVO.Enterprise
            "getPinLength" -> 4
            "isProvisioned" -> true
            "getNotificationAPPID" -> "aba_bme_gcm"
            "getSupportedNotifications" -> arrayListOf<String>()
            "getDeviceUUID" -> "robolectric-device"
            "getAppVersion" -> "12.2.1"
            "getBuildVersion" -> "816973"
            "getDeviceOsVersion" -> "35"
            "getContractsListActivityIntent" -> Intent("CONTRACTS")
            "loginErrorActivity" -> Intent(context, LoginErrorActivity::class.java)
                .putExtra(LoginErrorActivity.INCORRECT_PIN, a[1] as Boolean).putExtra(LoginErrorActivity.SHOW_HELP, a[2] as Boolean)
            "savePin", "saveUserData" -> { stored[name] = a[0]; Unit }
            else -> null
        }
    }

    @Before
    fun setUp() {
        Host.install()
        CoreIntegrator.setPreferenceProvider(proxy<PreferenceProvider> { n, a -> if (n == "getLanguage") "es_ES" else storing(n, a) })
        CoreIntegrator.setTalratiaProvider(proxy<TalratiaProvider> { n, a -> storing(n, a) })
        NetworkIntegrator.setNetworkIntegration(proxy<NetworkIntegrationInterface> { n, a ->
            when (n) {
                "getContext" -> RuntimeEnvironment.getApplication()
                "getAppLocale" -> "es_ES"
                "getAppVersion" -> "12.2.1"
                else -> storing(n, a)
            }
        })
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(loginModule, module { single { provider } }))
        }
        Security.addProvider(TestAndroidKeyStore)
    }

    @After
    fun tearDown() {
        stopKoin()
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
        assertEquals("CONTRACTS", next!!.action)
        assertEquals("1234", stored["savePin"])
        assertEquals("Lucía Pardo Iglesias", stored["saveUserData"])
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
