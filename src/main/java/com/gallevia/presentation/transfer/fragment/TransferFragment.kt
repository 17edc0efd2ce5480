/*
 * Drives the transfer form screen from a TransferViewModel that Koin shares with the host
 * activity. onCreateView inflates the binding and attaches the view model. onViewCreated passes
 * the transfer from the arguments to the view model's start. onActivityCreated then registers the
 * LiveData observers and click and tab listeners. Most observers turn one-shot events into
 * dialogs, and each dialog's choice goes back to a view model setter; the payer list is cached
 * here until the view model asks for the payer dialog.
 */
package com.gallevia.presentation.transfer.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.widgets.transferibledialog.TransferiblesSelectionDialog
import com.gallevia.R
import com.gallevia.databinding.FragmentTransferBinding
import com.gallevia.presentation.common.dialog.CurrencyListDialog
import com.gallevia.presentation.common.dialog.PayerListDialog
import com.gallevia.presentation.common.dialog.ShippingCostDialog
import com.gallevia.presentation.common.mapper.transform
import com.gallevia.presentation.common.mapper.transformToTransferible
import com.gallevia.presentation.common.model.ShippingCost
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.common.utils.alertAvailableOperations
import com.gallevia.presentation.transfer.model.PayerVO
import com.gallevia.presentation.transfer.viewmodel.TransferViewModel
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_transfer.*
import org.koin.android.viewmodel.ext.android.sharedViewModel

class TransferFragment : BaseFragment() {

    companion object {

        const val EXTRA_TRANSFER = "EXTRA_TRANSFER"

        /**
         * The transfer may be null; it is stored as a Serializable under EXTRA_TRANSFER, and a
         * null value makes showTransferInfo skip starting the view model.
         */
        fun newInstance(transfer: TransferableVO?): TransferFragment {
            val transferFragment = TransferFragment()
            val extras = Bundle()
            extras.putSerializable(EXTRA_TRANSFER, transfer)
            transferFragment.arguments = extras
            return transferFragment
        }
    }

    private lateinit var binding: FragmentTransferBinding
    /**
     * sharedViewModel scopes the instance to the activity, so other fragments of the same activity
     * see the same state.
     */
    private val viewModel: TransferViewModel by sharedViewModel()

    /**
     * Holds the last non-empty payer list received; while it is empty, requests to show the payer
     * dialog are ignored.
     */
    private var payersList: List<PayerVO> = listOf()

