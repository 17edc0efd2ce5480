package com.braroto.features.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServerRule
import com.braroto.R
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.settings.about.AboutDetailActivity
import com.braroto.features.settings.personalize.changepin.ChangePinActivity
import com.braroto.features.settings.security.newdevice.NewDeviceActivity
import com.braroto.provision.ProvisionActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The settings (job 15), each reached from the overview's drawer, against the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule val bank = BankServerRule()

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("waited for $what")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The activity that [from] started last, opened. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun drawer(overview: OverviewActivity, item: Int) =
        overview.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(item, 0)

    /** Taps the menu row that shows [text]. */
    private fun tapRow(activity: Activity, text: Int) {
        fun find(v: View): View? = if (v is TextView && v.text == activity.getString(text)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val keys = listOf(R.id.ibPinKey00, R.id.ibPinKey01, R.id.ibPinKey02, R.id.ibPinKey03, R.id.ibPinKey04,
        R.id.ibPinKey05, R.id.ibPinKey06, R.id.ibPinKey07, R.id.ibPinKey08, R.id.ibPinKey09)

    private fun typePin(activity: ChangePinActivity, pin: String) {
        val keyboard = activity.findViewById<View>(R.id.pkChangePinKeyboard)
        for (digit in pin) keyboard.findViewById<View>(keys[digit - '0']).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun stepTitle(activity: Activity) = activity.findViewById<TextView>(R.id.tvChangePinStepTitle).text.toString()

    private fun tabs(overview: OverviewActivity) = overview.findViewById<TabLayout>(R.id.tabLayout)
        .let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    @Test
    fun changePinRefusesAWrongCurrentPinAndTheNextLoginTakesTheNewOne() {
        val overview = overview("1234")
        drawer(overview, R.id.nav_security)
        val security = opened(overview, com.braroto.features.settings.security.SecuritySettingsActivity::class.java)
        tapRow(security, R.string.change_key_title)
        val change = opened(security, ChangePinActivity::class.java)
        for (pin in listOf("9999", "5678", "5678")) typePin(change, pin)
        var dialog: AlertDialog? = null
        await("the refusal") { dialog = ShadowDialog.getLatestDialog() as? AlertDialog; dialog?.isShowing == true }
        assertEquals(change.getString(R.string.change_pin_error_dialog_message_validation),
            shadowOf(dialog).message.toString())
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(change.getString(R.string.change_pin_step_validate), stepTitle(change))
        for (pin in listOf("1234", "5678", "5678")) typePin(change, pin)
        await("the success page") { change.findViewById<View>(R.id.tvChangePinStepTitle) == null }
        overview("5678")
    }

    @Test
    fun theOverviewShowsTheTabsInTheSavedOrder() {
        val overview = overview("1234")
        val before = tabs(overview)
        drawer(overview, R.id.nav_customize_app)
        val personalize = opened(overview, com.braroto.features.settings.personalize.PersonalizeMenuActivity::class.java)
        personalize.findViewById<View>(R.id.llPersonalizeMenuOrderButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rvTabs)
        // The first row dragged by its handle one and a half rows down: it changes places with the second.
        val handle = list.getChildAt(0).findViewById<View>(R.id.ivDragMark)
        val x = handle.left + handle.width / 2f
        val y = handle.top + handle.height / 2f
        val row = list.getChildAt(0).height
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..6) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, y + row * step / 4f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y + row * 1.5f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.btnDialogDismissButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reordered = opened(personalize, OverviewActivity::class.java)
        assertEquals(listOf(before[1], before[0]) + before.drop(2), tabs(reordered))
    }

    @Test
    fun newDeviceUnlinksTheDeviceAndTheNextStartProvisions() {
        val overview = overview("1234")
        drawer(overview, R.id.nav_security)
        val security = opened(overview, com.braroto.features.settings.security.SecuritySettingsActivity::class.java)
        tapRow(security, R.string.security_new_device)
        val newDevice = opened(security, NewDeviceActivity::class.java)
        newDevice.findViewById<View>(R.id.btnContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        newDevice.findViewById<View>(R.id.btnNewDeviceRenew).performClick()
        await("the unlinked device") { newDevice.findViewById<View>(R.id.tvSalir) != null }
        assertEquals(0, bank.bank().data().getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("devices").size())
        newDevice.findViewById<View>(R.id.tvSalir).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProvisionActivity::class.java.name, shadowOf(newDevice).nextStartedActivity.component!!.className)
        val start = Robolectric.buildActivity(com.braroto.features.start.StartActivity::class.java).setup().get()
        assertEquals(ProvisionActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutShowsTheAppNameAndVersion() {
        val overview = overview("1234")
        drawer(overview, R.id.nav_about)
        val menu = opened(overview, com.braroto.features.settings.about.AboutMenuActivity::class.java)
        tapRow(menu, R.string.about_this_app)
        val about = opened(menu, AboutDetailActivity::class.java)
        assertEquals(about.getString(R.string.app_name), about.findViewById<TextView>(R.id.tvAboutValueAppName).text.toString())
        assertEquals("12.2.1", about.findViewById<TextView>(R.id.tvAboutValueAppVersion).text.toString())
    }
}
