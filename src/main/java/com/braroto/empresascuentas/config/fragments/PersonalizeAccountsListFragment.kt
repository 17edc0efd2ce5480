/*
 * Lists the account aliases of an activity-shared PersonalizeAccountsViewModel for editing and
 * offers a save action. onCreateView fetches the view model and binds the layout.
 * onActivityCreated runs afterwards, starts a load if needed and observes accountsLoaded. Each
 * emission rebuilds the adapter from the current accountsAlias value, and the save menu item
 * leaves persisting the aliases to the view model.
 */
package com.braroto.empresascuentas.config.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.config.adapters.PersonalizeAccountsAdapter
import com.braroto.empresascuentas.config.viewmodels.PersonalizeAccountsViewModel
import com.braroto.empresascuentas.databinding.FragmentPersonalizeAccountsListBinding
import com.elroro.coreui.base.BaseViewModelFragment

class PersonalizeAccountsListFragment : BaseViewModelFragment<PersonalizeAccountsViewModel>() {
    private var adapter: PersonalizeAccountsAdapter? = null
    private lateinit var binding: FragmentPersonalizeAccountsListBinding

    private fun populateList() {
        // Does nothing while accountsAlias has no value. Otherwise every call installs a new
        // adapter and layout manager in place of the previous ones.
        mViewModel.accountsAlias.value?.let {
            adapter = PersonalizeAccountsAdapter(it.accountsAlias)
            binding.rvAccountsList.adapter = adapter
            binding.rvAccountsList.layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        // Loading only when no value is present keeps a view recreated within the same activity
        // from reloading data that the shared view model already holds.
        if (mViewModel.accountsAlias.value == null) mViewModel.loadAccounts()
        mViewModel.accountsLoaded.observe(viewLifecycleOwner, Observer {
            populateList()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_personalize_accounts, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personalize_accounts_list, container, false)
        // Scoping to the activity lets other fragments of that activity share this instance.
        // activity!! throws if the fragment is not attached.
        mViewModel = ViewModelProviders.of(activity!!)[PersonalizeAccountsViewModel::class.java]
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)

        when (item.itemId) {
            R.id.actionSaveAlias -> {
                mViewModel.saveAccounts()
            }
        }
        // Returns false for every item, the save action included.
        return false
    }
}
