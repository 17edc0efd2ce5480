/*
 * Shows a full-screen dialog where the user picks a movement filter: a preset row (last 50
 * movements, last 24 hours, 7 days or 30 days) or a custom from/to range chosen with date pickers.
 * The caller sets the listener and calls the show overload, which stores the starting row position
 * and any remembered range for onActivityCreated and initPeriodList to read. A row tap computes
 * the range in setPeriodDates and reports it at once. The filter button reports whatever
 * dateFrom/dateTo hold. Picking a date rebuilds filterDates and clears the row highlight. Only the
 * close button dismisses the dialog.
 */
package com.elroro.coreui.widgets.movementfilter

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elroro.R
import com.elroro.coreutils.ColorUtils
import com.elroro.coreutils.CoreUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import kotlinx.android.synthetic.main.fragment_movement_search.view.*
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class MovementFilterFragment : DialogFragment() {

    val TAG = "FilterMovements"

    /**
     * Milliseconds in one fixed-length day: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * The range currently on screen; the filter button and the date pickers turn it into
     * filterDates when both ends are set.
     */
    private var dateFrom: Date? = null
    private var dateTo: Date? = null

    /**
     * The range passed to the listener; null stands for the last-50-movements row, or for no
     * range.
     */
    private var filterDates: MovementFilterPeriodDates? = null

    /**
     * Set only through the show overload; used when no preset row applies (see initPeriodList).
     */
    private var rememberedMovementFilterDates: MovementFilterPeriodDates? = null

    /**
     * Holds a row position in the period list, not a period value; -1 marks a custom range.
     */
    private var selectedPeriod = -1

    private var listener: OnGetPeriodDatesListener? = null

    var movementFilterPeriodAdapter: MovementFilterPeriodAdapter? = null

    companion object {
        /**
         * Values carried in MovementFilterPeriod.value and matched in setPeriodDates, so they must
         * stay distinct.
         */
        const val PERIOD_LAST_24_HOURS = 24
        const val PERIOD_LAST_7_DAYS = 7
        const val PERIOD_LAST_30_DAYS = 30
        const val PERIOD_50_LAST_MOVEMENTS = 50
        /**
         * Tell showDatePicker which end of the range the picked date replaces.
         */
        const val DATE_FROM = 1
        const val DATE_TO = 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_movement_search, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Seeds a default range whose end is today and whose start is seven calendar days earlier.
        // initPeriodList or a picker replaces it, but the last-50 row leaves it in place.
        val calendar = Calendar.getInstance()
        calendar.clear(Calendar.HOUR_OF_DAY)

        calendar.clear(Calendar.MINUTE)
        calendar.add(Calendar.HOUR_OF_DAY, 13)
        dateTo = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        dateFrom = calendar.time

        requireView().btnFilterMovements.setOnClickListener {
            // Position 0 is the last-50 row, whose setPeriodDates branch only hides the labels.
            // The stale default dates are therefore dropped here, and the report becomes (null,
            // 0).
            if ((selectedPeriod == -1 || selectedPeriod == 0) && filterDates == null) {
                dateFrom = null
                dateTo = null
            }
            // Whenever both ends are set, even from a preset row, the range is rebuilt from them
            // and reported as custom (-1).
            if (dateFrom != null && dateTo != null) {
                selectedPeriod = -1
                filterDates = MovementFilterPeriodDates(dateFrom!!.time, dateTo!!.time)
            }
            listener?.onGetPeriodDates(filterDates, selectedPeriod)
        }

        requireView().ivClose.setOnClickListener {
            dismiss()
        }

        requireView().tvFromSelection.setOnClickListener {
            showDatePicker(DATE_FROM)
        }
        requireView().tvToSelection.setOnClickListener {
            showDatePicker(DATE_TO)
        }

        requireView().tvFromDay.setOnClickListener {
            showDatePicker(DATE_FROM)
        }
        requireView().tvToDay.setOnClickListener {
            showDatePicker(DATE_TO)
        }

        initPeriodList()
    }

    private fun initPeriodList() {
        val list = ArrayList<MovementFilterPeriod>()
        list.add(MovementFilterPeriod(R.drawable.ic_50_ultimos_movimientos, R.string.movement_search_period_50, PERIOD_50_LAST_MOVEMENTS))
        list.add(MovementFilterPeriod(R.drawable.ic_hoy, R.string.movement_search_period_24, PERIOD_LAST_24_HOURS))
        list.add(MovementFilterPeriod(R.drawable.ic_ultimos_7_dias, R.string.movement_search_period_7, PERIOD_LAST_7_DAYS))
        list.add(MovementFilterPeriod(R.drawable.ic_ultimos_30_dias, R.string.movement_search_period_30, PERIOD_LAST_30_DAYS))
        // Positions 1 to 3 are used as they are. Anything else falls back to row 0. For example, 2
        // highlights "last 7 days", and 4 or -1 highlights the last-50 row.
        var positionSharedSelection = when {
            selectedPeriod > 0 && selectedPeriod < list.size -> selectedPeriod
            else -> 0
        }
        when {
            // With no remembered range, -1 or 0 opens on the last-50 row.
            selectedPeriod == -1 && rememberedMovementFilterDates == null -> setPeriodDates(list[positionSharedSelection].value)
            selectedPeriod == 0 && rememberedMovementFilterDates == null -> setPeriodDates(list[positionSharedSelection].value)
            // Any non-negative position wins over a remembered range.
            selectedPeriod >= 0 && rememberedMovementFilterDates != null -> setPeriodDates(list[positionSharedSelection].value)
            else -> {
                // Custom range: no period is highlighted, the remembered dates are shown instead
                positionSharedSelection = -1
                setPeriodDates(null)
            }
        }
        // The adapter is only built while the view has a context, so movementFilterPeriodAdapter
        // can stay null.
        view?.context?.let { context ->
            val movementFilterPeriodAdapterInterface = object : MovementFilterPeriodInterface {
                override fun selectedPeriod(period: Int, position: Int) {
                    // Stores the tapped row's position, while the row's period value drives the
                    // dates. Both the recomputed range and the position are reported immediately.
                    this@MovementFilterFragment.selectedPeriod = position
                    setPeriodDates(period)
                    listener?.onGetPeriodDates(filterDates, position)
                }
            }
            // positionSharedSelection is the row highlighted at start, or -1 for none.
            movementFilterPeriodAdapter = MovementFilterPeriodAdapter(list, context, movementFilterPeriodAdapterInterface, positionSharedSelection)
            requireView().rvPeriods.adapter = movementFilterPeriodAdapter
        }
        requireView().rvPeriods.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Each call reads the clock again and steps back in fixed 24-hour multiples. The filterDates
     * and labels set from separate calls can therefore differ by a few milliseconds.
     */
    private fun dateToday() = System.currentTimeMillis()
    private fun dateYesterday() = dateToday() - day
    private fun dateWeekAgo() = dateToday() - 7 * day
    private fun dateMonthAgo() = dateToday() - 30 * day


    /**
     * A known period sets both filterDates and the labels, while an unknown value changes nothing.
     * Null restores the remembered range; if there is none, filterDates becomes null and the
     * labels stay as they were.
     */
    private fun setPeriodDates(period: Int?) {
        period?.let {
            when (it) {
                PERIOD_50_LAST_MOVEMENTS -> {
                    filterDates = null
                    // Only swaps the labels back to placeholders; dateFrom and dateTo keep their
                    // old values.
                    resetDates()
                }
                PERIOD_LAST_24_HOURS -> {
                    filterDates = MovementFilterPeriodDates(dateYesterday(), dateToday())
                    setDates(Date(dateYesterday()), Date(dateToday()))
                }
                PERIOD_LAST_7_DAYS -> {
                    filterDates = MovementFilterPeriodDates(dateWeekAgo(), dateToday())
                    setDates(Date(dateWeekAgo()), Date(dateToday()))
                }
                PERIOD_LAST_30_DAYS -> {
                    filterDates = MovementFilterPeriodDates(dateMonthAgo(), dateToday())
                    setDates(Date(dateMonthAgo()), Date(dateToday()))
                }
            }
        } ?: run {
            filterDates = rememberedMovementFilterDates
            filterDates?.apply {
                setDates(Date(dateInit), Date(dateEnd))
            }
        }
    }

    private fun setDates(dateFrom: Date, dateTo: Date) {
        // The shown dates are the ones the filter button reports.
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        // Hides the placeholders and shows the day and month/year labels for both ends.
        requireView().tvFromSelection.visibility = View.GONE
        requireView().tvToSelection.visibility = View.GONE

        requireView().tvFromDay.visibility = View.VISIBLE
        requireView().tvFromMontYear.visibility = View.VISIBLE

        requireView().tvToDay.visibility = View.VISIBLE
        requireView().tvToMonthYear.visibility = View.VISIBLE

        // The date patterns come from string resources.
        requireView().tvFromDay.text = DateFormat.format(context?.getString(R.string.format_day), dateFrom)
        requireView().tvFromMontYear.text = DateFormat.format(context?.getString(R.string.format_date_month_year), dateFrom).toString()

        requireView().tvToDay.text = DateFormat.format(context?.getString(R.string.format_day), dateTo)
        requireView().tvToMonthYear.text = DateFormat.format(context?.getString(R.string.format_date_month_year), dateTo).toString()
    }

    /**
     * Reverses the visibility change in setDates without touching any field.
     */
    private fun resetDates() {
        requireView().tvFromSelection.visibility = View.VISIBLE
        requireView().tvToSelection.visibility = View.VISIBLE

        requireView().tvFromDay.visibility = View.GONE
        requireView().tvFromMontYear.visibility = View.GONE

        requireView().tvToDay.visibility = View.GONE
        requireView().tvToMonthYear.visibility = View.GONE
    }

    private fun showDatePicker(option: Int) {
        // Calendar.getInstance keeps the current time of day, so the picked date carries the time
        // the pick was made.
        val datePickerListener = DatePickerDialog.OnDateSetListener { _, year: Int, month: Int, day: Int ->
            val calendar = Calendar.getInstance()
            calendar.set(year, month, day)
            when (option) {
                DATE_FROM -> {
                    // A start that is not strictly before the current end is silently ignored. For
                    // example, if the end is the 10th, picking the 12th leaves the start
                    // unchanged, yet the code after the when still runs.
                    if (calendar.time.before(dateTo)) {
                        dateFrom = Date(calendar.timeInMillis)
                        requireView().tvFromDay.visibility = View.VISIBLE
                        requireView().tvFromDay.text = DateFormat.format(context?.getString(R.string.format_day), dateFrom)
                        requireView().tvFromSelection.visibility = View.GONE
                        requireView().tvFromMontYear.visibility = View.VISIBLE
                        requireView().tvFromMontYear.text = DateFormat.format(context?.getString(R.string.format_date_month_year), dateFrom)
                    }
                }
                DATE_TO -> {
                    // Same rule the other way round: the end must fall strictly after the start.
                    if (calendar.time.after(dateFrom)) {
                        dateTo = Date(calendar.timeInMillis)
                        requireView().tvToDay.visibility = View.VISIBLE
                        requireView().tvToDay.text = DateFormat.format(context?.getString(R.string.format_day), dateTo)

                        requireView().tvToSelection.visibility = View.GONE
                        requireView().tvToMonthYear.visibility = View.VISIBLE
                        requireView().tvToMonthYear.text = DateFormat.format(context?.getString(R.string.format_date_month_year), dateTo)
                    }
                }
            }
            // Runs even when the pick was rejected, so filterDates is rebuilt from the unchanged
            // dates.
            if (dateFrom != null && dateTo != null) {
                filterDates = MovementFilterPeriodDates(dateFrom!!.time, dateTo!!.time)
            }
            // Clears the row highlight, but selectedPeriod is not changed here.
            resetPeriodSelection()
        }
        // The picker opens on today for the end and seven days back for the start, regardless of
        // the current range. Calendar.add carries over month and year boundaries.
        val now = Calendar.getInstance()
        if (option == DATE_FROM) {
            now.add(Calendar.DAY_OF_YEAR, -7)
        }
        // The month stays 0-based, as Calendar gives it, both here and when the callback feeds it
        // back to calendar.set.
        val datePicker = DatePickerDialog.newInstance(datePickerListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        view?.context?.let { datePicker.accentColor = ColorUtils.getBrarotoBlue(it) }
        datePicker.vibrate(false)
        // This picker is shown through the activity's fragment manager, not this fragment's.
        datePicker.show(activity!!.supportFragmentManager, null)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    /**
     * Logs a screen hit on every start and stretches the dialog window to fill the screen.
     */
    override fun onStart() {
        super.onStart()
        CoreUtils.analytics().registerScreenHit(TAG)
        // dialog is null when the fragment is not shown as a dialog, and the resize is then
        // skipped.
        dialog?.let {
            it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * filterPeriodDates is null for the last-50 row. selectedPeriod is a row position, or -1 for a
     * custom range.
     */
    interface OnGetPeriodDatesListener {
        fun onGetPeriodDates(filterPeriodDates: MovementFilterPeriodDates?, selectedPeriod: Int)
    }

    /**
     * Without a listener, both the row taps and the filter button report nothing.
     */
    fun setOnGetPeriodDatesListener(listener: OnGetPeriodDatesListener) {
        this.listener = listener
    }

    /**
     * Stores the starting position and remembered range before showing, so initPeriodList can read
     * them. The inherited two-argument show leaves -1 and null, which opens on the last-50 row.
     */
    fun show(manager: FragmentManager, tag: String, selectedPeriod: Int, rememberedMovementFilterDates: MovementFilterPeriodDates? = null) {
        this.selectedPeriod = selectedPeriod
        this.rememberedMovementFilterDates = rememberedMovementFilterDates
        show(manager, tag)
    }

    /**
     * Redraws every row so the old highlight disappears; it does nothing if the adapter was never
     * built.
     */
    private fun resetPeriodSelection() {
        movementFilterPeriodAdapter?.resetSelection()
        movementFilterPeriodAdapter?.notifyDataSetChanged()
    }

}
