/*
 * Shows an operation's details and its signers using a view model shared with the host activity.
 * onCreateView inflates the data-bound layout and attaches the view model. onViewCreated then asks
 * the view model to load the detail and registers the observers. Each new detail builds a fresh
 * signer adapter and sets it on the RecyclerView. Sign and cancel events open confirmation dialogs
 * whose positive action calls back into the view model.
 */
package com.braroto.abancasign.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braroto.braroto_sign.R
import com.braroto.braroto_sign.databinding.FragmentOperationDetailBinding
import com.braroto.abancasign.presentation.adapter.SignersAdapter
import com.braroto.abancasign.presentation.model.SignerVO
import com.braroto.abancasign.presentation.utils.alert
import com.braroto.abancasign.presentation.viewmodel.OperationDetailViewModel
import com.elroro.coreui.base.BaseFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

class OperationDetailFragment : BaseFragment() {
    companion object {
        fun newInstance() = OperationDetailFragment()
    }


    lateinit var adapterSigners: SignersAdapter

    /**
     * sharedViewModel returns the activity-scoped instance, so loaded state outlives this
     * fragment's view and is shared with sibling fragments.
     */
    private val viewModel: OperationDetailViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentOperationDetailBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_operation_detail, container, false)

        binding.viewModel = viewModel

        binding.lifecycleOwner = viewLifecycleOwner

        // When the view is recreated, a detail may already be loaded; the adapter from an earlier
        // observer run is reattached only if it was assigned, since reading an unassigned lateinit
        // throws.
        viewModel.onRenderOperationDetail.value?.apply {
            if (signers != null && ::adapterSigners.isInitialized) {
                binding.signerExpandableList.apply {
                    adapter = adapterSigners
                    isNestedScrollingEnabled = false
                }
            }

        }

        return binding.root
    }
    private fun setupObservers() {
        with(viewModel) {

            // The message embeds the title of the detail current when the event fires; confirming
            // calls onSignOperationConfirm.
            showSignConfirmDialog.observe(
            viewLifecycleOwner,
            Observer { event ->
                alert(
                    getString(R.string.common_alert_ask_continue_sign),
                    getString(
                        R.string.common_alert_ask_confirmation_sign,
                        viewModel.onRenderOperationDetail.value?.operationDetailTitle
                    ),
                    { onSignOperationConfirm() },
                    null, true
                ).show()
            })

            showCancelConfirmDialog.observe(
                viewLifecycleOwner,
                Observer { event ->
                    alert(
                        getString(R.string.common_alert_ask_continue_cancel),
                        requireContext().getString(R.string.common_alert_ask_confirmation_cancelation),
                        { onCancelContractConfirm() },
                        null, true
                    ).show()
                })

            onRenderOperationDetail.observe(viewLifecycleOwner, Observer { operationDetailVO ->
                var signersVO = operationDetailVO.signers.toMutableList()

                // The adapter always gets one extra, empty trailing row; two signers give three
                // items.
                signersVO.add(SignerVO("","",false))

                adapterSigners = SignersAdapter(signersVO, object : SignersAdapter.OnDataExpressionClickListener {
                    override fun onDataExpressionClickedListener() {
                        viewModel.onDataExpressionClick()
                    }
                })

                // The observer is bound to viewLifecycleOwner, so it fires only while the
                // fragment's view exists.
                view!!.findViewById<RecyclerView>(R.id.signerExpandableList).apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = adapterSigners
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData replays its latest value to a new observer, so a detail loaded before
        // setupObservers runs is still rendered.
        viewModel.getOperationDetail()

        setupObservers()

    }
}
