/*
 * Shows a paged list of financing items in a RecyclerView backed by a view model injected with
 * Koin. onCreateView inflates a data-bound layout and wires it to this fragment as listener and to
 * the view model's list configuration. onViewCreated then passes the type_loan string to the view
 * model and requests the first page. It observes the list and hide-loading streams and pushes
 * their results into the adapter. Adapter and list callbacks send further requests back to the
 * view model.
 */
package com.braroto.empresas.financiacion.presentation.fragmet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braroto.empresas.financiacion.R
import com.braroto.empresas.financiacion.presentation.adapter.FinancingAdapter
import com.braroto.empresas.financiacion.presentation.model.FinancingVO
import com.braroto.empresas.financiacion.presentation.model.wrappers.FinancingWrapperVO
import com.braroto.empresas.financiacion.presentation.viewmodel.FinancingListViewModel
import com.elroro.core.common.OnListEventListener
import com.elroro.coreui.base.BaseFragment
import com.elroro.databinding.FragmentListBinding

import org.koin.android.viewmodel.ext.android.viewModel

class FinancingListFragment : BaseFragment(),
    FinancingAdapter.OnEventHandler,
    OnListEventListener{

    private val viewModel: FinancingListViewModel by viewModel()

    /**
     * Reused by initializeList when already set, so a recreated view is attached to the same
     * adapter and its existing rows instead of a new empty one.
     */
    var financingAdapter: FinancingAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentListBinding>(
            inflater, R.layout.fragment_list, container, false
        )

        binding.listener = this
        binding.configurationList = this.viewModel.viewListConfiguration
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the first getFinancingList call below.
        viewModel.setArguments(getString(R.string.type_loan))
        viewModel.getFinancingList()


        // Observers use viewLifecycleOwner, so they stop when the view is destroyed while the
        // fragment lives on; null values are ignored.
        viewModel.financingList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                updateList(it)
            }
        })

        viewModel.getHideLoadingRow().observe(viewLifecycleOwner, Observer {
            // Acts only when the event yields non-null content, then drops the loading row at the
            // bottom of the list.
            if (it?.getContentIfNotHandled() != null) {
                financingAdapter?.removeBottomLoading()
            }
        })


        // The empty list only seeds a newly built adapter; when one already exists the argument is
        // ignored.
        initializeList(ArrayList(), view)

    }

    private fun initializeList(list: MutableList<FinancingVO?>, view: View) {

        financingAdapter = financingAdapter ?: FinancingAdapter(list, this)

        val recyclerView: RecyclerView = view.findViewById(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = financingAdapter


    }

    /**
     * Update the list
     */
    private fun updateList(financingWrapperVO: FinancingWrapperVO) {

        financingAdapter?.updateList(financingWrapperVO)
    }


    override fun onRetryClick() {

        this.viewModel.getFinancingList()
    }

    override fun onLastItemRendered() {

        // Triggered when the last row renders; passes true, whereas the retry path uses the
        // default argument.
        this.viewModel.getFinancingList(true)

    }

    override fun onContactClick() {

        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.no_financing_contact_link))
            )
        )
    }


}
