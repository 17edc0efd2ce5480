/*
 * Runs device registration through ProvisionActivity's screens under Robolectric against the bank
 * rule, whose JSON holds a provisioning object for the first user while a registration is open.
 * userAndPin answers yes on the first screen, waits for step 3 and sends the user and PIN. The
 * tests then tell the current step by the fragment in flFragmentContainer. Checks read both the
 * forms stored on the device through CoreUtils preferences and the bank data, and the first test
 * ends by running the login challenge with what registration stored. Two tests recreate the
 * activity to check that a step and its loading state survive it.
 */
package com.braroto.provision

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import bankserver.BankServerRule
import com.braroto.abancanetwork.commands.DesafioModelAction
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.DesafioModelListener
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.features.infoinstallation.ui.InstallationInfoActivity
import com.braroto.provision.fragments.Step3Fragment
import com.braroto.provision.fragments.Step4Fragment
import com.braroto.provision.fragments.Step5Fragment
import com.elroro.coreutils.CoreUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Hashtable

/** Device registration through ProvisionActivity's own screens, against the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class ProvisionTest {

    @get:Rule val bank = BankServerRule()

    /** The device's stored forms and flags, as the app's preferences keep them. */
    private fun stored(form: String): String? = CoreUtils.preferences().getForm(form)

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("waited for $what")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * The current step is the fragment in the container, or null before any has been added.
     */
    private fun ProvisionActivity.step(): Fragment? = supportFragmentManager.findFragmentById(R.id.flFragmentContainer)

    /** Opens provisioning, starts it and sends user and PIN from step 3. */
    private fun userAndPin(user: String, pin: String, controller: ActivityController<ProvisionActivity> =
        Robolectric.buildActivity(ProvisionActivity::class.java).setup()): ProvisionActivity {
        // The controller is a parameter so a test that recreates the activity keeps hold of it;
        // the default builds and sets up a new one.
        val activity = controller.get()
        activity.findViewById<View>(R.id.btnYes).performClick()
        await("step 3") { activity.step() is Step3Fragment }
        activity.findViewById<EditText>(R.id.provisionCardNumberEdiText).setText(user)
        activity.findViewById<EditText>(R.id.provisionPinEditText).setText(pin)
        activity.findViewById<View>(R.id.btnContinue).performClick()
        return activity
    }

    /**
     * Null when no registration is open: after a completed one, or after a refused PIN.
     */
    private fun provisioning(): JsonObject? =
        bank.bank().data().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("provisioning")

    /** Types the code digit by digit over the field's placeholders, as the keyboard does. */
    private fun typeCode(activity: ProvisionActivity, code: String) {
        val field = activity.findViewById<EditText>(R.id.etSmsCode)
        // Starts at position 0 and inserts at selectionEnd, which moves past each inserted digit,
        // so the digits fill the placeholders in order.
        field.setSelection(0)
        for (digit in code) field.text.insert(field.selectionEnd, digit.toString())
    }

    @Test
    fun cardAndPinThenSmsCodeRegisterTheDeviceForLogin() {
        val activity = userAndPin("4548810012345678", "1234")
        await("step 4") { activity.step() is Step4Fragment }
        // The bank creates cgid at this step, and the device keeps it as NACTIVA.
        val cgid = provisioning()!!.get("cgid").asString
        assertEquals(cgid, stored("NACTIVA"))
        // Only the last three digits of the phone number are shown.
        assertEquals("******222", activity.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())

        typeCode(activity, provisioning()!!.get("otp").asString)
        await("step 5") { activity.step() is Step5Fragment }
        assertTrue(CoreUtils.preferences().getBoolean("PROVISION_COMPLETED", false))
        // Completion removes the provisioning entry from the bank data.
        assertNull(provisioning())
        activity.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(InstallationInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)

        // The device now passes the login challenge with what provisioning stored.
        var result: ModelAction.Acciones? = ModelAction.Acciones.BUSINESS_ACTION
        // result starts at BUSINESS_ACTION as a marker that no answer has come yet; success sets
        // it to null and an error sets it to the returned action, so the await ends on either.
        DesafioModelAction(InicioSesionVO(stored("NLICENCIA")!!, stored("SHARED")!!, cgid), "1234",
            object : DesafioModelListener {
                override fun onSuccessProcessData() { result = null }
                override fun onErrorProcessData(pantalla: Hashtable<*, *>?, accion: ModelAction.Acciones?) { result = accion }
            }).execute()
        await("challenge") { result != ModelAction.Acciones.BUSINESS_ACTION }
        assertNull(result)
    }

    @Test
    fun recreateAtStep3StaysOnStep3() {
        val controller = Robolectric.buildActivity(ProvisionActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.btnYes).performClick()
        await("step 3") { controller.get().step() is Step3Fragment }
        controller.recreate() // the new activity is handed the step event that was already handled
        // Despite the replayed event, the step stays at 3.
        assertTrue(controller.get().step() is Step3Fragment)
    }

    @Test
    fun recreateAtTheSmsStepLeavesNoLoadingOverIt() {
        val controller = Robolectric.buildActivity(ProvisionActivity::class.java).setup()
        val activity = userAndPin("B12345678", "1234", controller)
        await("step 4") { activity.step() is Step4Fragment }
        controller.recreate() // a rotation: the new activity observes the same view model
        // Compared with false, so a missing dialog, which gives null, fails as well.
        assertEquals(false, controller.get().getLoadingDialog()?.isShowing)
    }

    @Test
    fun smsHelpCallsWithANewCode() {
        val activity = userAndPin("B12345678", "1234")
        await("step 4") { activity.step() is Step4Fragment }
        // The first code, kept so the test can later tell whether a new one was issued.
        val first = provisioning()!!.get("otp").asString
        activity.findViewById<View>(R.id.tvSmsHelp).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ProvisionSMSHelpActivity::class.java.name, intent.component?.className)

        val help = Robolectric.buildActivity(ProvisionSMSHelpActivity::class.java, intent).setup().get()
        help.findViewById<View>(R.id.btSmsHelpCallMe).performClick()
        // The help activity finishes once the call request has been answered.
        await("call") { help.isFinishing }
        // The call request makes the bank issue a different otp.
        assertNotEquals(first, provisioning()!!.get("otp").asString)
    }

    @Test
    fun wrongPinShowsTheBankMessageAndWrongCodeKeepsTheStep() {
        val refused = userAndPin("B12345678", "9999")
        await("error") { refused.findViewById<View>(R.id.provisionErrorGroup).visibility == View.VISIBLE }
        assertEquals("Datos incorrectos", refused.findViewById<TextView>(R.id.provisionErrorTitleTextView).text.toString())
        // A refused PIN opens no provisioning entry.
        assertNull(provisioning())

        val activity = userAndPin("B12345678", "1234")
        await("step 4") { activity.step() is Step4Fragment }
        val otp = provisioning()!!.get("otp").asString
        // Choosing between two fixed codes yields one that differs from the real otp.
        typeCode(activity, if (otp == "000000") "111111" else "000000")
        val field = activity.findViewById<EditText>(R.id.etSmsCode)
        // The refusal shows as a drawable on the field; index 2 of compoundDrawables is the
        // right-hand one.
        await("refusal") { field.compoundDrawables[2] != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.provisionLoadingCheckProgressBar).visibility)
        assertTrue(activity.step() is Step4Fragment)
        assertNotNull(provisioning())
        // No licence is stored until a code is accepted.
        assertNull(stored("NLICENCIA"))
    }
}
