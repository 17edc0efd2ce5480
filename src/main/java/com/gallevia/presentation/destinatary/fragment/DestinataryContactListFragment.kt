/*
 * Lists the contacts held by the shared BeneficiaryViewModel, with an action-bar SearchView that
 * filters them as the user types. The adapter is built once per view from the view model's current
 * contact list. Taps come back through the Listener interface and go to the view model, as does
 * the home button.
 */
package com.gallevia.presentation.destinatary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import com.elroro.coreui.base.BaseFragment
import com.gallevia.R
import com.gallevia.databinding.FragmentDestinataryContactListBinding
import com.gallevia.domain.destinatary.model.DestinataryContact
import com.gallevia.presentation.destinatary.adapter.DestinataryContactAdapter
import com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * The device contacts holding a mail or phone; the menu's search narrows them by name and a tap
 * takes the contact to the add screen.
 */
class DestinataryContactListFragment : BaseFragment(), DestinataryContactAdapter.Listener {

    /**
     * Koin's sharedViewModel takes the instance from the activity, so sibling fragments of the
     * same activity share this state.
     */
    private val viewModel: BeneficiaryViewModel by sharedViewModel()

    private lateinit var adapter: DestinataryContactAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentDestinataryContactListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_destinatary_contact_list, container, false)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The list is read once, so later changes to the view model's contacts don't reach this
        // adapter; a null list shows as empty.
        adapter = DestinataryContactAdapter(viewModel.getContactList().orEmpty(), this)
        binding.list.adapter = adapter
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // A fresh SearchView is created every time the menu is built.
        val searchView = SearchView(requireContext())
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling, since filtering
            // already follows each change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every change, including clearing the box, is handed to the adapter's filter.
                adapter.filter.filter(newText)
                return true
            }
        })
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.beneficiary_search).apply {
            actionView = searchView
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home press still falls through to super after the view model is told.
        if (item.itemId == android.R.id.home) viewModel.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBeneficiaryClicked(item: DestinataryContact) {
        viewModel.addBeneficiaryFromContact(item)
    }
}
