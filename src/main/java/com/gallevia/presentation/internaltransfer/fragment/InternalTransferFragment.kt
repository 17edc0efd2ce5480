/*
 * Drives an internal transfer screen whose view model is shared with the hosting activity.
 * onCreateView inflates the layout and binds that view model to it. onActivityCreated then
 * registers the observers, relabels the flat button, starts the view model with the transfer
 * passed in the arguments and requests the destination transferable. The observers react to view
 * model events by opening source or destination selection dialogs, showing or dismissing a
 * progress dialog, showing a commission confirmation alert and loading the destination card image.
 * A pick in a selection dialog is written back to the view model, which then checks the
 * commission.
 */
package com.gallevia.presentation.internaltransfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.cardimages.ImageHelper
import com.elroro.coreui.widgets.transferibledialog.TransferiblesSelectionDialog
import com.elroro.utils.cardimages.CardRepresentationVO
import com.gallevia.R
import com.gallevia.databinding.FragmentInternalTransferBinding
import com.gallevia.integration.SendMoneyIntegrator
import com.gallevia.presentation.common.mapper.transform
import com.gallevia.presentation.common.mapper.transformToTransferible
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.common.utils.alertAvailableOperations
import com.gallevia.presentation.internaltransfer.model.InternalTransferVO
import com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel
import com.android.volley.Response
import com.squareup.picasso.Picasso
import org.koin.android.viewmodel.ext.android.sharedViewModel

class InternalTransferFragment : BaseFragment() {

    companion object {
        const val ARGUMENT_INTERNAL_TRANSFER = "ARGUMENT_INTERNAL_TRANSFER"
        /**
         * The transfer may be null and is stored as a Serializable; onActivityCreated reads it
         * back under the same key with a non-null cast to InternalTransferVO.
         */
        fun newInstance(internalTransfer: InternalTransferVO?): InternalTransferFragment {
            val fragment = InternalTransferFragment()
            val args = Bundle()
            args.putSerializable(ARGUMENT_INTERNAL_TRANSFER, internalTransfer)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInternalTransferBinding

    // Shared with the hosting activity
    val viewModel: InternalTransferViewModel by sharedViewModel()

    //region Init
    private fun initViewModelObservers() {
        // binding.viewModel is the shared viewModel set in onCreateView, and every observer is
        // tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        binding.viewModel?.apply {
            // The true flag marks the picked item as the source, so the dialog listener calls
            // setSourceTransferable.
            showSrcTransferableDialog.observe(viewLifecycleOwner,
                Observer { event ->
                    event.getContentIfNotHandled()?.let { transferables ->
                        showSelectTransferableDialog(transferables, true)
                    }
                })
            showDstTransferableDialog.observe(viewLifecycleOwner,
                Observer { event ->
                    event.getContentIfNotHandled()?.let { transferables ->
                        showSelectTransferableDialog(transferables, false)
                    }
                })
            // true shows a blocking progress dialog with the sending title, and false dismisses
            // it.
            showTransferProgressDialog.observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    if (it) {
                        showProgressDialog(
                            getString(R.string.in_bank_transfers_sending_dialog_title),
                            getString(R.string.loading_please_wait)
                        )
                    } else {
                        dismissProgressDialog()
                    }
                }
            })
            showTransferConfirmDialog.observe(viewLifecycleOwner, Observer { event ->
                // An already handled event carries no content
                val commissionDialog = event?.getContentIfNotHandled() ?: return@Observer
                // message holds a string resource id whose format is filled with formatedAmount;
                // the !! throws if the id is null.
                val message = getString(commissionDialog.message!!, commissionDialog.formatedAmount)
                // The operation the user picks in the alert is passed back to the view model
                // through setSelectedOperation.
                val alert = alertAvailableOperations(
                    getString(commissionDialog.titleVo),
                    message,
                    commissionDialog.operationsVo,
                    { transferVO ->
                        setSelectedOperation(transferVO)
                    },
                    null, true)

                alert.show()
            })

