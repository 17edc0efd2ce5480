package com.braroto.empresas.cards.presentation.fragment

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.databinding.FragmentCardMovementsBinding
import com.braroto.empresas.cards.presentation.adapter.CardsMovementAdapter
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreutils.ColorUtils

import kotlinx.android.synthetic.main.fragment_card_movements.*
import org.koin.android.viewmodel.ext.android.sharedViewModel

class CardMovementsFragment : BaseFragment(), CardsMovementAdapter.PaginationHandler {

    /**
     * Shared with the host activity's scope, so the selected card and loaded pages come from the
     * same view model instance the other card screens use.
     */
    private val viewModel: CardDetailViewModel by sharedViewModel()
    lateinit var binding: FragmentCardMovementsBinding
    var adapter: CardsMovementAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_card_movements,
            container,
            false
        )
        binding.viewModel = viewModel
        return binding.root
    }

    // PaginationHandler interface implementation

    /**
     * Callback from our adapter to notify that the user has reached the last
     * item in the list, so us as controller must decide what to do about it.
     * If a card is selected, the viewModel is asked to load more movements.
     */
    override fun onLastItemRendered() {
        // With no selected card there is nothing to page, so reaching the end of the list does
        // nothing.
        if (viewModel.selectedCard.value != null)
            viewModel.loadMovements(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created. The observers below are tied to
        // viewLifecycleOwner, so they are dropped with the view.
        adapter = CardsMovementAdapter(this)
        binding.rvMovementsRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.rvMovementsRecyclerView.adapter = adapter
        setObservers()
        pbLoading.indeterminateDrawable.setColorFilter(
            ColorUtils.getBrarotoBlue(context ?: requireContext()),
            PorterDuff.Mode.MULTIPLY
        )
        // Runs after the adapter is set, because incoming results are pushed into it.
        loadMovements()
    }

    private fun setObservers() {
        viewModel.toShow.observe(viewLifecycleOwner, Observer { event ->
            // 1: loading, 2: movements list, 3: no movements, 4: remove the bottom loading row
            event?.getContentIfNotHandled()?.let {
                // 4 leaves the three views as they are. On 2, the adapter's bottom loading row is
                // also removed before the list is shown.
                if (it == CardDetailViewModel.REMOVE_BOTTOM_LOADING) {
                    adapter?.removeBottomLoading()
                    return@let
                }
                if (it == CardDetailViewModel.SHOW_MOVEMENTS) adapter?.removeBottomLoading()
                clLoading.visibility = if (it == CardDetailViewModel.SHOW_LOADING) View.VISIBLE else View.GONE
                rvMovementsRecyclerView.visibility =
                    if (it == CardDetailViewModel.SHOW_MOVEMENTS) View.VISIBLE else View.GONE
                clNoMovements.visibility = if (it == CardDetailViewModel.SHOW_NO_MOVEMENTS) View.VISIBLE else View.GONE
            }
        })
    }

    private fun loadMovements() {
        viewModel.movementsByCard.observe(
            viewLifecycleOwner,
            Observer { result ->
                result?.let {
                    // Results flagged as an update are added below the current rows. Any other
                    // result replaces the whole list. Each call hands the adapter a new list copy.
                    if (it.isUpdate)
                        adapter?.appendMovements(it.movementList.toMutableList())
                    else
                        adapter?.updateMovements(it.movementList.toMutableList())
                }
            }
        )
    }
}
