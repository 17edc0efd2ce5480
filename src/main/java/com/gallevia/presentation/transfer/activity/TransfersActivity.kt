/*
 * Runs the money-transfer flow on one screen: the transfer form fragment sits at the bottom of the
 * back stack, and overlay fragments for the periodic schedule or immediate sending are added on
 * top of it. The activity and its fragments share one TransferViewModel, whose transfer form value
 * collects the schedule, notices and amounts and is read again to build the success screen.
 * Navigation is event-driven: subscribeToNavigationChanges observes view-model streams and opens
 * fragments, dialogs, other activities or the success screen. The periodicSendingSwitch LiveData
 * keeps the saved schedule and the summary label in step, since its off branch clears both.
 */
package com.gallevia.presentation.transfer.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.operationsuccess.AnyDetailSuccessRow
import com.elroro.coreui.operationsuccess.AnyIconSuccessRow
import com.elroro.coreui.operationsuccess.AnyMoneySuccessRow
import com.elroro.coreui.operationsuccess.AnyTitleSuccessRow
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import com.elroro.coreui.operationsuccess.detaildialog.AnySuccessDetail
import com.elroro.coreui.operationsuccess.detaildialog.SuccessDetail
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils
import com.gallevia.R
import com.gallevia.presentation.common.fragment.PeriodicSendingFragment
import com.gallevia.presentation.common.fragment.SendMoneyImmediatelyFragment
import com.gallevia.presentation.common.model.PeriodicSendingVO
import com.gallevia.presentation.common.model.PeriodicityVO
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.common.widget.PeriodicSendingListener
import com.gallevia.presentation.destinatary.activity.DestinataryActivity
import com.gallevia.presentation.destinatary.model.NoticesVO
import com.gallevia.presentation.destinatary.model.getAllNoticesFormatted
import com.gallevia.presentation.transfer.fragment.TransferFragment
import com.gallevia.presentation.transfer.model.TransferFormVO
import com.gallevia.presentation.transfer.viewmodel.TransferViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements PeriodicSendingListener so that a confirmed schedule arrives through
 * onSetPeriodicSending.
 */