            // The image lookup is keyed by the destination IBAN and starts whatever showCard
            // holds, while showCardImage switches visibility at once, before any response arrives.
            onLoadCardImage.observe(viewLifecycleOwner, Observer { showCard ->

                ImageHelper().searchCardImage(context,
                    SendMoneyIntegrator.INSTANCE?.getCardImageUrl(),
                    internalTransfer.value?.destination?.iban,
                    Response.Listener<CardRepresentationVO> { cardRepresentation ->
                        val destinationCard = this@InternalTransferFragment.view
                            ?.findViewById<ImageView>(R.id.ivDestinationCard) ?: return@Listener

                        // The first request only fetches the big front image into Picasso's cache,
                        // and the second shows the small one in the card view. Both fall back to
                        // the default card drawable.
                        Picasso.get().apply {
                            load(cardRepresentation.frontImageBig).error(R.drawable.tarjeta_defecto).fetch()
                            load(cardRepresentation.frontImageSmall).error(R.drawable.tarjeta_defecto)
                                .into(destinationCard)
                        }
                    },
                    Response.ErrorListener {
                        // On a failed lookup the default card drawable is shown instead.
                        val destinationCard = this@InternalTransferFragment.view
                            ?.findViewById<ImageView>(R.id.ivDestinationCard) ?: return@ErrorListener
                        Picasso.get()
                            .load(R.drawable.tarjeta_defecto)
                            .into(destinationCard)
                    })
                showCardImage(showCard)
            })
        }
    }
    //endregion

    //region Private
    internal fun showCardImage(showCard: Boolean) {
        // The card image and the initials are mutually exclusive: true shows the card and hides
        // the initials, false does the reverse. requireView throws if there is no view.
        if (showCard) {
            requireView().findViewById<ImageView>(R.id.ivDestinationCard).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDestinationInitials).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.ivDestinationCard).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvDestinationInitials).visibility = View.VISIBLE
        }
    }

    private fun showSelectTransferableDialog(
        transferableList: List<TransferableVO>,
        isSourceTransferible: Boolean
    ) {
        val context = requireView().context
        // The dialog works on Transferible, so each VO is mapped, and transform maps the pick back
        // on selection.
        val transferibleList = ArrayList(transferableList.map { it.transformToTransferible() })

        val transferiblesSelectionDialog =
            TransferiblesSelectionDialog(
                context,
                transferibleList,
                2
            )
        transferiblesSelectionDialog.setOnTransferibleListener(object :
            TransferiblesSelectionDialog.OnTransferibleSelectedListener {
            // checkCommission runs after either assignment, so it sees the updated source or
            // destination.
            override fun onTransferibleSelected(selectedTransferible: Transferible) {

                binding.viewModel?.apply {
                    if (isSourceTransferible) setSourceTransferable(
                        selectedTransferible.transform()) else setDestinationTransferable(
                        selectedTransferible.transform())
                    checkCommission()
                }
            }
        })
        transferiblesSelectionDialog.show()
    }
    //endregion

    //region Lifecycle
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are registered before the view model is started, so events posted by start or
        // getDestinationTransferable already have a listener.
        initViewModelObservers()
        // The shared flat button from the layout gets this screen's label and a trailing OK icon.
        view?.findViewById<TextView>(R.id.btFlatButton)?.let {
            it.text = resources.getString(R.string.action_inbanktransfer)
            it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ok, 0)
        }

        // Needed for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true)
        binding.viewModel?.start(
            (arguments?.get(ARGUMENT_INTERNAL_TRANSFER) as InternalTransferVO)
        )
        viewModel.getDestinationTransferable()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentInternalTransferBinding.bind(
            inflater.inflate(
                R.layout.fragment_internal_transfer, container, false
            )
        )
        binding.viewModel = viewModel
        // Data binding then follows the view's lifecycle rather than the fragment's, which can
        // outlive its view.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation finishes the host activity, and super's result is still returned.
        if (item.itemId == android.R.id.home) finishActivity()
        return super.onOptionsItemSelected(item)
    }
    //endregion
}
