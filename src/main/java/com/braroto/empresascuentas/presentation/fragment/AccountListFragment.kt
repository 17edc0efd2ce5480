/*
 * Shows the accounts list and loads it in pages through AccountListViewModel. onCreateView binds
 * the layout with this fragment as listener and with the view model's list configuration.
 * onViewCreated hands the view model a label, requests accounts, observes the list and the
 * hide-loading event, then attaches the adapter. Adapter callbacks feed back into the view model:
 * reaching the last row calls getAccounts(true), and retry calls getAccounts() again.
 */
package com.braroto.empresascuentas.presentation.fragment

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
import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.presentation.adapter.AccountAdapter
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.empresascuentas.presentation.model.wrappers.AccountWrapperVO
import com.braroto.empresascuentas.presentation.viewmodel.AccountListViewModel
import com.elroro.core.common.OnListEventListener
import com.elroro.coreui.base.BaseFragment
import com.elroro.databinding.FragmentListBinding
import org.koin.android.viewmodel.ext.android.getViewModel

class AccountListFragment() : BaseFragment(), AccountAdapter.OnEventHandler, OnListEventListener, AccountAdapter.AccountListener {

    private var accountAdapter: AccountAdapter? = null
    /**
     * Resolved through Koin on first access, which here is in onCreateView.
     */
    private val viewModel by lazy { getViewModel(AccountListViewModel::class) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentListBinding>(inflater, R.layout.fragment_list, container, false)
        binding.listener = this
        binding.configurationList = viewModel.viewListConfiguration
        // Lets LiveData referenced from the layout update the bound views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val accountLabel = getString(R.string.account)
        viewModel.setArguments(accountLabel)
        viewModel.getAccounts()
        viewModel.accountList.observe(viewLifecycleOwner, Observer { vo ->
            vo?.let {
                updateList(vo)
            }
        })

        viewModel.hideLoadingRow.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                accountAdapter?.removeBottomLoading()
            }
        })
        // This runs after the observers are registered, but LiveData only delivers once
        // viewLifecycleOwner is started, which comes after onViewCreated. So the adapter exists by
        // the time updateList first runs.
        initializeList(ArrayList(), view)
    }

    override fun runOperation(i: Intent) {
        startActivity(i)
    }

    override fun onContactClick() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.no_accounts_contact_link))))
    }

    /**
     * Called by the adapter when its last row is drawn; this is the only getAccounts call here
     * that passes true.
     */
    override fun onLastItemRendered() {
        viewModel.getAccounts(true)
    }

    override fun onRetryClick() {
        viewModel.getAccounts()
    }

    private fun initializeList(accountList: MutableList<AccountVO?>, view: View) {
        // The adapter is kept in a field and reused when the view is recreated; the passed list
        // only seeds a new adapter.
        if (accountAdapter == null) {
            accountAdapter = AccountAdapter(requireContext(), accountList, this, this)
        }

        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = accountAdapter
        }
    }

    private fun updateList(accountWrapperVO: AccountWrapperVO) {
        accountAdapter?.updateList(accountWrapperVO)
    }
}
