package com.braroto.provision

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import bankserver.BankServerRule
import com.braroto.abancanetwork.commands.DesafioModelAction
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.DesafioModelListener
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.provision.fragments.Step3Fragment
import com.braroto.provision.fragments.Step4Fragment
import com.braroto.provision.fragments.Step5Fragment
import com.braroto.provision.provider.ProvisionIntegrator
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.CoreIntegrator
import com.elroro.core.providers.PreferenceProvider
import com.elroro.core.providers.TalratiaProvider
import com.elroro.coreui.Host
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Hashtable

/** Device registration (job 3) through ProvisionActivity's own screens, against the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProvisionTest {

    @get:Rule val bank = BankServerRule()

    /** The device's stored forms and flags, as the app's preferences and network persistence keep them. */
    private val stored = HashMap<String, Any?>()
    private var afterProvisionStarted = false

    /** A provider that keeps what it is given to store and answers getters from it (or their default). */
    private inline fun <reified T> storing(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args ?: emptyArray()
            val name = m.name.lowercase()
            when {
                answers.any { it.first == m.name } -> answers.first { it.first == m.name }.second
                (name.contains("store") || name.contains("save")) && a.size == 2 -> { stored[a[0] as String] = a[1]; null }
                name.contains("get") && a.isNotEmpty() && a[0] is String -> stored[a[0]] ?: a.getOrNull(1)
                m.returnType == Boolean::class.javaPrimitiveType -> false
                m.returnType == Int::class.javaPrimitiveType -> 0
                m.returnType == Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        } as T

    @Before
    fun setUp() {
        Host.install()
        CoreIntegrator.setPreferenceProvider(storing<PreferenceProvider>("getLanguage" to "es_ES"))
        CoreIntegrator.setTalratiaProvider(storing<TalratiaProvider>())
        NetworkIntegrator.setNetworkIntegration(storing<NetworkIntegrationInterface>(
            "getContext" to RuntimeEnvironment.getApplication(), "getAppLocale" to "es_ES"))
        ProvisionIntegrator.instance = object : ProvisionProvider {
            override fun getPlataform() = "ANDROID"
            override fun getServiceVersion() = "12.2.1"
            override fun getBuildVersion() = "816973"
            override fun getDeviceUUID() = "robolectric-device"
            override fun getDeviceModel() = "Pixel"
            override fun getDeviceManufacturer() = "Google"
            override fun getDeviceBrand() = "google"
            override fun isEnterprise() = true
            override fun setProvisionCompleted() { stored["PROVISION_COMPLETED"] = true }
            override fun getDefaultPinLength() = 6
            override fun startAfterProvisionActivityIntent(context: Context?) { afterProvisionStarted = true }
            override fun startProvisionSMSHelpActivityIntent(context: Context?) {
                context?.startActivity(Intent(context, ProvisionSMSHelpActivity::class.java))
            }
        }
    }

    @After
    fun tearDown() {
        ProvisionIntegrator.instance = null
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("waited for $what")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun ProvisionActivity.step(): Fragment? = supportFragmentManager.findFragmentById(R.id.flFragmentContainer)

    /** Opens provisioning, starts it and sends user and PIN from step 3. */
    private fun userAndPin(user: String, pin: String): ProvisionActivity {
        val activity = Robolectric.buildActivity(ProvisionActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnYes).performClick()
        await("step 3") { activity.step() is Step3Fragment }
        activity.findViewById<EditText>(R.id.provisionCardNumberEdiText).setText(user)
        activity.findViewById<EditText>(R.id.provisionPinEditText).setText(pin)
        activity.findViewById<View>(R.id.btnContinue).performClick()
        return activity
    }

    private fun provisioning(): JsonObject? =
        bank.bank().data().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("provisioning")

    /** Types the code digit by digit over the field's placeholders, as the keyboard does. */
    private fun typeCode(activity: ProvisionActivity, code: String) {
        val field = activity.findViewById<EditText>(R.id.etSmsCode)
        field.setSelection(0)
        for (digit in code) field.text.insert(field.selectionEnd, digit.toString())
    }

    @Test
    fun cardAndPinThenSmsCodeRegisterTheDeviceForLogin() {
        val activity = userAndPin("4548810012345678", "1234")
        await("step 4") { activity.step() is Step4Fragment }
        val cgid = provisioning()!!.get("cgid").asString
        assertEquals(cgid, stored["NACTIVA"])
        assertEquals("******222", activity.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())

        typeCode(activity, provisioning()!!.get("otp").asString)
        await("step 5") { activity.step() is Step5Fragment }
        assertEquals(true, stored["PROVISION_COMPLETED"])
        assertNull(provisioning())
        activity.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(afterProvisionStarted && activity.isFinishing)

        // The device now passes the login challenge with what provisioning stored.
        var result: ModelAction.Acciones? = ModelAction.Acciones.BUSINESS_ACTION
        DesafioModelAction(InicioSesionVO(stored["NLICENCIA"] as String, stored["SHARED"] as String, cgid), "1234",
            object : DesafioModelListener {
                override fun onSuccessProcessData() { result = null }
                override fun onErrorProcessData(pantalla: Hashtable<*, *>?, accion: ModelAction.Acciones?) { result = accion }
            }).execute()
        await("challenge") { result != ModelAction.Acciones.BUSINESS_ACTION }
        assertNull(result)
    }

    @Test
    fun smsHelpCallsWithANewCode() {
        val activity = userAndPin("B12345678", "1234")
        await("step 4") { activity.step() is Step4Fragment }
        val first = provisioning()!!.get("otp").asString
        activity.findViewById<View>(R.id.tvSmsHelp).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ProvisionSMSHelpActivity::class.java.name, intent.component?.className)

        val help = Robolectric.buildActivity(ProvisionSMSHelpActivity::class.java, intent).setup().get()
        help.findViewById<View>(R.id.btSmsHelpCallMe).performClick()
        await("call") { help.isFinishing }
        assertNotEquals(first, provisioning()!!.get("otp").asString)
    }

    @Test
    fun wrongPinShowsTheBankMessageAndWrongCodeKeepsTheStep() {
        val refused = userAndPin("B12345678", "9999")
        await("error") { refused.findViewById<View>(R.id.provisionErrorGroup).visibility == View.VISIBLE }
        assertEquals("Datos incorrectos", refused.findViewById<TextView>(R.id.provisionErrorTitleTextView).text.toString())
        assertNull(provisioning())

        val activity = userAndPin("B12345678", "1234")
        await("step 4") { activity.step() is Step4Fragment }
        val otp = provisioning()!!.get("otp").asString
        typeCode(activity, if (otp == "000000") "111111" else "000000")
        val field = activity.findViewById<EditText>(R.id.etSmsCode)
        await("refusal") { field.compoundDrawables[2] != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.provisionLoadingCheckProgressBar).visibility)
        assertTrue(activity.step() is Step4Fragment)
        assertNotNull(provisioning())
        assertNull(stored["NLICENCIA"])
    }
}
