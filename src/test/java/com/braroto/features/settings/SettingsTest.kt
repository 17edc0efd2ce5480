/*
 * Runs the settings screens end to end under Robolectric, each test first logging in through
 * overview(), which marks the device as provisioned on the bank rule, types the PIN and picks the
 * first contract. The tests then tap through the settings menus by visible text or view id. They
 * check both what the screens show and the bank rule's JSON data, which the app's requests change,
 * such as the user's pin and device list. That data is the state the steps share, so assertions
 * read it only after the request they depend on has run.
 */
package com.braroto.features.settings

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServerRule
import com.braroto.AppHost
import com.braroto.R
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.settings.personalize.changepin.ChangePinActivity
import com.braroto.provision.ProvisionActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings, each reached from the overview's drawer, against the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule val bank = BankServerRule()

    /**
     * A getter rather than a stored value, so each access reads the first entry of users in the
     * bank's current data and sees what the latest request wrote.
     */
    private val user get() = bank.bank().data().getAsJsonArray("users")[0].asJsonObject

    /**
     * Each digit c is clicked on the view named ibPinKey0c, so "1234" clicks ibPinKey01 to
     * ibPinKey04; only single digits map, and settle runs once after the whole PIN.
     */
    private fun typePin(host: AppHost, pin: String) = pin.forEach { host.find("ibPinKey0$it")!!.performClick() }.let { host.settle() }

    /** The app as a user of bank.json's provisioned device finds it: the PIN, then the first contract. */
    private fun overview(host: AppHost = AppHost(), pin: String = "1234"): AppHost {
        bank.provisioned()
        host.launch().tap("ibPin")
        typePin(host, pin)
        return host.tap("Talleres Pardo SL")
    }

    /**
     * Reads the tab titles in screen order; it casts host.top, so it holds only while
     * OverviewActivity is on top.
     */
    private fun tabs(host: AppHost) = (host.top as OverviewActivity).findViewById<TabLayout>(R.id.tabLayout)
        .let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    @Test
    fun changePinRefusesAWrongCurrentPinAndTheNextLoginTakesTheNewOne() {
        val host = overview().tap("Seguridad").tap("Cambiar PIN")
        // The change screen takes the current, the new and the repeated PIN in that order; 9999 is
        // not the user's PIN, so the validation dialog is expected.
        listOf("9999", "5678", "5678").forEach { typePin(host, it) }
        assertTrue(host.texts().contains(host.top.getString(R.string.change_pin_error_dialog_message_validation)))
        host.tap(host.top.getString(R.string.action_continue))
        listOf("1234", "5678", "5678").forEach { typePin(host, it) }
        assertTrue(host.texts().contains(host.top.getString(R.string.change_pin_success)))
        // The bank data holds the new PIN as soon as the change succeeds, before any new login
        // uses it.
        assertEquals("5678", user["pin"].asString)
        host.tap(host.top.getString(R.string.action_continue))
        assertTrue(host.top !is ChangePinActivity)
        // The next login, from the app's start, with the new PIN.
        assertTrue(overview(AppHost(), "5678").top is OverviewActivity)
    }

    @Test
    fun theOverviewShowsTheTabsInTheSavedOrder() {
        val host = overview()
        val before = tabs(host)
        host.tap("Personalizar").tap("llPersonalizeMenuOrderButton")
        // The first row dragged by its handle one and a half rows down: it changes places with the second.
        val list = host.find("rvTabs") as RecyclerView
        val handle = host.find("ivDragMark")!!
        // With row height h, each move goes h/4 further, up to 1.5h on the sixth step, and the
        // release also lands at 1.5h, past the middle of the second row.
        val row = list.getChildAt(0).height
        val x = handle.left + handle.width / 2f
        val y = handle.top + handle.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..6) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, y + row * step / 4f, 0))
            // Idling after each move lets the drag handling posted on the main looper run before
            // the next event arrives.
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y + row * 1.5f, 0))
        // The new order shows once the dialog is dismissed: the first two titles swapped and the
        // rest unchanged.
        host.settle().tap("btnDialogDismissButton")
        assertEquals(listOf(before[1], before[0]) + before.drop(2), tabs(host))
    }

    @Test
    fun newDeviceUnlinksTheDeviceAndTheNextStartProvisions() {
        val host = overview().tap("Seguridad").tap("Nuevo dispositivo").tap("btnContinue")
        // This device's terminal id, as its provisioning left it with the stand-in.
        user.getAsJsonArray("devices")[0].asJsonObject.addProperty("terminal", DeviceUtils.deviceUUID)
        host.tap("btnNewDeviceRenew")
        // After the renewal the user's device list in the bank data is empty.
        assertEquals(0, user.getAsJsonArray("devices").size())
        host.tap("tvSalir")
        assertTrue(host.top is ProvisionActivity)
        // A fresh AppHost launched afterwards lands on provisioning as well, so the unlinking
        // outlasts the current screens.
        assertTrue(AppHost().launch().top is ProvisionActivity)
    }

    @Test
    fun aboutShowsTheAppNameAndVersion() {
        val host = overview().tap("Acerca de").tap("Acerca de esta aplicación")
        assertEquals(host.top.getString(R.string.app_name), (host.find("tvAboutValueAppName") as TextView).text.toString())
        assertEquals("12.2.1", (host.find("tvAboutValueAppVersion") as TextView).text.toString())
    }
}
