/*
 * Shows the shared BeneficiaryViewModel's typed beneficiary list and drives one menu item that
 * either enters edit mode or deletes. The beneficiary list observer feeds the adapter. The
 * edit-mode observer updates the rows' radio buttons and rebuilds the options menu, whose title
 * and action follow that flag.
 */
package com.gallevia.presentation.destinatary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.elroro.coreui.base.BaseFragment
import com.gallevia.R
import com.gallevia.databinding.FragmentDestinataryListBinding
import com.gallevia.presentation.destinatary.adapter.DestinataryAdapter
import com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * The beneficiaries of the selected type (mail or phone). The menu switches to edit mode, where
 * the ticked rows can be deleted; the add row opens DestinataryAddFragment.
 */
class DestinataryListFragment : BaseFragment() {

    private val viewModel: BeneficiaryViewModel by sharedViewModel()

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached when the
     * view is recreated.
     */
    private val adapter = DestinataryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentDestinataryListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_destinatary_list, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.containerBeneficiaries.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission is passed to addBeneficiaries as it arrives.
        viewModel.getBeneficiariesTypedList().observe(viewLifecycleOwner, Observer { adapter.addBeneficiaries(it) })
        viewModel.getShowEditMode().observe(viewLifecycleOwner, Observer { editMode ->
            viewModel.onEnableRadioButton(editMode)
            // Rebuilding the menu makes onCreateOptionsMenu read the new flag, so the item's title
            // switches between edit and delete.
            activity?.invalidateOptionsMenu()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // A null flag counts as not editing, so the item starts as edit.
        val editMode = viewModel.getShowEditMode().value == true
        menu.add(Menu.NONE, MENU_EDIT, Menu.NONE, if (editMode) R.string.beneficiary_delete else R.string.beneficiary_edit)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // In edit mode the item deletes the rows the adapter reports as ticked; otherwise it
            // turns edit mode on.
            MENU_EDIT -> if (viewModel.getShowEditMode().value == true) {
                viewModel.deleteBeneficiaries(adapter.getBeneficiariesForDeletion())
            } else {
                viewModel.showEditMode(edit = true)
            }
            android.R.id.home -> viewModel.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Item id compared in onOptionsItemSelected alongside android.R.id.home.
         */
        private const val MENU_EDIT = 1
    }
}
