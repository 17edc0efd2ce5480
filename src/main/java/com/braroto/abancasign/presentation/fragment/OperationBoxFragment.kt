/*
 * Shows one tab of operations, chosen by the SignedOperationType passed in the arguments, backed
 * by an OperationBoxViewModel obtained with sharedViewModel. When the view is created it empties
 * the adapter, subscribes to the view model's list and list-configuration events, and requests the
 * list with loading shown. Each observer peeks at an event's signedOperationType before consuming
 * it, so events meant for another tab stay unhandled for that tab. Item taps open a detail
 * activity for a result, sign and cancel buttons confirm through an alert before calling the view
 * model, and reaching the last item requests the list again.
 */
package com.braroto.abancasign.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.braroto.braroto_sign.R
import com.braroto.braroto_sign.databinding.FragmentOperationBoxBinding
import com.braroto.abancasign.domain.model.PerformingOperationType
import com.braroto.abancasign.domain.model.SignedOperationType
import com.braroto.abancasign.presentation.activity.OperationDetailActivity
import com.braroto.abancasign.presentation.adapter.OperationsAdapter
import com.braroto.abancasign.presentation.model.BaseOperationVO
import com.braroto.abancasign.presentation.model.PendingOperationVO
import com.braroto.abancasign.presentation.utils.alert
import com.braroto.abancasign.presentation.viewmodel.OperationBoxViewModel
import com.elroro.core.common.OnListEventListener
import com.elroro.coreui.base.BaseFragment

import org.koin.android.viewmodel.ext.android.sharedViewModel