    private fun initObservers() {
        // binding.viewModel is the same object as the property, set in onCreateView, so this must
        // run after onCreateView; the lambda parameter shadows the property, which is why the
        // currency callback uses this@TransferFragment.
        binding.viewModel?.let { viewModel ->
            viewModel.getOnShowListCurrencyList().observe(viewLifecycleOwner, Observer { eventCurrencyList ->
                eventCurrencyList.getContentIfNotHandled()?.let { currencyList ->
                    CurrencyListDialog(requireContext(), currencyList) {
                        this@TransferFragment.viewModel.setCurrentCurrency(it)
                    }.show()
                }
            })

            // Null or empty emissions keep the previously cached list instead of clearing it.
            viewModel.getPayerListEvent().observe(viewLifecycleOwner, Observer { payerList ->
                if (payerList?.isNotEmpty() == true) payersList = payerList
            })

            // An automatic selection is reported with selectedByUser false, unlike a pick from the
            // payer dialog.
            viewModel.getPayerAutoSelected().observe(viewLifecycleOwner, Observer { payerSelected ->
                setPayer(payerSelected, false)
            })

            // The pair carries the enabled flag first and the progress indicator visibility
            // second.
            viewModel.getEnablePayerSelectionLabel().observe(viewLifecycleOwner, Observer {
                payerListContainer.isEnabled = it.first
                payerName.setTextColor(ContextCompat.getColor(payerName.context, if (it.first) R.color.braroto_black else R.color.braroto_gray_light))
                // Disabling resets the name to the generic payer text and hides the label; the
                // arrow is then decided by the progress value below, so enabled false with
                // progress GONE still ends with the arrow VISIBLE.
                if (!payerListContainer.isEnabled) {
                    payerName.text = getString(R.string.payer)
                    payerNameLabel.visibility = View.GONE
                    payerSelectArrow.visibility = View.GONE
                }
                // The arrow is shown only while the progress indicator is not visible
                payerSelectArrow.visibility = if (it.second != View.VISIBLE) View.VISIBLE else View.GONE
                payerProgressIndicator.visibility = it.second
            })

            viewModel.getShowTransferInProgressDialog().observe(viewLifecycleOwner, Observer {
                // getContentIfNotHandled makes each emission show or dismiss the progress dialog
                // once, and view?.let skips it when the view is already gone.
                it?.getContentIfNotHandled()?.let { show ->
                    view?.let {
                        if (show) {
                            showProgressDialog(it.context.getString(R.string.transfers_sending_dialog_title), it.context.getString(R.string.loading_please_wait))
                        } else {
                            dismissProgressDialog()
                        }
                    }
                }
            })

            viewModel.getShowConfirmationDialog().observe(viewLifecycleOwner, Observer {
                it?.getContentIfNotHandled()?.let { availabeOperationsDialogVO ->
                    val message = getString(availabeOperationsDialogVO.message!!, availabeOperationsDialogVO.formatedAmount)
                    val title = getString(availabeOperationsDialogVO.titleVo)

                    // The chosen operation is handed back through setSelectedOperation.
                    alertAvailableOperations(
                        title,
                        message,
                        availabeOperationsDialogVO.operationsVo,
                        { selectedOperation ->
                            viewModel.setSelectedOperation(selectedOperation)
                        },
                        null,
                        true
                    ).show()
                }
            })
            viewModel.getShowFromTransferableDialog().observe(viewLifecycleOwner, Observer { transferableListEvent ->
                transferableListEvent.getContentIfNotHandled()?.let { transferableList -> showSelectTransferableDialog(transferableList) }
            })
            // Only the label changes here; the click listener on shippingCostContainer later reads
            // the same event with peekContent, so the current cost is known even after this
            // handled it.
            viewModel.getOnShippingCostEvent().observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let { shippingCost ->
                    shippingCostLabel.text = getString(shippingCost.textId)
                }
            })
            // The user's choice goes through setPayer with selectedByUser true; a null choice from
            // the dialog changes nothing.
            viewModel.getOnShowPayersList().observe(viewLifecycleOwner, Observer {
                if (payersList.isNotEmpty()) {
                    PayerListDialog(requireContext(), payersList) {
                        it?.let { setPayer(it, true) }
                    }.show()
                }
            })
        }
    }

    /**
     * The view model is updated before the labels, and both the name label and arrow are made
     * visible.
     */
    private fun setPayer(payerSelected: PayerVO, selectedByUser: Boolean) {
        viewModel.setPayerSelected(payerSelected, selectedByUser)
        payerName.text = payerSelected.name
        payerNameLabel.visibility = View.VISIBLE
        payerSelectArrow.visibility = View.VISIBLE
    }

    private fun setUpLifeCycle() {
        // Lets data-bound LiveData in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun showSelectTransferableDialog(transferableList: List<TransferableVO>) {
        // Each TransferableVO is converted to a Transferible and wrapped in an ArrayList for the
        // dialog.
        val transferiblesSelectionDialog =
            TransferiblesSelectionDialog(requireView().context, ArrayList(transferableList.map { it.transformToTransferible() }), 1).apply {
                setOnTransferibleListener(object :
                    TransferiblesSelectionDialog.OnTransferibleSelectedListener {
                    // The picked item is converted back and stored as the source before commission
                    // and payer list are requested from the view model.
                    override fun onTransferibleSelected(selectedTransferible: Transferible) {
                        binding.viewModel?.let { viewModel ->
                            viewModel.setSourceTransferable(selectedTransferible.transform())
                            viewModel.consultCommission()
                            viewModel.getPayerList()
                        }
                    }
                })
            }
        transferiblesSelectionDialog.show()
    }

    private fun showTransferInfo(context: Context) {
        // Runs from onViewCreated, before observers are registered; values LiveData already holds
        // are still delivered once the observers attach.
        arguments?.let { arguments ->
            arguments[EXTRA_TRANSFER]?.let { transfer ->
                viewModel.start(transfer as TransferableVO, context)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        btFlatButton?.text = resources.getString(R.string.action_transfer)
        btFlatButton?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ok, 0)

        initObservers()

        // Position 0 hides the extended form and 1 shows it; any other or null position does
        // nothing, and reselect or unselect are ignored.
        switchFormTabs.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        viewModel.hideExtended()
                    }
                    1 -> {
                        viewModel.showExtended()
                    }
                }
            }

            override fun onTabReselected(position: TabLayout.Tab?) {
            }

            override fun onTabUnselected(position: TabLayout.Tab?) {
            }
        })

        shippingCostContainer.setOnClickListener {
            context?.let { context ->
                ShippingCostDialog(context, viewModel.getOnShippingCostEvent().value?.peekContent() ?: ShippingCost.Shared) {
                    viewModel.updateCurrentShippingCost(it)
                }.show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so it must be assigned here before onActivityCreated calls
        // initObservers.
        binding = FragmentTransferBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        setUpLifeCycle()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTransferInfo(view.context)
    }

    /**
     * Plain class implementing Transferible, holding each overridden property as a mutable
     * constructor field.
     */
    class TransferibleImpl(
        override var alias: String,
        override var iban: String?,
        override var moneda_host: String?,
        override var numero: String?,
        override var saldo: Long?,
        override var notif_hash_id: String?,
        override var tipo: String?,
        override var transferibleType: String
    ) : Transferible
}
