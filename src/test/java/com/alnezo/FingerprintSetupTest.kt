/*
 * Drives the fingerprint setup activity under Robolectric against the bank server rule. Each test
 * starts logged in with PIN 1234, on a device with an enrolled fingerprint and the in-memory key
 * store installed. One test goes from the intro through a wrong PIN and then the right one to the
 * finger step, and checks that the stored PIN deciphers back. The other saves a PIN first, so the
 * activity opens on the delete screen, and checks that disabling removes it.
 */
package com.alnezo

import android.content.Context
import bankserver.BankServerRule
import com.elroro.coreutils.CoreUtils
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alnezo.AlnezoTestSupport.shown
import com.alnezo.presentation.FPSetupActivity
import com.alnezo.presentation.FPSetupDeleteFragment
import com.alnezo.presentation.FPSetupEndFragment
import com.alnezo.presentation.FPSetupFingerprintFragment
import com.alnezo.presentation.FPSetupFragment
import com.alnezo.presentation.FPSetupPinFragment
import com.alnezo.utils.FingerprintUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FingerprintSetupTest {

    @get:Rule val bank = BankServerRule()
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val preferences get() = CoreUtils.preferences()

    /** After login, on a device with an enrolled fingerprint. */
    @Before
    fun start() {
        AlnezoTestSupport.start()
        AlnezoTestSupport.fingerprintEnrolled()
        bank.session()
    }

    @After fun stop() = AlnezoTestSupport.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the activity through create, start and resume. It then drains the main looper so
     * posted fragment transactions have run before shown is read.
     */
    private fun setup() = Robolectric.buildActivity(FPSetupActivity::class.java,
        Intent(app, FPSetupActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get().also { idle() }

    private fun FPSetupActivity.typePin(vararg digits: Int) {
        val keys = listOf(R.id.ibPinKey00, R.id.ibPinKey01, R.id.ibPinKey02, R.id.ibPinKey03, R.id.ibPinKey04,
            R.id.ibPinKey05, R.id.ibPinKey06, R.id.ibPinKey07, R.id.ibPinKey08, R.id.ibPinKey09)
        // Digit n clicks ibPinKey0n; a value outside 0 to 9 throws IndexOutOfBoundsException.
        digits.forEach { findViewById<View>(keys[it]).performClick() }
        idle()
    }

    @Test
    fun rightPinAndFingerEnableFingerprintLoginWrongPinShowsTheError() {
        val activity = setup()
        assertTrue(activity.shown() is FPSetupFragment)
        activity.findViewById<View>(R.id.buttonPrimary).performClick()
        idle()
        assertTrue(activity.shown() is FPSetupPinFragment)

        // 1111 differs from the session's PIN 1234, so the error dialog appears and the PIN screen
        // stays.
        activity.typePin(1, 1, 1, 1)
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(error.isShowing)
        assertEquals(app.getString(R.string.fingerprint_setup_dialog_error_title),
            error.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.shown() is FPSetupPinFragment)

        activity.typePin(1, 2, 3, 4)
        val fingerprint = activity.shown() as FPSetupFingerprintFragment
        // Calls the fragment's callback directly, with a result carrying the cipher for
        // registering the PIN, as the prompt would after a successful read.
        fingerprint.authenticationCallback.onAuthenticationSucceeded(AlnezoTestSupport.fingerRead(FingerprintUtils.getCryptoObjectToRegisterPin()!!))
        idle()
        assertTrue(activity.shown() is FPSetupEndFragment)
        // The default of true means the assertion passes only if the flow wrote false.
        assertEquals(false, preferences.getBoolean("FINGERPRINT_DIALOG", true))
        assertTrue(FingerprintUtils.isDeviceReadyForFingerprintAuth(app))
        // The cipher from the stored key deciphers the hex text saved under KEY_NAME back to
        // "1234", which shows the PIN was kept enciphered and can be recovered.
        val decipher = FingerprintUtils.getCryptoObjectToRecoverPin()!!.cipher!!
        val stored = preferences.getForm(FingerprintUtils.KEY_NAME)!!
        assertEquals("1234", String(decipher.doFinal(es.nomasystems.util.digest.Util.hexStr2bytes(stored))))

        activity.findViewById<View>(R.id.buttonPrimary).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deleteRemovesTheKeyAndTheStoredPin() {
        // Saving the PIN before the activity is built is what makes it open on the delete screen
        // instead of the intro.
        val crypto = FingerprintUtils.getCryptoObjectToRegisterPin()!!
        FingerprintUtils.processSavePin("1234", AlnezoTestSupport.fingerRead(crypto))
        val activity = setup()
        assertTrue(activity.shown() is FPSetupDeleteFragment)

        activity.findViewById<View>(R.id.bDisable).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.positiveButton).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // The default of true means false here was written by the disable.
        assertEquals(false, preferences.getBoolean("FINGERPRINT_LOGIN", true))
        assertNull(preferences.getForm(FingerprintUtils.KEY_NAME))
        assertFalse(FingerprintUtils.isDeviceReadyForFingerprintAuth(app))
        assertTrue(activity.shown() is FPSetupFragment)
    }
}