class TransfersActivity : BaseActivity(),
        PeriodicSendingListener {

    companion object {
        /**
         * Intent extra key whose value, if it is a TransferableVO, is passed to TransferFragment
         * to prefill the form.
         */
        const val BUNDLE_SOURCE = "Source"
        /**
         * Request code for DestinataryActivity; onActivityResult only acts on results carrying
         * this code.
         */
        const val REQUEST_CODE_BENEFICIARY_NOTICE = 9999
    }

    override var TAG: String? = "Transferencia"

    /**
     * Resolved lazily through Koin on first access, so it is not looked up before the activity
     * exists.
     */
    private val viewModel: TransferViewModel by lazy {
        getViewModel(TransferViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transfers)

        loadView()
    }

    /**
     * Shows the schedule summary in the enabled label, writes request-format dates into the VO,
     * stores it in the form, then pops the overlay and resets the title. If no periodicity is
     * selected, the label text becomes null.
     */
    override fun onSetPeriodicSending(periodicSendingVO: PeriodicSendingVO) {
        val formatedText = periodicSendingVO.periodicitySelected?.run {
            getPeriodicSendingScheduledText(periodicSendingVO, this)
        }
        findViewById<TextView>(R.id.periodicSendingSet).apply {
            text = formatedText
            isEnabled = true
        }

        // This request pattern differs from the display pattern used in
        // getPeriodicSendingScheduledText, so the same dates exist in two formats.
        val dateFormat = SimpleDateFormat(
                getString(R.string.periodic_sending_request_date_format),
                CoreUtils.locale().getLocale())

        // startDate and endDate are taken as epoch milliseconds by Date(Long); endDate is
        // optional, so formatedEndDate stays untouched when it is null.
        periodicSendingVO.formatedStartDate = dateFormat.format(Date(periodicSendingVO.startDate))
        periodicSendingVO.endDate?.let {
            periodicSendingVO.formatedEndDate = dateFormat.format(Date(it))
        }
        // If the form LiveData holds no value yet, the schedule is not stored anywhere.
        viewModel.getTransferFormVO().value?.periodicSending = periodicSendingVO
        // The pop is synchronous, so the title reset below runs after the overlay has gone.
        supportFragmentManager.popBackStackImmediate()
        setToolbarTitle()
    }

    override fun onBackPressed() {
        // loadMainFragment also adds the form to the back stack, so a count of one means only the
        // form is left; popping it would leave an empty container, so the activity finishes
        // instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            val transferFormVO = viewModel.getTransferFormVO().value
            // Leaving the schedule screen without saving a schedule turns the switch off, and its
            // observer then resets the summary label.
            if (transferFormVO?.periodicSending == null) {
                viewModel.periodicSendingSwitch.value = false
            }
            setToolbarTitle()
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar up arrow follows the same back-stack rules as the system back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> true
    }

    private fun loadView() {
        loadToolbar()
        // The safe cast yields null when the extra is missing or of another type, and the form
        // then starts without a source.
        val sourceExtra = intent?.extras?.getSerializable(BUNDLE_SOURCE)
        val sourceVO = (sourceExtra as? TransferableVO)
        // After recreation the fragment manager restores the form on its own, so it is only added
        // on first creation. Observers are registered every time because they are bound to this
        // activity instance.
        if (supportFragmentManager.findFragmentById(R.id.flFragmentContainer) == null)
            loadMainFragment(sourceVO)
        subscribeToNavigationChanges()
    }

    /**
     * With an end date, the text names the lowercased periodicity and the end date in display
     * format; without one, it uses the open-ended string. Lowercasing uses the app locale, not the
     * device default.
     */
    private fun getPeriodicSendingScheduledText(periodicSendingVO: PeriodicSendingVO, periodicitySelected: PeriodicityVO): String =
        if (periodicSendingVO.endDate != null) getString(
                R.string.inbank_transfers_periodic_sending_setted,
                periodicitySelected.description.toLowerCase(CoreUtils.locale().getLocale()),
                SimpleDateFormat(getString(R.string.periodic_sending_date_format), CoreUtils.locale()
                        .getLocale())
                    .format(Date(periodicSendingVO.endDate!!)))
        else getString(R.string.inbank_transfers_periodic_sending_setted_indeterminate,
                periodicitySelected.description.toLowerCase(CoreUtils.locale().getLocale()))

    /**
     * Appends detail rows in a fixed order: amount and destination always, then each optional
     * field only when present. Text fields such as SWIFT, document, address and postal code are
     * also skipped when empty, so a blank string adds no row.
     */
    private fun addSuccessDetailsRows(transferFormVO: TransferFormVO, details: MutableList<SuccessDetail>) {
        val transferFormVOCentsAmount = transferFormVO.centsAmount

        details.add(AnySuccessDetail(
                iconResource = R.drawable.ic_importe_on,
                title = getString(R.string.operation_detail_sent),
                value = CurrencyUtils.formatCurrency(transferFormVOCentsAmount, transferFormVO.from.hostCoin)))
        // A null alias adds no source row; an empty alias falls back to the IBAN, or to an empty
        // value when that is null too.
        transferFormVO.from.alias?.let {
            details.add(AnySuccessDetail(
                    iconResource = R.drawable.ic_baseline_folder_open_24px,
                    title = getString(R.string.operation_detail_source),
                    value = it.ifEmpty {
                        transferFormVO.from.iban ?: ""
                    }))
        }
        details.add(AnySuccessDetail(
                iconResource = R.drawable.ic_baseline_folder_24px,
                title = getString(R.string.operation_detail_destination),
                value = transferFormVO.destination,
                line = true))
        transferFormVO.concept?.let {
            details.add(AnySuccessDetail(
                    iconResource = R.drawable.ic_baseline_assignment_24px,
                    title = getString(R.string.concept),
                    value = it))
        }
        // The row is added whenever a commission object exists, even if its amount or currency is
        // null; those nulls go straight to formatCurrency.
        transferFormVO.commission?.let {
            details.add(AnySuccessDetail(
                    iconResource = R.drawable.ic_comisiones,
                    title = getString(R.string.comission),
                    value = CurrencyUtils.formatCurrency(it.commissionAmount?.centsAmount, it.commissionAmount?.currencyCode)
            ))
        }
        transferFormVO.swiftCode?.let {
            if (it.isNotEmpty()) {
                details.add(AnySuccessDetail(
                        iconResource = R.drawable.ic_baseline_person_24px,
                        title = getString(R.string.transfers_beneficiary_large_form_swift),
                        value = it))
            }
        }
        if (transferFormVO.beneficiary.isNotEmpty()) {
            details.add(AnySuccessDetail(
                    iconResource = R.drawable.ic_baseline_person_24px,
                    title = getString(R.string.beneficiary_title),
                    value = transferFormVO.beneficiary))
        }

        transferFormVO.receiverDocument?.let {
            if (it.isNotEmpty()) {
                details.add(AnySuccessDetail(
                        iconResource = R.drawable.ic_baseline_person_24px,
                        title = getString(R.string.transfers_beneficiary_large_form_id),
                        value = it))
            }
        }
        transferFormVO.receiverAddress?.let {
            if (it.isNotEmpty()) {
                details.add(AnySuccessDetail(
                        iconResource = R.drawable.ic_baseline_person_24px,
                        title = getString(R.string.transfers_beneficiary_large_form_address),
                        value = it))
            }
        }
        transferFormVO.receiverPostalCode?.let {
            if (it.isNotEmpty()) {
                details.add(AnySuccessDetail(
                        iconResource = R.drawable.ic_baseline_person_24px,
                        title = getString(R.string.transfers_beneficiary_large_form_postal_code),
                        value = it))
            }
        }
        transferFormVO.shippingCost?.let {
            details.add(AnySuccessDetail(
                    iconResource = R.drawable.ic_cuotas,
                    title = getString(R.string.shipping_costs),
                    value = getString(it.textId)))
        }

        transferFormVO.noticesVO?.let { noticesVO ->
            val formattedNotices = noticesVO.getAllNoticesFormatted()
            // Notices are shown only when at least one formats to a non-empty string.
            if (formattedNotices.isNotEmpty()) {
                details.add(AnySuccessDetail(
                        iconResource = R.drawable.ic_notifications_black_24dp,
                        title = getString(R.string.transfers_notify_default),
                        value = formattedNotices))
            }
        }

        // Both the schedule and its selected periodicity must be present; a schedule without a
        // periodicity adds no row.
        transferFormVO.periodicSending?.let {
            it.periodicitySelected?.let { selectedPeriodicity ->
                details.add(AnySuccessDetail(
                        iconResource = R.drawable.ic_mail_outline_black_24dp,
                        title = getString(R.string.periodic_sending_title),
                        value = getPeriodicSendingScheduledText(it, selectedPeriodicity)))
            }
        }

        transferFormVO.originSender?.let {
            details.add(AnySuccessDetail(
                iconResource = R.drawable.ic_cuotas,
                title = getString(R.string.payer),
                value = it.name
            ))
        }
    }

    /**
     * Uses add rather than replace, so the form stays underneath with its view state. The
     * back-stack entry lets back remove only this overlay. The keyboard is hidden first so it does
     * not stay over the new fragment.
     */
    private fun loadFragment(fragment: Fragment) {
        hideKeyboard()
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                )
                .add(R.id.flFragmentContainer, fragment)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Replace clears anything in the container, and the back-stack entry is what onBackPressed
     * counts as the baseline of one.
     */
    private fun loadMainFragment(source: TransferableVO?) {
        supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainer, TransferFragment.newInstance(source))
            .addToBackStack(null).commit()
        setToolbarTitle()
    }

    private fun loadToolbar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true) //show back button
            title = resources.getText(R.string.transfers_title)
        }
    }

    private fun onStartSaveCommissionWebView() {
        // Opens the zero-commission page with whatever app handles ACTION_VIEW for that URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.url_zero_comissions))))
    }

    /**
     * Builds rows in display order: title, check icon, money summary, details icon, then the
     * detail list. They go to GenericSuccessActivity as an ArrayList extra, and finish() keeps
     * back from returning to a completed transfer.
     */
    private fun setTransferSuccessScreen(transferFormVO: TransferFormVO) {
        val operationCompletedIntent = Intent(this, GenericSuccessActivity::class.java)
        // The extra keys and final-action value are passed as literal strings.
        operationCompletedIntent.putExtra("GenericSuccessActivity.PARAM_FINAL_ACTION", "GenericSuccessActivity.FINAL_ACTION_OVERVIEW")

        val rows = ArrayList<Any>()
        val details = mutableListOf<SuccessDetail>()

        addSuccessDetailsRows(transferFormVO, details)

        rows.add(AnyTitleSuccessRow())
        rows.add(AnyIconSuccessRow(R.drawable.ic_check_on))
        rows.add(AnyMoneySuccessRow(
                header = getString(R.string.operation_finished_sent),
                importeCentimos = transferFormVO.centsAmount!!,
                monedaHost = transferFormVO.from.hostCoin,
                footer = getString(R.string.operation_finished_sent_to,
                        transferFormVO.destination)))
        rows.add(AnyIconSuccessRow(R.drawable.ic_detalles_resumen))
        rows.add(AnyDetailSuccessRow(getString(R.string.operation_finished_info1), details))
        operationCompletedIntent.putExtra("GenericSuccessActivity.PARAM_ROWS", rows)
        startActivity(operationCompletedIntent)
        finish()
    }

    /**
     * An existing schedule is reopened for editing. Otherwise a new VO is seeded from the view
     * model, with empty list, 0L amount and empty strings when values are missing; for example, an
     * empty form opens the editor with amount 0.
     */
    private fun showPeriodicSending() =
        viewModel.getTransferFormVO().value?.periodicSending?.let { loadFragment(PeriodicSendingFragment.newInstance(it)) }
            ?: loadFragment(PeriodicSendingFragment.newInstance(PeriodicSendingVO(
                    viewModel.periodicityList.value ?: emptyList(),
                    sendAmount = viewModel.getTransferFormVO().value?.centsAmount ?: 0L,
                    hostCoin = viewModel.getTransferFormVO().value?.from?.hostCoin ?: "",
                    urlConditions = viewModel.urlConditions.value ?: "")))

    private fun subscribeToNavigationChanges() {
        viewModel.apply {
            // Fires on every emission, with no one-shot event wrapper.
            getShowSaveCommissionWebView().observe(this@TransfersActivity, Observer { onStartSaveCommissionWebView() })

            // getContentIfNotHandled keeps an already handled success event from opening the
            // success screen again.
            getTransferFormSuccessEvent().observe(this@TransfersActivity, Observer { event ->
                event.getContentIfNotHandled()?.let { transferFormVO ->
                    hideKeyboard()
                    setTransferSuccessScreen(transferFormVO)
                }
            })

            // An invalid IBAN forces the switch off before it is disabled, so no schedule outlives
            // the invalid account. The payer list is requested again on every emission, valid or
            // not.
            getValidIBAN().observe(this@TransfersActivity, Observer { validIBAN ->

                if (!validIBAN) {
                    viewModel.periodicSendingSwitch.value = false
                }

                viewModel.enablePeriodicSendingSwitch(validIBAN)

                viewModel.getPayerList()
            })

            getShowPeriodicSending().observe(this@TransfersActivity, Observer { this@TransfersActivity.showPeriodicSending() })

            getOnSendTransferEvent().observe(this@TransfersActivity, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    // When instant payment is available the user chooses in
                    // SendMoneyImmediatelyFragment; otherwise the confirmation dialog is shown
                    // straight away.
                    if (it.instPayAvailable)
                        loadFragment(SendMoneyImmediatelyFragment())
                    else
                        viewModel.showConfirmationDialog()
                }
            })

            // Turning the switch on opens the schedule layout through the view model; turning it
            // off drops the saved schedule and shows the disabled default label.
            periodicSendingSwitch.observe(this@TransfersActivity, Observer { isSelected ->
                if (isSelected) {
                    viewModel.showPeriodicSendingLayout()
                } else {
                    viewModel.getTransferFormVO().value?.periodicSending = null
                    findViewById<TextView>(R.id.periodicSendingSet).apply {
                        text = getString(R.string.periodic_sending_description)
                        isEnabled = false
                    }
                }
            })

            getShowNotice().observe(this@TransfersActivity, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    val intent = Intent(this@TransfersActivity, DestinataryActivity::class.java)
                    // Existing notices are passed in so they can be edited; the edited notices
                    // come back through onActivityResult.
                    viewModel.getTransferFormVO().value?.noticesVO?.let { notice -> intent.putExtra("key_data_beneficiary", notice) }
                    startActivityForResult(intent, REQUEST_CODE_BENEFICIARY_NOTICE)
                }
            })
            getCommissionErrorEvent().observe(this@TransfersActivity, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    // A timeout hands off to the shared timeout navigation; any other action shows
                    // the popup carried by the error.
                    when(it.action){
                        ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> {
                            CoreUtils.navigation().timeOut(this@TransfersActivity)
                        }
                        else-> showDialogError(it.popup)
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_BENEFICIARY_NOTICE -> {
                // A result without a NoticesVO extra, as after a cancel, ends here; resultCode
                // itself is not checked.
                val noticeVO = data?.extras?.getSerializable("key_data_beneficiary") as? NoticesVO ?: return
                viewModel.addBeneficiaryNotice(noticeVO, this)
            }
        }
    }

    /**
     * The default argument restores the transfers title when called without a value, as the
     * callers in this activity do.
     */
    fun setToolbarTitle (title: String = getString(R.string.transfers_title)) {
        supportActionBar?.title = title
    }
}
