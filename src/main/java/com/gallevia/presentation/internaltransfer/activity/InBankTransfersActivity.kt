/*
 * Runs the in-bank transfer screen. It builds a starting InternalTransferVO from the intent extras
 * and shows InternalTransferFragment. It then reacts to InternalTransferViewModel LiveData events:
 * opening the zero-commission link, overlaying the periodic sending fragment, showing errors or
 * launching GenericSuccessActivity. Periodic sending comes back through the
 * PeriodicSendingListener callback, which stores it on the view model's transfer and pops the
 * overlay. Turning the periodic switch off clears it again. The main fragment is itself on the
 * back stack, so a back stack count of one means only the main screen is showing.
 */
package com.gallevia.presentation.internaltransfer.activity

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
import com.elroro.coreui.operationsuccess.GenericFavInfo
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import com.elroro.coreui.operationsuccess.detaildialog.AnySuccessDetail
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils
import com.gallevia.R
import com.gallevia.presentation.common.fragment.PeriodicSendingFragment
import com.gallevia.presentation.common.model.PeriodicSendingVO
import com.gallevia.presentation.common.model.PeriodicityVO
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.common.widget.PeriodicSendingListener
import com.gallevia.presentation.internaltransfer.fragment.InternalTransferFragment
import com.gallevia.presentation.internaltransfer.model.FavoriteVO
import com.gallevia.presentation.internaltransfer.model.InternalTransferVO
import com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel

import org.koin.android.viewmodel.ext.android.getViewModel

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Pantalla principal de la transferencia interna.
 */
class InBankTransfersActivity : BaseActivity(), PeriodicSendingListener {

    /**
     * Intent extra keys read by getExtras; callers must put values under exactly these strings.
     */
    companion object {
        const val BUNDLE_SOURCE = "Source"
        const val BUNDLE_DESTINATION = "DESINATION"
        const val BUNDLE_INBANK_TRANSFER_REQUEST = "InBankTransferRequest"

        /**
         * Keys looked up inside the map carried by BUNDLE_INBANK_TRANSFER_REQUEST.
         */
        const val PARAM_CONCEPTO = "concepto"
        const val PARAM_IMPORTE = "importe"
        const val PARAM_DESTINO = "destino"
        const val PARAM_FAVORITO_ID = "favoritoId"
        const val PARAM_FAVORITO_DESC = "favoritoDesc"
    }

    /**
     * Built in onCreate and passed to the main fragment; the periodic sending and success paths
     * work on viewModel.internalTransfer instead.
     */
    lateinit var internalTransfer: InternalTransferVO

    /**
     * Resolved through Koin on first access, which happens in subscribeToNavigationChanges during
     * onCreate.
     */
    private val viewModel by lazy { getViewModel<InternalTransferViewModel>() }