class OperationBoxFragment : BaseFragment(),
    OperationsAdapter.OperationListener,
        OnListEventListener {

    /**
     * Lazy, so one adapter lives as long as the fragment instance, not its view; onViewCreated
     * clears it because rows are only ever appended.
     */
    private val operationsAdapter by lazy { OperationsAdapter(this) }

    override var TAG: String? = "PendingSignatures"

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so fragments of the same
     * activity share it and its LiveData.
     */
    internal val viewModel: OperationBoxViewModel by sharedViewModel()
    /**
     * Set in onCreateView from the arguments and read by every later callback.
     */
    lateinit var signedOperationType: SignedOperationType
    lateinit var binding: FragmentOperationBoxBinding

    companion object {
        /**
         * Stores the type in the arguments bundle, which Android restores when it recreates the
         * fragment, so onCreateView can always read it back.
         */
        fun instance(signedOperationType: SignedOperationType): OperationBoxFragment {
            val fragment = OperationBoxFragment()

            Bundle().apply {
                putSerializable(SIGNTYPE, signedOperationType)
                fragment.arguments = this
            }

            return fragment
        }
        const val DETAIL_REQUEST_CODE = 1000
        const val SIGNTYPE = "SignType"
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {

        // Requires creation through instance(); without the SIGNTYPE argument this cast throws.
        signedOperationType = arguments?.getSerializable(SIGNTYPE) as SignedOperationType

        binding = FragmentOperationBoxBinding.inflate(inflater, container, false)
        binding.listener = this
        // Ties binding observation to the view's lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, a recreated view would append the new list after rows left from the
        // previous view.
        operationsAdapter.clearOperations()
        setUpObservers()
        binding.operationsAdapter = operationsAdapter
        viewModel.getOperationList(signedOperationType = signedOperationType, showLoading = true)

        // Picks the empty-list message matching this tab's type.
        when (signedOperationType) {
            is SignedOperationType.Signed -> requireView().findViewById<TextView>(R.id.emptyListMessage).text = getString(R.string.no_sign_list_signed)
            is SignedOperationType.Cancelled -> requireView().findViewById<TextView>(R.id.emptyListMessage).text = getString(R.string.no_sign_list_cancelled)
            is SignedOperationType.Pending -> requireView().findViewById<TextView>(R.id.emptyListMessage).text = getString(R.string.no_sign_list_pending)
        }
    }

    private fun getDetailIntent(
            baseOperationVO: BaseOperationVO
    ): Intent {
        return Intent(context, OperationDetailActivity::class.java).apply {
            putExtra("operation", baseOperationVO)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * The empty state is shown only when the adapter has no rows and the incoming list is null or
     * empty. With 10 rows already shown and an empty result, the else branch runs: the bottom
     * loader is removed and nothing is added, so the list stays visible.
     */
    private fun handleListEvent(dataList: List<BaseOperationVO?>) {
        if (operationsAdapter.operationList.isEmpty() && dataList.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.emptyListContainer).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvOperationList).visibility = View.GONE
        } else {
            operationsAdapter.removeBottomLoading()
            operationsAdapter.addUnsignedOperation(dataList)
        }
    }

    private fun setUpObservers() {
        viewModel.run {
            // peekContent reads without consuming, so a mismatching tab leaves the event for the
            // tab it belongs to; getContentIfNotHandled then consumes it at most once.
            dataList.observe(viewLifecycleOwner, Observer { event ->
                if (signedOperationType == event.peekContent().signedOperationType) {
                    event.getContentIfNotHandled()?.let { handleListEvent(it.dataList) }
                }
            })

            viewListConfiguration.observe(viewLifecycleOwner, Observer { event ->
                if (signedOperationType == event.peekContent().signedOperationType) {
                    event.getContentIfNotHandled()?.listConfigurationVO?.let { listConfigVO ->
                        requireView().findViewById<View>(R.id.errorView).visibility = listConfigVO.errorVisibility
                        requireView().findViewById<ProgressBar>(R.id.progressIndicator).visibility = listConfigVO.progressVisibility
                        requireView().findViewById<RecyclerView>(R.id.rvOperationList).visibility = listConfigVO.listVisibility
                    }
                }
            })
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the detail screen started below notifies the view model;
        // cancelled or other results are ignored.
        if (requestCode == DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.onOperationFinish()
        }
    }

    override fun onOperationClicked(baseOperationVO: BaseOperationVO) {
        // DETAIL_REQUEST_CODE lets onActivityResult recognise this result.
        startActivityForResult(
                getDetailIntent(baseOperationVO = baseOperationVO),
                DETAIL_REQUEST_CODE)
    }

    /**
     * Only PendingOperationVO items can be signed; other types are silently ignored. The operation
     * is performed only if the user confirms, and the prompt includes the operation title.
     */
    override fun onSignButtonClicked(baseOperationVO: BaseOperationVO) {
        (baseOperationVO as? PendingOperationVO)?.let { pendingOperation ->
            alert(
                title = getString(R.string.common_alert_ask_continue_sign),
                message =
                getString(R.string.common_alert_ask_confirmation_sign, pendingOperation.titleOperation),
                funcYes = {
                    viewModel.onPerformOperation(
                        performingOperationType = PerformingOperationType.SIGN,
                        signedOperationType = signedOperationType,
                        operationVO = pendingOperation
                    )
                },
                null,
                true
            ).show()
        }
    }

    /**
     * Same flow as signing but with CANCEL, and the confirmation message does not include the
     * operation title.
     */
    override fun onCancelButtonClicked(baseOperationVO: BaseOperationVO) {
        (baseOperationVO as? PendingOperationVO)?.let { pendingOperation ->
            alert(
                title = getString(R.string.common_alert_ask_continue_cancel),
                message =
                getString(R.string.common_alert_ask_confirmation_cancelation),
                funcYes = {
                    viewModel.onPerformOperation(
                        performingOperationType = PerformingOperationType.CANCEL,
                        signedOperationType = signedOperationType,
                        operationVO = pendingOperation
                    )
                },
                null,
                true
            ).show()
        }
    }

    /**
     * Called by the list when its last item is drawn; requests the list again without the loading
     * indicator and with hideError set.
     */
    override fun onLastItemRendered() {
        viewModel.getOperationList(signedOperationType = signedOperationType, hideError = true)
    }

    /**
     * Repeats the initial request, showing the loading indicator again.
     */
    override fun onRetryClick() {
        viewModel.getOperationList(signedOperationType = signedOperationType, showLoading = true)
    }

    override fun onContactClick() {
    }
}
