/*
 * Exercises the onboarding, denied-permission and reinforcement screens under Robolectric, with
 * the bank server rule and the in-memory key store. Screens are driven by hand. Intents one screen
 * starts are read from its shadow, and their results are delivered back with receiveResult. The
 * main looper is drained after each step so posted work runs. Only the reinforcement test opens a
 * session, and it awaits its choice by polling the server's data. Preference checks pass the
 * opposite default, so they hold only when the app wrote the value.
 */
package com.alnezo

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import bankserver.BankServerRule
import com.alnezo.AlnezoTestSupport.shown
import com.alnezo.databinding.ActivityDeniedPermissionBinding
import com.alnezo.databinding.ActivityReinforcementPermissionsBinding
import com.alnezo.presentation.DeniedPermissionActivity
import com.alnezo.presentation.DisabledNotificationsFragment
import com.alnezo.presentation.FPSetupActivity
import com.alnezo.presentation.OnboardingActivity
import com.alnezo.presentation.OnboardingCompletedFragment
import com.alnezo.presentation.Permission
import com.alnezo.presentation.ReinforcementPermissionsActivity
import com.alnezo.presentation.model.PermissionVO
import com.alnezo.provider.PermissionsProvider
import com.alnezo.utils.FingerprintUtils
import com.elroro.coreutils.CoreUtils
import com.google.firebase.provider.FirebaseInitProvider
import com.karumi.dexter.DexterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {

    @get:Rule val bank = BankServerRule()
    private val preferences get() = CoreUtils.preferences()

    /**
     * No session is opened here; login does that only for the test that talks to the server.
     */
    @Before fun start() = AlnezoTestSupport.start()
    @After fun stop() = AlnezoTestSupport.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun onboardingWithNotificationsOnGoesThroughFingerprintSetupToCompleted() {
        AlnezoTestSupport.fingerprintEnrolled()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        idle()
        // With a fingerprint enrolled, onboarding first starts the setup screen for a result.
        val fpSetup = shadowOf(onboarding).nextStartedActivityForResult
        assertEquals(FPSetupActivity::class.java.name, fpSetup.intent.component!!.className)

        // The setup screen stored the PIN under the finger's key.
        FingerprintUtils.processSavePin("1234", AlnezoTestSupport.fingerRead(FingerprintUtils.getCryptoObjectToRegisterPin()!!))
        // Delivers RESULT_OK for the intent the onboarding started, as if the setup screen had
        // finished.
        shadowOf(onboarding).receiveResult(fpSetup.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(onboarding.shown() is OnboardingCompletedFragment)
        assertEquals(string(R.string.fingerprint_onboarding_completed_ok_title), onboarding.text(R.id.tvFPSetupTitle))

        onboarding.findViewById<TextView>(R.id.buttonPrimary).performClick()
        idle()
        // The default of false means the completing click wrote true.
        assertTrue(preferences.getBoolean("ONBOARDING_COMPLETED", false))
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun onboardingWithNotificationsOffOpensTheirSettingsAndEndsPartial() {
        // With notifications and fingerprint both off, onboarding stops on the
        // disabled-notifications screen first.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        AlnezoTestSupport.fingerprintEnrolled(false)
        val controller = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        val onboarding = controller.get()
        idle()
        assertTrue(onboarding.shown() is DisabledNotificationsFragment)

        onboarding.findViewById<TextView>(R.id.buttonPrimary).performClick()
        idle()
        val settings = shadowOf(onboarding).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(onboarding.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // back from the settings with notifications still off: nothing changes until the user gives up
        controller.pause().resume()
        idle()
        assertTrue(onboarding.shown() is DisabledNotificationsFragment)
        onboarding.findViewById<TextView>(R.id.buttonSecondary).performClick()
        idle()
        // Giving up through the secondary button leads to the partial-completion title.
        assertEquals(string(R.string.fingerprint_onboarding_completed_partial_title), onboarding.text(R.id.tvFPSetupTitle))
        assertTrue(!preferences.getBoolean("ONBOARDING_COMPLETED", false))
    }

    @Test
    fun deniedPermissionShowsTheDeniedScreenWhoseButtonOpensSettings() {
        // A bare activity hosts the request, so only the permission manager's own screens appear.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var granted: Boolean? = null
        // granted stays null until the manager calls back, which lets the last assertion tell a
        // true grant apart from no call at all.
        PermissionManager.requestPermission(host, PermissionVO.CAMERA) { granted = it }
        idle()
        // The request goes through Dexter's own activity. Building it from the host's started
        // intent lets the test answer the system prompt.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()

        // After the denial, the host starts the denied screen for a result, which later carries
        // the grant back.
        val toDenied = shadowOf(host).nextStartedActivityForResult
        val deniedController = Robolectric.buildActivity(DeniedPermissionActivity::class.java, toDenied.intent).setup()
        val denied = deniedController.get()
        idle()
        val binding = denied.binding as ActivityDeniedPermissionBinding
        assertEquals(string(R.string.title_not_granted_camera), binding.notGrantedPermissionsTitle.text.toString())
        assertEquals(string(R.string.button_permissions_open_settings), binding.btnRoundedDeniedPermission.text.toString())
        // logged looks for the event's Firebase name at the start of an Analytics log line.
        assertTrue(AlnezoTestSupport.logged("PermisoDenegadoCamara"))

        binding.btnRoundedDeniedPermission.performClick()
        idle()
        val settings = shadowOf(denied).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${denied.packageName}", settings.dataString)

        // granted in the settings: back on the screen, it hands the grant to the caller
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Stopping and restarting replays the return from the settings. On the way back the screen
        // finds the camera granted and finishes with RESULT_OK.
        deniedController.pause().stop().restart().start()
        assertTrue(denied.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(denied).resultCode)
        // The result is handed to the host by hand, and that is what fires the callback with true.
        shadowOf(host).receiveResult(toDenied.intent, shadowOf(denied).resultCode, shadowOf(denied).resultIntent)
        assertEquals(true, granted)
    }

    /** After login, with Firebase set up by its init provider, as Android does at the process start. */
    private fun login() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.braroto.firebaseinitprovider")
        bank.session()
    }

    /**
     * Polls the condition every 5 ms for up to 20 seconds, draining the main looper each time so
     * posted callbacks run. The test fails when time runs out.
     */
    private fun await(finished: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!finished()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
            idle()
        }
    }

    /**
     * Reads the server's stored choice in three steps: the first user that has permissionChoices,
     * then this device's UUID from Koin's PermissionsProvider, then the permission's key. Any
     * missing step gives null, which the callers treat as not yet recorded.
     */
    private fun choice(permission: String): String? = bank.bank().data().getAsJsonArray("users")
        .map { it.asJsonObject }.firstOrNull { it.has("permissionChoices") }
        ?.getAsJsonObject("permissionChoices")?.getAsJsonObject(get(PermissionsProvider::class.java).getDeviceUUID())?.get(permission)?.asString

    @Test
    fun reinforcementChoiceFromADeepLinkReachesTheBankServer() {
        login()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReinforcementPermissionsActivity::class.java)
            .putExtra(ReinforcementPermissionsActivity.PERMISSION, Permission.FINGERPRINT)
            .putExtra(ReinforcementPermissionsActivity.FROM_DEEPLINK, true)
        val later = Robolectric.buildActivity(ReinforcementPermissionsActivity::class.java, intent).setup().get()
        idle()
        val binding = later.binding as ActivityReinforcementPermissionsBinding
        assertEquals(string(R.string.activity_request_permissions_fingerprint_title), binding.requestAppPermissionsTitle.text.toString())

        binding.requestAppPermissionsLaterButton.performClick()
        // The choice reaches the server asynchronously, so the test waits for it to appear before
        // checking its value.
        await { choice("BIOMETRIA") != null }
        assertEquals("EN_OTRO_MOMENTO", choice("BIOMETRIA"))
        assertTrue(later.isFinishing)

        // This second screen uses the same intent. A choice is already recorded, so the wait below
        // checks for the new value, not just a non-null one.
        val setup = Robolectric.buildActivity(ReinforcementPermissionsActivity::class.java, intent).setup().get()
        idle()
        (setup.binding as ActivityReinforcementPermissionsBinding).requestAppPermissionsGoButton.performClick()
        await { choice("BIOMETRIA") == "CONFIGURAR" }
        assertEquals(FPSetupActivity::class.java.name, shadowOf(setup).nextStartedActivity.component!!.className)
        assertTrue(AlnezoTestSupport.logged("AccPermisosConfigurar"))
    }
}