    override var TAG: String? = "InBankTransfers"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internal_transfer)

        loadToolbar()

        // A fresh transfer is built on every creation, but after recreation it is not handed to
        // any fragment because the restored one is kept.
        internalTransfer = InternalTransferVO()

        // Se le asigna el valor inicial de la transferencia si los hay.
        intent.extras?.also {
            // Runs only when the intent has a bundle; getExtras then checks each key on its own.
            this.getExtras()
        }

        subscribeToNavigationChanges(viewModel)

        // Se carga el fragmento principal
        if (savedInstanceState == null)
            // Only on first creation; after recreation the FragmentManager restores the fragment,
            // and replacing again would reset it.
            loadMainFragment(internalTransfer)
    }

    private fun getExtras() {
        if (intent.hasExtra(BUNDLE_SOURCE)) {
            // hasExtra only checks the key, so the value must be a non-null TransferableVO or the
            // hard cast throws.
            internalTransfer.source = intent.extras?.getSerializable(BUNDLE_SOURCE) as TransferableVO
        }

        if (intent.hasExtra(BUNDLE_DESTINATION)) {
            internalTransfer.destination = intent.extras?.getSerializable(BUNDLE_DESTINATION) as TransferableVO
        }

        if (intent.hasExtra(BUNDLE_INBANK_TRANSFER_REQUEST)) {
            val map =
                intent.extras?.getSerializable(BUNDLE_INBANK_TRANSFER_REQUEST) as? Map<String, Any?>
            map?.get(PARAM_CONCEPTO)?.also { internalTransfer.concept = it.toString() }
            // The amount must arrive as a String of cents, e.g. "1250" becomes 1250L and "12.50"
            // becomes null; a non-String value throws on the cast.
            map?.get(PARAM_IMPORTE)?.also { internalTransfer.centsAmount = (it as String).toLongOrNull() }
            // The favorite is set whenever the request extra exists, even if neither id nor
            // description is present.
            val favorito = FavoriteVO()
            map?.get(PARAM_FAVORITO_ID)?.also { favorito.id = it.toString()  }
            map?.get(PARAM_FAVORITO_DESC)?.also { favorito.description = it.toString() }
            internalTransfer.favorite = favorito
        }
    }

    /**
     * Builds the schedule sentence for the success details. With an endDate (epoch millis) it uses
     * the dated string; otherwise it uses the open-ended one. The periodicity description must be
     * non-null.
     */
    private fun getPeriodicSendingScheduledText(
        periodicSending: PeriodicSendingVO,
        periodicitySelected: PeriodicityVO
    ): String {
        val text = periodicSending.endDate?.let {
            val dateFormat = SimpleDateFormat(
                getString(R.string.periodic_sending_date_format),
                CoreUtils.locale().getLocale()
            )
            getString(
                R.string.inbank_transfers_periodic_sending_setted,
                periodicitySelected.description!!.toLowerCase(CoreUtils.locale().getLocale()),
                dateFormat.format(Date(it))
            )
        } ?: getString(
            R.string.inbank_transfers_periodic_sending_setted_indeterminate,
            periodicitySelected.description!!.toLowerCase(CoreUtils.locale().getLocale())
        )
        return text
    }

    /**
     * Called when the periodic sending fragment confirms. If no periodicity is selected, text
     * stays null and the label is set to empty text.
     */
    override fun onSetPeriodicSending(periodicSendingVO: PeriodicSendingVO) {
        val text = periodicSendingVO.run {
            periodicitySelected?.let {
                endDate?.let {
                    val dateFormat = SimpleDateFormat(
                        getString(R.string.periodic_sending_date_format),
                        CoreUtils.locale().getLocale())
                    getString(
                        R.string.inbank_transfers_periodic_sending_setted, periodicitySelected!!.description!!.toLowerCase(
                            CoreUtils.locale().getLocale()),
                                dateFormat.format(Date(it))
                    )
                } ?: getString(
                    R.string.inbank_transfers_periodic_sending_setted_indeterminate,
                    periodicitySelected!!.description!!.toLowerCase(CoreUtils.locale().getLocale()))
            }
        }
        // The label becomes enabled only once a periodic sending is set; the switch-off path
        // disables it again.
        findViewById<TextView>(R.id.periodicSendingSet).apply {
            setText(text)
            isEnabled = true
        }
        // Fills the request-format date strings; startDate is always formatted, while
        // formatedEndDate is left untouched when there is no endDate.
        periodicSendingVO.apply {
            formatedStartDate =
                SimpleDateFormat(
                    getString(R.string.periodic_sending_request_date_format),
                    CoreUtils.locale().getLocale())
                    .format(Date(startDate))

            // Inside this apply, this is the endDate value in millis.
            endDate?.apply {
                formatedEndDate = SimpleDateFormat(
                    getString(R.string.periodic_sending_request_date_format),
                    CoreUtils.locale().getLocale())
                    .format(Date(this))
            }
        }
        // se guarda el periodic sending
        viewModel.internalTransfer.value?.periodicSending = periodicSendingVO
        // Se borra el fragmento de periodic sending de la pila y se muestra el principal
        supportFragmentManager.popBackStackImmediate()
        // Resets the toolbar to the default transfer title after the overlay is removed.
        setToolbarTitle()
    }

    /**
     * More than one entry means an overlay sits above the main fragment. Popping the main fragment
     * itself would leave an empty container, so the activity finishes instead.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            // Leaving without confirming a periodic sending turns the switch off; the switch
            // observer then clears the label.
            if (viewModel.internalTransfer.value?.periodicSending == null)
                viewModel.periodicSendingSwitch.value = false
            setToolbarTitle()
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    /**
     * Returns true for every item, so any menu selection counts as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    fun setToolbarTitle(title: String = getString(R.string.inbanktransfers_title)) {
        supportActionBar?.title = title
    }

    private fun loadToolbar() {
        with(supportActionBar) {
            this?.title = getString(R.string.inbanktransfers_title)
            this?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Replace plus addToBackStack makes this fragment the single baseline entry that onBackPressed
     * compares against.
     */
    private fun loadMainFragment(internalTransfer: InternalTransferVO) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.internalTransferFrameLayout,
                InternalTransferFragment.newInstance(internalTransfer)
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Uses add rather than replace, so the main fragment stays underneath with its state and
     * reappears on pop. The keyboard is hidden first so it doesn't cover the overlay.
     */
    private fun loadFragment(fragment: Fragment) {
        hideKeyboard()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            .add(R.id.internalTransferFrameLayout, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun onStartSaveCommissionWebView() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.url_cero_comisiones)))
        startActivity(intent)
    }

    /**
     * Reopens an existing periodic sending for editing. Otherwise it starts a new one with the
     * loaded periodicities (empty if not loaded yet), the amount in cents (0 if unset) and the
     * source currency ("" if unknown).
     */
    private fun showPeriodicSending() {
        viewModel.internalTransfer.value?.periodicSending?.let {
            loadFragment(PeriodicSendingFragment.newInstance(it))
        } ?: loadFragment(
            PeriodicSendingFragment.newInstance(
                PeriodicSendingVO(
                    viewModel.periodicityList.value ?: emptyList(),
                    sendAmount = (viewModel.internalTransfer.value?.centsAmount ?: 0),
                    hostCoin = viewModel.internalTransfer.value?.source?.hostCoin ?: ""
                )
            )
        )
    }

    /**
     * Packs the transfer into rows for GenericSuccessActivity and finishes this screen, so back
     * does not return to a completed transfer. centsAmount, concept and both aliases must be
     * non-null or the !! operators throw.
     */
    private fun startInternalTransferSuccessScreen(internalTransfer: InternalTransferVO) {
        val intent = Intent(this, GenericSuccessActivity::class.java).apply {
            putExtra(
                "GenericSuccessActivity.PARAM_FINAL_ACTION",
                "GenericSuccessActivity.FINAL_ACTION_OVERVIEW")

            // Row order shown: title, check icon, sent amount with destination footer, details
            // icon, then the detail block built from detalles.
            val items = ArrayList<Any>()
            items.apply {
                val detalles = mutableListOf<AnySuccessDetail>()
                detalles.add(
                    AnySuccessDetail(
                        R.drawable.ic_importe_on,
                        getString(R.string.operation_detail_sent),
                        CurrencyUtils.formatCurrency(
                            internalTransfer.centsAmount,
                            internalTransfer.source?.hostCoin
                        ))
                )
                detalles.add(
                    AnySuccessDetail(
                        R.drawable.ic_baseline_folder_open_24px,
                        getString(R.string.operation_detail_source),
                        internalTransfer.source!!.alias!!
                    ))
                detalles.add(
                    AnySuccessDetail(
                        R.drawable.ic_baseline_folder_24px,
                        getString(R.string.operation_detail_destination),
                        internalTransfer.destination!!.alias!!,
                        true
                    ))
                detalles.add(
                    AnySuccessDetail(
                        R.drawable.ic_baseline_assignment_24px,
                        getString(R.string.concept),
                        internalTransfer.concept!!
                    ))
                // A schedule line is listed only when the periodic sending has a selected
                // periodicity.
                internalTransfer.periodicSending?.run {
                    periodicitySelected?.let {
                        detalles.add(
                            AnySuccessDetail(
                                R.drawable.ic_mail_outline_black_24dp,
                                getString(R.string.periodic_sending_title),
                                getPeriodicSendingScheduledText(this, it)
                            ))
                    }
                }
                // The commission line appears only when a commission was returned for this
                // transfer.
                internalTransfer.commission?.let {
                    detalles.add(
                        AnySuccessDetail(
                            R.drawable.ic_comisiones,
                            getString(R.string.comission),
                            CurrencyUtils.formatCurrency(
                                it.centsAmount,
                                it.hostCoin
                            ))
                    )
                }

                add(AnyTitleSuccessRow())
                add(AnyIconSuccessRow(R.drawable.ic_check_on))
                add(
                    AnyMoneySuccessRow(
                        getString(R.string.operation_finished_sent),
                        importeCentimos = internalTransfer.centsAmount!!,
                        monedaHost = internalTransfer.source?.hostCoin,
                        footer = getString(
                            R.string.operation_finished_sent_to,
                            internalTransfer.destination!!.alias
                        )))
                add(
                    AnyIconSuccessRow(R.drawable.ic_detalles_resumen)
                )
                add(
                    AnyDetailSuccessRow(
                        getString(R.string.operation_finished_info1),
                        detalles))
            }
            putExtra("GenericSuccessActivity.PARAM_ROWS", items)

            internalTransfer.favorite?.apply {
                // Favorite info is passed only when hash id, URL and command name are all
                // non-empty; id and description may still be null.
                if (notificationHashId.isNullOrEmpty() || URL.isNullOrEmpty() || commandName.isNullOrEmpty()) {
                    // Leaves only this apply block, so the intent is still started without
                    // favorite info.
                    return@apply
                }
                putExtra(
                    "GenericSuccessActivity.PARAM_FAVORITE_INFO",
                    GenericFavInfo(
                        URL!!, notificationHashId!!, commandName!!,
                        id,
                        description
                    )
                )
            }
        }
        startActivity(intent)
        this.finish()
    }

    private fun subscribeToNavigationChanges(viewModel: InternalTransferViewModel) {
        // Unlike the success and error observers, these two don't use the handled-content wrapper,
        // so every value they receive triggers the action.
        viewModel.showSaveCommissionWebView.observe(this, Observer {
            onStartSaveCommissionWebView()
        })
        viewModel.showPeriodicSending.observe(this, Observer {
            showPeriodicSending()
        })
        // getContentIfNotHandled yields the content once, so the success screen is launched at
        // most once per event.
        viewModel.internalTransferSuccess.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                startInternalTransferSuccessScreen(it)
            }
        })

        // Deselecting a destination forces the switch off, which clears any stored periodic
        // sending through the observer below, and then disables the switch.
        viewModel.destinationTransferibleSelected.observe(this, Observer {
            if (!it)
                viewModel.periodicSendingSwitch.value = false
            viewModel.enablePeriodicSendingSwitch(it)
        })

        // Switching on asks the view model to show the layout; switching off drops the stored
        // periodic sending and restores the default, disabled label.
        viewModel.periodicSendingSwitch.observe(this, Observer { isActive ->
            if (isActive)
                viewModel.showPeriodicSendingLayout()
            else {
                viewModel.internalTransfer.value?.periodicSending = null
                findViewById<TextView>(R.id.periodicSendingSet).apply {
                    setText(getString(R.string.periodic_sending_description))
                    isEnabled = false
                }
            }
        })

        // A timeout action leaves through the shared timeout navigation; any other action shows
        // the error popup sent with the event.
        viewModel.commissionErrorEvent.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                when (it.action) {
                    ModelAction.Acciones.TIMEOUT_EXIT_ACTION-> CoreUtils.navigation().timeOut(this)
                    else -> showDialogError(it.popup)
                }
            }
        })
    }
}
