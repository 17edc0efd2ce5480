/*
 * Shows the movements of an account from an AccountDetailViewModel shared with the host activity,
 * so it reads the same instance as other parts of that activity. onViewCreated sets up the
 * RecyclerView, registers the toShow observer that switches between the loading, list and empty
 * views, tints the progress bar and then observes the movement pages. Each page either replaces
 * the adapter contents or is appended to them. Reaching the last row asks the view model for
 * another page through loadAccountMovements(true).
 */
package com.braroto.empresascuentas.presentation.fragment

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.databinding.FragmentAccountMovementsBinding
import com.braroto.empresascuentas.presentation.adapter.AccountsMovementAdapter
import com.braroto.empresascuentas.presentation.viewmodel.AccountDetailViewModel
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreutils.ColorUtils
import org.koin.android.viewmodel.ext.android.getSharedViewModel

class AccountMovementsFragment : BaseFragment(), AccountsMovementAdapter.PaginationHandler {
    override var TAG: String? = "AccountsMovements"
    lateinit var binding: FragmentAccountMovementsBinding
    var adapter: AccountsMovementAdapter? = null

    /**
     * The owner lambda casts the activity, so first access must happen while the fragment is
     * attached; onCreateView makes that first access.
     */
    private val viewModel by lazy { getSharedViewModel(AccountDetailViewModel::class, null, { activity as ViewModelStoreOwner }) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_movements, container, false)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = AccountsMovementAdapter(this)
        // Must come before the adapter is set on the RecyclerView, since RecyclerView.Adapter
        // rejects this change once it has observers.
        adapter?.setHasStableIds(true)
        binding.rvMovementsRecyclerView.adapter = adapter
        binding.rvMovementsRecyclerView.layoutManager = LinearLayoutManager(activity)
        // With no item animator, appended or replaced rows change without animation.
        binding.rvMovementsRecyclerView.itemAnimator = null

        setObservers()

        // MULTIPLY blends the indeterminate drawable with the blue from ColorUtils.
        requireView().findViewById<ProgressBar>(R.id.pbLoading).indeterminateDrawable.setColorFilter(ColorUtils.getBrarotoBlue(view.context), PorterDuff.Mode.MULTIPLY)

        loadMovements()
    }

    private fun setObservers() {
        // Mode: 1 = loading, 2 = movements, 3 = no movements, 4 = remove the bottom loading row
        viewModel.toShow.observe(viewLifecycleOwner, Observer {
            // Each view is visible only for its own mode. Mode 4 leaves the views as they are.
            it?.getContentIfNotHandled()?.let { mode ->
                if (mode == AccountDetailViewModel.REMOVE_BOTTOM_LOADING) {
                    adapter?.removeBottomLoading()
                    return@let
                }
                requireView().findViewById<ConstraintLayout>(R.id.clLoading).visibility = if (mode == AccountDetailViewModel.SHOW_LOADING) View.VISIBLE else View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvMovementsRecyclerView).visibility = if (mode == AccountDetailViewModel.SHOW_MOVEMENTS) View.VISIBLE else View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.clNoMovements).visibility = if (mode == AccountDetailViewModel.SHOW_NO_MOVEMENTS) View.VISIBLE else View.GONE

                // Once the list is shown, the bottom loading row is dropped as well, as mode 4
                // would do.
                if (mode == AccountDetailViewModel.SHOW_MOVEMENTS) {
                    adapter?.removeBottomLoading()
                }
            }
        })
    }

    private fun loadMovements() {
        viewModel.movementsByAccount.observe(viewLifecycleOwner, Observer { vo ->
            if (vo.isUpdate) {
                adapter?.appendMovements(vo.movementList)
            } else {
                adapter?.updateMovements(vo.movementList)
            }
        })
    }

    override fun onLastItemRendered() {
        viewModel.loadAccountMovements(true)
    }
}
