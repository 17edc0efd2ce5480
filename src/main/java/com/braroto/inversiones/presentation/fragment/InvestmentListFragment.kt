/*
 * Shows a paged list of investments in a RecyclerView and sends the view model's output into an
 * adapter. onViewCreated passes the screen argument, asks for the first page, observes the page,
 * URL and loading-row streams, and then attaches the adapter. A page whose isUpdate flag is set is
 * appended; any other page replaces the list. When the adapter reports that the last item has
 * rendered, the next page is requested, and an item click asks the view model for a broker URL
 * that is opened in an external viewer.
 */
package com.braroto.inversiones.presentation.fragment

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
import com.braroto.abancainversiones.R
import com.braroto.inversiones.presentation.adapter.InvestmentAdapter
import com.braroto.inversiones.presentation.model.InvestmentVO
import com.braroto.inversiones.presentation.viewmodel.InvestmentListViewModel
import com.elroro.core.common.OnListEventListener
import com.elroro.coreui.base.BaseFragment
import com.elroro.databinding.FragmentListBinding
import org.koin.android.viewmodel.ext.android.viewModel

class InvestmentListFragment : BaseFragment(), OnListEventListener, InvestmentAdapter.InvestmentsPaginationListener, InvestmentAdapter.InvestmentsListener {

    private val viewModel by viewModel<InvestmentListViewModel>()
    //region Vars
    var investmentAdapter: InvestmentAdapter? = null

    override fun onContactClick() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.no_investments_contact_link))))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false)

        binding.listener = this
        binding.configurationList = viewModel.viewListConfiguration
        // The layout binds LiveData from the view model, and the binding only updates that data
        // while it has a lifecycle owner.
        binding.lifecycleOwner = this

        return binding.root
    }

    //region LifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument is set before the first getInvestments call, so that call already sees it.
        viewModel.setArguments(getString(R.string.investment))

        viewModel.getInvestments()

        // The mapper sets isUpdate, so the view model decides whether a page is appended or
        // replaces the list.
        viewModel.investments.observe(viewLifecycleOwner, Observer { response ->
            if (response.isUpdate) {
                investmentAdapter?.updateList(response.investmentList)
            } else {
                investmentAdapter?.replaceList(response.investmentList)
            }

        })

        viewModel.openUrl.observe(viewLifecycleOwner, Observer {
            // Only content not yet marked as handled opens the viewer, so an event that is
            // delivered again does not open it twice.
            it?.getContentIfNotHandled()?.let { url ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        })

        // The row is removed only when the event is non-null and has content not yet handled.
        viewModel.hideLoadingRow.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandled() != null) {
                investmentAdapter?.removeBottomLoading()
            }
        }

        // The adapter is created after the observers are registered, and the empty list is used
        // only when no adapter exists yet.
        initializeList(mutableListOf(), view)
    }

    private fun initializeList(investments: MutableList<InvestmentVO?>, view: View) {
        // Set the adapter
        investmentAdapter = investmentAdapter ?: InvestmentAdapter(investments, this, this)
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = investmentAdapter
        }
    }

    private fun replaceList(investments: MutableList<InvestmentVO?>) {
        investmentAdapter?.replaceList(investments)
    }

    private fun updateList(investments: MutableList<InvestmentVO?>) {
        investmentAdapter?.updateList(investments)
    }

    override fun onInvestmentClicked(investment: InvestmentVO) {
        viewModel.getBrokerUrl(investment = investment)
    }

    override fun onRetryClick() {
        viewModel.getInvestments()
    }

    /**
     * Each time the last item renders, the next page is requested.
     */
    override fun onLastItemRendered() {
        viewModel.getInvestments(nextPage = true)
    }
}
