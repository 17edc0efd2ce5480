/*
 * Hosts the contract list screen: it inflates the layout, binds it to the shared view model,
 * attaches the adapter and starts the observers. Picking a contract shows an overlay and asks the
 * view model to save that contract. The overlay is hidden again once isLoading becomes false.
 * Search queries reach the adapter filter as events. onCreateView must assign viewModel to the
 * binding before initObservers runs, since querySearch is read through binding.viewModel.
 */
package com.braroto.features.contractselector.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.braroto.R
import com.braroto.databinding.FragmentContractsBinding
import com.braroto.features.contractselector.presentation.adapter.ContractAdapter
import com.braroto.features.contractselector.presentation.model.ClientContractVO
import com.braroto.features.contractselector.presentation.viewmodel.ContractsViewModel
import com.elroro.coreui.base.BaseKoinFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

class ContractsFragment : BaseKoinFragment<ContractsViewModel>() {

    companion object {
        fun newInstance(): ContractsFragment {
            return ContractsFragment()
        }
    }

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity share it.
     */
    override val mViewModel: ContractsViewModel by sharedViewModel()

    /**
     * Lazy, so one adapter and one listener serve this fragment for its whole life.
     */
    private val contractsAdapter by lazy {
        ContractAdapter(object : ContractAdapter.EventHandler {
            override fun onItemSelected(item: ClientContractVO) {
                // requireView throws if a click arrives once the view is gone. A failed selection
                // ends the loading, which hides the overlay again.
                requireView().findViewById<View>(R.id.contractsOverlayView).visibility = View.VISIBLE
                mViewModel.saveContract(item)
            }
        })
    }

    private fun initObservers(binding: FragmentContractsBinding) {
        mViewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // Only an explicit false hides the overlay; true or null leave it as it is.
            if (it == false) binding.contractsOverlayView.visibility = View.GONE
        })
        // If binding.viewModel were null, this safe call would register no search observer at all.
        binding.viewModel?.querySearch?.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                contractsAdapter.updateFilter(it)
            }
        })
    }

    private fun setUpRecyclerView(binding: FragmentContractsBinding) {
        with(binding.contractsRecyclerView) {
            adapter = contractsAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_contracts, container, false)
        // Setting lifecycleOwner lets LiveData used in the layout expressions refresh the views.
        val binding = FragmentContractsBinding.bind(root).apply {
            viewModel = mViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // The adapter is attached before any observer can push a filter into it.
        setUpRecyclerView(binding)
        initObservers(binding)

        return root
    }
}
