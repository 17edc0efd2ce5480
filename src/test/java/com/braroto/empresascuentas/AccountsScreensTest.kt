/*
 * Covers the account screens the way the user reaches them. accountFromTheList hosts
 * AccountListFragment in a bare activity, waits for two rows, clicks the first and returns the
 * intent it started, which the tests feed to AccountsActivity. Tests edit the bank server's JSON
 * data before opening a screen, so the replies carry a blocked amount or crafted movements, and
 * they read that data back after saving an alias. The detail test drives the shared
 * AccountDetailViewModel directly for the period filter and uses the options menu for the CSV
 * export.
 */
package com.braroto.empresascuentas

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import bankserver.BankServerRule
import com.braroto.empresascuentas.config.PersonalizeAccountsActivity
import com.braroto.empresascuentas.presentation.activities.AccountsActivity
import com.braroto.empresascuentas.presentation.fragment.AccountListFragment
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.empresascuentas.presentation.viewmodel.AccountDetailViewModel
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.text.SimpleDateFormat
import java.util.Locale

/** The accounts screens as the overview and the account rows start them, against the bank server. */
@RunWith(RobolectricTestRunner::class)
class AccountsScreensTest {

    /**
     * Bank server rule whose JSON data the tests edit and read back directly.
     */
    @get:Rule val bank = BankServerRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(finished: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!finished()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
            idle()
        }
    }

    @Before
    fun start() {
        // FileProvider keeps each authority's roots in a static cache: an earlier test's would name its folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        bank.session()
    }

    /**
     * Depth-first search for the first EditText under view; a view that is neither EditText nor
     * ViewGroup makes the cast throw, and first() throws when no EditText is found.
     */
    private fun editText(view: View): EditText = view as? EditText
        ?: (0 until (view as ViewGroup).childCount).mapNotNull { i -> view.getChildAt(i).let { it as? EditText ?: (it as? ViewGroup)?.let(::editText) } }.first()

    private fun RecyclerView.rows() = adapter?.itemCount ?: 0

    /** The list as the overview tab shows it; a row opens the account's detail. */
    private fun accountFromTheList(): Intent {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AccountListFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        await { list.rows() == 2 }
        // Measure and layout are needed so the list creates view holders and row 0 can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The first row offers two operation buttons, checked here by their labels.
        assertEquals("Movimientos", row.findViewById<android.widget.Button>(R.id.btnFirstOperation).text)
        assertEquals("Traspaso", row.findViewById<android.widget.Button>(R.id.btnSecondOperation).text)
        // Clicking the row itself, not one of its buttons, opens the account's detail.
        row.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun listOpensDetailWithMovementsPeriodFilterOperationsAndCsvShare() {
        // Sets a blocked amount of 450.30 on the first contract's first account before any reply
        // is built from the data.
        bank.bank().data().getAsJsonArray("contracts")[0].asJsonObject.getAsJsonArray("accounts")[0].asJsonObject.addProperty("blocked", 450.30)
        val open = accountFromTheList()
        assertEquals(AccountsActivity::class.java.name, open.component!!.className)
        val account = open.getSerializableExtra(AccountsActivity.ACCOUNTS_NAVIGATION) as AccountVO
        assertEquals("ES7620770024003102575766", account.iban)

        val controller = Robolectric.buildActivity(AccountsActivity::class.java, open).setup()
        val detail = controller.get()
        val movements = detail.findViewById<RecyclerView>(R.id.rvMovementsRecyclerView)
        await { movements.rows() == 3 }
        // The pager holds the two accounts the list showed.
        assertEquals(2, detail.findViewById<ViewPager>(R.id.vpAccounts).adapter!!.count)
        // The header shows what is available beside the account's total.
        val balances = detail.findViewById<ViewGroup>(R.id.llBalances)
        // With 450.30 blocked, the available 12.000,00 and the total 12.450,30 differ by exactly
        // that amount.
        assertTrue((balances.getChildAt(0) as TextView).text.startsWith("12.000,00"))
        assertTrue((balances.getChildAt(1) as TextView).text.startsWith("12.450,30"))

        // The filter dialog hands its period to the shared view model.
        val day = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
        val viewModel = detail.getViewModel(AccountDetailViewModel::class)
        // The 3 to 5 May 2024 period, as epoch millis in the JVM's default time zone; of the three
        // movements, only the electricity bill falls inside it.
        viewModel.performSearch(MovementFilterPeriodDates(day.parse("03-05-2024")!!.time, day.parse("05-05-2024")!!.time))
        await { movements.rows() == 1 }
        assertEquals("Recibo electricidad", viewModel.movementsByAccount.value!!.movementList.single()!!.description)

        // Storage already allowed: the export goes straight to the share sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // RoboMenuItem carries only the id, which is all the handler receives here.
        detail.onOptionsItemSelected(RoboMenuItem(R.id.shareMovements))
        // Runs the export's posted work so the share intent has been started.
        idle()
        val share = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/csv", share.type)
        val uri = share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The stream URI comes from the FileProvider authority com.braroto.provider, and the file
        // itself is read back from the external files dir.
        assertEquals("com.braroto.provider", uri.authority)
        val csv = detail.getExternalFilesDir(null)!!.listFiles()!!.single { it.name.endsWith(".csv") }.readText()
        // The CSV is semicolon-separated with dd-MM-yyyy dates and a dot decimal, e.g. -412.75,
        // unlike the comma format on screen.
        assertTrue(csv.startsWith("Fecha contable;Fecha valor;Concepto;Importe;Saldo\n03-05-2024;03-05-2024;Recibo electricidad;-412.75;"))
    }

    @Test
    fun movementsOnTheSameDayOfAnotherYearHaveTheirOwnDateHeader() {
        // Replaces the first account's movements with two identical entries exactly a year apart,
        // 2023-01-15 and 2024-01-15.
        bank.bank().data().getAsJsonArray("contracts")[0].asJsonObject.getAsJsonArray("accounts")[0].asJsonObject.add("movements", JsonParser.parseString(
            """[{ "date": "2023-01-15", "concept": "Cuota anual", "amount": -30.00 }, { "date": "2024-01-15", "concept": "Cuota anual", "amount": -30.00 }]"""))
        val detail = Robolectric.buildActivity(AccountsActivity::class.java, accountFromTheList()).setup().get()
        val movements = detail.findViewById<RecyclerView>(R.id.rvMovementsRecyclerView)
        await { movements.rows() == 2 }
        // Lays out the list so the view holder at position 1 exists.
        movements.measure(0, 0); movements.layout(0, 0, 1000, 3000)
        // Newest first: 15-01-2024, then 15-01-2023 under a header of its own.
        assertEquals(View.VISIBLE, movements.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llDateHeader).visibility)
    }

    @Test
    fun personalizeSavesTheNewAlias() {
        // Opened directly rather than from the list.
        val controller = Robolectric.buildActivity(PersonalizeAccountsActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.rvAccountsList)
        // Three rows, one for each alias the server holds.
        await { list.rows() == 3 }
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // Types into the second row, which corresponds to accounts[1] in the server data checked
        // below.
        editText(list.findViewHolderForAdapterPosition(1)!!.itemView).setText("Impuestos")
        // Calls the save action on the last added fragment directly, by menu item id.
        activity.supportFragmentManager.fragments.last().onOptionsItemSelected(RoboMenuItem(R.id.actionSaveAlias))
        // The screen finishes once the save reply has been handled.
        await { activity.isFinishing }
        // Reads the saved alias straight from the server's data.
        assertEquals("Impuestos", bank.bank().data().getAsJsonArray("contracts")[0].asJsonObject
            .getAsJsonArray("accounts")[1].asJsonObject.get("alias").asString)
    }
}
