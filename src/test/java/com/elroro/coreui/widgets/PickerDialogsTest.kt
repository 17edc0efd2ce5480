/*
 * Drives two selection widgets inside a bare, themed AppCompatActivity. The movement filter
 * fragment reports a date range and the index of the chosen period, and the transferibles dialog
 * lists accounts and returns the one tapped. Every callback is recorded, so the tests read the
 * latest result after each click. RecyclerViews are measured and laid out by hand through laidOut,
 * so their view holders exist before rows are looked up.
 */
package com.elroro.coreui.widgets

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.core.models.Transferible
import com.elroro.coreui.widgets.movementfilter.MovementFilterFragment
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates
import com.elroro.coreui.widgets.transferibledialog.TransferiblesSelectionDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class PickerDialogsTest {

    /**
     * A minimal Transferible with the account type and EUR as defaults; saldo is in cents, as the
     * 0,99 shown for 99 below bears out.
     */
    class Account(
        override var alias: String, override var saldo: Long?,
        override var transferibleType: String = Transferible.TYPE_ACCOUNT, override var numero: String? = null,
        override var iban: String? = null, override var tipo: String? = null,
        override var moneda_host: String? = "EUR", override var notif_hash_id: String? = null
    ) : Transferible

    @After
    fun tearDown() = stopKoin()

    /**
     * Sets the app theme after create and before start, so views later inflated by the dialogs and
     * the fragment resolve its attributes.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .create().also { it.get().setTheme(R.style.Braroto) }.start().resume().get()

    private fun RecyclerView.laidOut(): RecyclerView {
        // A fixed 1080x1920 size with EXACTLY specs; without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return this
    }

    @Test
    fun movementFilterReturnsAPeriodOrADateRange() {
        // Each callback appends a pair of dates and period index; the assertions read only the
        // last pair.
        val results = mutableListOf<Pair<MovementFilterPeriodDates?, Int>>()
        val fragment = MovementFilterFragment()
        fragment.setOnGetPeriodDatesListener(object : MovementFilterFragment.OnGetPeriodDatesListener {
            override fun onGetPeriodDates(filterPeriodDates: MovementFilterPeriodDates?, selectedPeriod: Int) {
                results += filterPeriodDates to selectedPeriod
            }
        })
        // Epoch milliseconds with the start before the end; shown with period -1, which marks a
        // custom range.
        val remembered = MovementFilterPeriodDates(1_600_000_000_000, 1_601_000_000_000)
        fragment.show(activity().supportFragmentManager, "filter", -1, remembered)
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()

        // the remembered range is shown and, untouched, returned as a custom range
        view.findViewById<View>(R.id.btnFilterMovements).performClick()
        // With nothing touched, the remembered range comes back unchanged with -1.
        assertEquals(remembered to -1, results.last())

        val periods = view.findViewById<RecyclerView>(R.id.rvPeriods).laidOut()
        // Row 1 is the last-24-hours period.
        val row = periods.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Últimas 24 horas", row.findViewById<TextView>(R.id.tvPeriod).text.toString())
        row.performClick()
        val (day, dayPosition) = results.last()
        assertEquals(1, dayPosition)
        // 24 × 60 × 60 × 1000 = 86,400,000 ms between start and end, matched within one second.
        assertEquals(24.0 * 60 * 60 * 1000, (day!!.dateEnd - day.dateInit).toDouble(), 1000.0)

        // The list is laid out again before the lookup; row 0 is a period with no range, so its
        // dates are null and its index is 0.
        periods.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNull(results.last().first)
        assertEquals(0, results.last().second)

        // a start date picked in the calendar makes a custom range up to the shown end
        view.findViewById<View>(R.id.tvFromSelection).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The calendar is a DatePickerDialog added to the host activity's fragment manager, and
        // exactly one is expected.
        val picker = fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<DatePickerDialog>().single()
        // The listener is called directly instead of tapping the calendar; months are zero-based,
        // hence the Calendar constant.
        picker.onDateSetListener.onDateSet(picker, 2020, Calendar.SEPTEMBER, 1)
        assertEquals("01", view.findViewById<TextView>(R.id.tvFromDay).text.toString())
        view.findViewById<View>(R.id.btnFilterMovements).performClick()
        val (custom, customPosition) = results.last()
        assertEquals(-1, customPosition)
        // The start is compared with local midnight of the picked day, within one day, so the time
        // of day it carries does not matter.
        assertEquals(GregorianCalendar(2020, Calendar.SEPTEMBER, 1).timeInMillis.toDouble(), custom!!.dateInit.toDouble(), 86_400_000.0)
    }

    @Test
    fun transferiblesDialogReturnsTheChosenAccount() {
        // Balances in cents: 150000 and 99.
        val accounts = arrayListOf<Transferible>(Account("Nóminas", 150000), Account("Ahorro", 99))
        // TYPE_DESTINATION selects the destination title checked below.
        val dialog = TransferiblesSelectionDialog(activity(), accounts, TransferiblesSelectionDialog.TYPE_DESTINATION)
        var chosen: Transferible? = null
        dialog.setOnTransferibleListener(object : TransferiblesSelectionDialog.OnTransferibleSelectedListener {
            override fun onTransferibleSelected(selectedTransferible: Transferible) {
                chosen = selectedTransferible
            }
        })
        dialog.show()
        assertEquals("Elige la cuenta de destino", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())

        val list = dialog.findViewById<RecyclerView>(R.id.rvTransferiblesList).laidOut()
        // Position 1 is the second account, in the order the list was passed.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Ahorro", row.findViewById<TextView>(R.id.tvTransferibleAlias).text.toString())
        // 99 cents is shown as 0,99, with a comma decimal.
        assertTrue(row.findViewById<TextView>(R.id.tvTransferibleBalance).text.toString().contains("0,99"))
        row.performClick()
        // Account has no equals override, so this passes only if the listener gets the very object
        // from the list.
        assertEquals(accounts[1], chosen)
    }
}
