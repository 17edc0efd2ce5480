/*
 * Drives a screen where the user sets up a periodic transfer: start and end dates, a periodicity
 * and acceptance of the sending conditions. onAttach picks a PeriodicityController view model and
 * a listener from the host activity. onCreateView reads the PeriodicSendingVO from the arguments,
 * and onActivityCreated then renders that VO or asks the controller to load periodicities. The
 * controller's LiveData observers, the date pickers and the finish button all read and mutate that
 * one VO instance. When finish is pressed, the VO goes to the listener.
 */
package com.gallevia.presentation.common.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.elroro.coreui.base.BaseFragment
import com.elroro.coreutils.CoreUtils
import com.gallevia.R
import com.gallevia.presentation.common.model.PeriodicSendingVO
import com.gallevia.presentation.common.model.PeriodicityController
import com.gallevia.presentation.common.widget.PeriodicSendingListener
import com.gallevia.presentation.common.widget.PeriodicitySelectorSeekbar
import com.gallevia.presentation.internaltransfer.activity.InBankTransfersActivity
import com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel
import com.gallevia.presentation.transfer.activity.TransfersActivity
import com.gallevia.presentation.transfer.viewmodel.TransferViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class PeriodicSendingFragment : BaseFragment() {

    /**
     * Set in onAttach only when the host is InBankTransfersActivity or TransfersActivity; for any
     * other host it stays null and setupInitial does nothing.
     */
    private var controller: PeriodicityController? = null

    /**
     * Set only when the host implements PeriodicSendingListener; otherwise finish clicks reach no
     * one.
     */
    private var listener: PeriodicSendingListener? = null

    /**
     * Shared mutable state: the date pickers, the controller observers and the finish button all
     * write into this same instance.
     */
    private var periodicSendingVO: PeriodicSendingVO? = null

    override var TAG: String? = "PeriodicSendMoney"

    /**
     * Resolved on first access; if no context is attached at that moment, the cached value is an
     * empty string.
     */
    private val errorMessageDefault by lazy { context?.getString(R.string.periodicity_error_default) ?: "" }

    /**
     * Recomputed on every read, so the picker's upper bound follows the clock; for example, 14:00
     * on 5 March of year Y yields 14:00 on 5 March of year Y+10.
     */
    private val date10yearsFromNow: Long
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, calendar[Calendar.YEAR] + 10)
            return calendar.getTimeInMillis()
        }


    /**
     * The button's enabled state follows the conditions switch only once an end date exists; with
     * a null end date the button is left as it was.
     */
    private fun enableFinishButton(conditionsChecked: Boolean, periodicEndDate: Long?) {
        if (periodicEndDate != null) {
            val endDate = periodicEndDate.toLong()
            val finishButton: Button = requireView().findViewById(R.id.periodicSendingFinishButton)
            finishButton.setEnabled(conditionsChecked)
        }
    }

    /**
     * The dialog is asynchronous, so the returned value is just init; the chosen date arrives
     * later through onDateSelected. Without a context no dialog opens and the callback never runs.
     */
    fun openDatePicker(init: Long, onDateSelected: (Long) -> Unit): Long {
        val calendar = GregorianCalendar()
        calendar.timeInMillis = init
        context?.let { mContext ->
            val dialog = DatePickerDialog(mContext,
                    R.style.DatePickerTheme,
                    DatePickerDialog.OnDateSetListener({ view, year, month, dayOfMonth ->
                        calendar.set(year, month, dayOfMonth)
                        // Only year, month and day are replaced, so the result keeps init's time
                        // of day: init at 14:30 and a picked day D give D at 14:30.
                        onDateSelected(calendar.timeInMillis)
                    }),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            )
            // The lower bound is the current instant, which blocks past days from being picked.
            dialog.datePicker.minDate = System.currentTimeMillis()
            dialog.datePicker.maxDate = date10yearsFromNow
            dialog.show()
        }
        return calendar.timeInMillis
    }

    /**
     * A null date is ignored. Otherwise the finish button is re-evaluated against the switch, the
     * value text is turned black and the date is formatted with the resource pattern and the
     * CoreUtils locale.
     */
    fun setEndDate(periodicSendingToDate: Long?) {
        if (periodicSendingToDate != null) {
            val endDate = periodicSendingToDate
            val checked: Boolean = requireView().findViewById<SwitchCompat>(R.id.periodicSendingSendingConditionsSwitch).isChecked()
            enableFinishButton(checked, endDate)
            val calendarEnd = GregorianCalendar()
            calendarEnd.timeInMillis = endDate
            val calendarNow = GregorianCalendar()
            calendarNow.timeInMillis = System.currentTimeMillis()
            val sdf = SimpleDateFormat(getString(R.string.periodic_sending_date_format), CoreUtils.locale().getLocale())
            context?.let {
                requireView().findViewById<TextView>(R.id.periodicSendingEndDateValue).setTextColor(
                        ContextCompat.getColor(it, R.color.braroto_black))
            }
            requireView().findViewById<TextView>(R.id.periodicSendingEndDateValue).text = sdf.format(Date(calendarEnd.timeInMillis))
        }
    }

    /**
     * Shows a fixed label when the start is 0 or falls on today, compared by year and day-of-year
     * in the default time zone. For example, 23:59 today gets the label, while 00:01 tomorrow is
     * shown as a formatted date.
     */
    fun setStartDate(periodicSendingStartDate: Long) {
        val calendarNow = GregorianCalendar()
        calendarNow.timeInMillis = System.currentTimeMillis()
        val calendarStart = GregorianCalendar()
        calendarStart.timeInMillis = periodicSendingStartDate
        if ((calendarStart.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR) &&
                        calendarStart.get(Calendar.DAY_OF_YEAR) == calendarNow.get(Calendar.DAY_OF_YEAR)) ||
                periodicSendingStartDate == 0L) {
            requireView().findViewById<TextView>(R.id.periodicSendingStartDateValue).text = context?.getString(R.string.periodic_sending_startdate_value)
        } else {
            val sdf = SimpleDateFormat(getString(R.string.periodic_sending_date_format), CoreUtils.locale().getLocale())
            requireView().findViewById<TextView>(R.id.periodicSendingStartDateValue).text = sdf.format(Date(calendarStart.timeInMillis))
        }
    }

    /**
     * A start strictly after the end is rejected, and so is an end at or before the start. A start
     * equal to the end is therefore accepted, but an equal end is not.
     */
    private fun setupDatePickers(periodicSendingVO: PeriodicSendingVO) {
        requireView().findViewById<ConstraintLayout>(R.id.periodicSendingStartDateContainer).setOnClickListener { _ ->
            openDatePicker(periodicSendingVO.startDate) {
                // On rejection the VO and the label stay unchanged; only the toast appears.
                if (periodicSendingVO.endDate != null && it > periodicSendingVO.endDate!!) {
                    Toast.makeText(requireContext(), getString(R.string.periodic_sending_enddate_date_error), Toast.LENGTH_LONG).show()
                } else {
                    periodicSendingVO.startDate = it
                    setStartDate(periodicSendingVO.startDate)
                }
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.periodicSendingEndDateContainer).setOnClickListener { _ ->
            openDatePicker(periodicSendingVO.endDate ?: periodicSendingVO.startDate) {
                // With no end date yet, the picker is seeded with startDate; picking that same day
                // returns exactly startDate because the time of day is kept, so it is rejected.
                if (it <= periodicSendingVO.startDate) {
                    Toast.makeText(requireContext(), getString(R.string.periodic_sending_startdate_date_error), Toast.LENGTH_LONG).show()
                } else {
                    periodicSendingVO.endDate = it
                    setEndDate(periodicSendingVO.endDate)
                }
            }
        }
    }


    /**
     * Starts the load, shows the start label for the current time and registers three observers.
     * vo.startDate itself is not changed here.
     */
    private fun setupInitial() {
        controller?.let { controller ->
            controller.getPeriodicityData(errorMessageDefault)
            setStartDate(System.currentTimeMillis())
            setupInitialPeriodicList(controller)
            setupInitialPeriodicityScreenState(controller)
            setupInitialUrlConditions(controller)
        }
    }

    /**
     * Each emission stores the list in the VO and re-runs setupSelectorMode, which re-binds every
     * click listener.
     */
    private fun setupInitialPeriodicList(viewModel: PeriodicityController) {
        viewModel.periodicityList.observe(viewLifecycleOwner, Observer {
            periodicSendingVO?.let { vo ->
                vo.periodicities = it
                setupSelectorMode(vo)
            }
        })
    }

    /**
     * The state's error, data and loading fields are applied directly as View visibility values.
     * The retry button is re-bound on each emission and re-requests the data with the default
     * message.
     */
    private fun setupInitialPeriodicityScreenState(viewModel: PeriodicityController) {
        viewModel.periodicityScreenState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ConstraintLayout>(R.id.periodicityInfoError).visibility = it.error
            requireView().findViewById<PeriodicitySelectorSeekbar>(R.id.periodicSendingPeriodicitySelector).visibility = it.data
            requireView().findViewById<ProgressBar>(R.id.periodicityLoading).visibility = it.loading
            requireView().findViewById<TextView>(R.id.errorMessageText).text = it.message
            requireView().findViewById<Button>(R.id.errorButton).setOnClickListener {
                viewModel.getPeriodicityData(errorMessageDefault)
            }
        })
    }

    /**
     * Until this emits a value, the conditions link does nothing if the VO carried no URL.
     */
    private fun setupInitialUrlConditions(viewModel: PeriodicityController) {
        viewModel.urlConditions.observe(viewLifecycleOwner, Observer {
            periodicSendingVO?.urlConditions = it
        })
    }

    /**
     * Renders the VO into the views. A preselected periodicity is pushed into the seekbar;
     * otherwise the seekbar's current choice is copied into the VO.
     */
    private fun setupSelectorMode(vo: PeriodicSendingVO) {
        setStartDate(vo.startDate)
        vo.endDate?.let { setEndDate(it) }
        if (vo.sendAmount != null && vo.hostCoin != null) {
            requireView().findViewById<PeriodicitySelectorSeekbar>(R.id.periodicSendingPeriodicitySelector)
                .setSendAmount(vo.sendAmount!!, vo.hostCoin!!)
        }
        if (vo.periodicities.isNotEmpty()) {
            requireView().findViewById<PeriodicitySelectorSeekbar>(R.id.periodicSendingPeriodicitySelector)
                .setPeriodicities(vo.periodicities)
            vo.periodicitySelected?.let {
                requireView().findViewById<PeriodicitySelectorSeekbar>(R.id.periodicSendingPeriodicitySelector)
                    .setCurrentPeriodicity(it)
            } ?: run {
                vo.periodicitySelected = requireView().findViewById<PeriodicitySelectorSeekbar>(R.id.periodicSendingPeriodicitySelector).getCurrentPeriodicity()
            }
        }
        // Toggling the switch enables finish only after an end date has been chosen.
        requireView().findViewById<SwitchCompat>(R.id.periodicSendingSendingConditionsSwitch)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                enableFinishButton(isChecked, vo.endDate)
            }

        // Re-reads the seekbar before notifying, so the VO carries the latest selection rather
        // than the initial one.
        requireView().findViewById<Button>(R.id.periodicSendingFinishButton).setOnClickListener {
            vo.periodicitySelected = requireView().findViewById<PeriodicitySelectorSeekbar>(R.id.periodicSendingPeriodicitySelector)
                    .getCurrentPeriodicity()
            listener?.onSetPeriodicSending(vo)
        }

        // Opens the conditions URL with ACTION_VIEW through the host activity.
        requireView().findViewById<TextView>(R.id.periodicSendingSendingConditionsText).setOnClickListener {
            vo.urlConditions?.let { urlConditions ->
                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlConditions)))
            }
        }
        // Forces the selector visible and hides the loader, regardless of the last screen state.
        requireView().findViewById<PeriodicitySelectorSeekbar>(R.id.periodicSendingPeriodicitySelector).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.periodicityLoading).visibility = View.GONE
    }

    companion object {
        const val ARGUMENT_PERIODIC_SENDING = "ARGUMENT_PERIODIC_SENDING"

        /**
         * Stores the VO in the arguments as a Serializable under ARGUMENT_PERIODIC_SENDING, where
         * onCreateView reads it back.
         */
        fun newInstance(periodicSending: PeriodicSendingVO): PeriodicSendingFragment {
            val fragment = PeriodicSendingFragment()
            val arguments = Bundle().apply {
                putSerializable(ARGUMENT_PERIODIC_SENDING, periodicSending)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The host type decides which view model backs the controller; both supported hosts also get
     * the periodicity toolbar title.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PeriodicSendingListener) {
            this.listener = context
        }
        if (context is InBankTransfersActivity) {
            controller = ViewModelProviders.of(context).get(InternalTransferViewModel::class.java)
            context.setToolbarTitle(context.getString(R.string.periodicity_send_title))
        }
        if (context is TransfersActivity) {
            controller = ViewModelProviders.of(context).get(TransferViewModel::class.java)
            context.setToolbarTitle(context.getString(R.string.periodicity_send_title))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_periodic_sending, container, false)
        // Assumes creation through newInstance; the cast is non-nullable, so a missing argument
        // throws here.
        periodicSendingVO = arguments?.getSerializable(ARGUMENT_PERIODIC_SENDING) as PeriodicSendingVO
        return view
    }

    /**
     * Runs after onAttach and onCreateView, so controller and VO are already set. A VO without
     * periodicities goes through the loading path; otherwise it is rendered directly. The date
     * pickers are wired in both cases.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        periodicSendingVO?.let { vo ->
            if (vo.periodicities.isNullOrEmpty()) {
                setupInitial()
            } else {
                setupSelectorMode(vo)
            }
            setupDatePickers(vo)
        }
        // The conditions text comes from an HTML string resource and is set as spannable so its
        // markup is kept.
        requireView().findViewById<TextView>(R.id.periodicSendingSendingConditionsText).setText(
            HtmlCompat.fromHtml(getString(R.string.periodic_sending_conditions_text), HtmlCompat.FROM_HTML_MODE_LEGACY),
            TextView.BufferType.SPANNABLE
        )
    }
}
