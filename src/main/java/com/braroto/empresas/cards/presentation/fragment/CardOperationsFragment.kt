/*
 * Shows the operations available for a card in a three-column grid. The shared CardDetailViewModel
 * emits a loadOperations event carrying a CardVO, and the fragment asks CardsEnterpriseIntegrator
 * for that card's operations before handing them to OperationsAdapter. Taps go to the listener,
 * which is the host activity when it implements OperationListener; it is set in onAttach and
 * cleared in onDetach.
 */
package com.braroto.empresas.cards.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.presentation.model.CardVO
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel
import com.braroto.empresas.cards.provider.CardsEnterpriseIntegrator
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.widgets.operations.OperationListener
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.coreui.widgets.operations.OperationsAdapter

import org.koin.android.viewmodel.ext.android.sharedViewModel

class CardOperationsFragment : BaseFragment() {

    var adapter: OperationsAdapter? = null
    var listener: OperationListener? = null
    private val viewModel: CardDetailViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onAttach runs before onViewCreated, so the adapter gets the host's listener if there is
        // one. A later change to the listener field does not reach this adapter.
        adapter = OperationsAdapter(listener = listener)
        with(requireView()) {
            findViewById<RecyclerView>(R.id.rvOperationsRecyclerView).apply {
                setHasFixedSize(true)
                layoutManager = GridLayoutManager(activity, 3)
                adapter = this@CardOperationsFragment.adapter
            }
        }
        setupObservers()
    }

    private fun setupObservers() {
        // When getContentIfNotHandled returns null, the grid keeps its current operations.
        viewModel.loadOperations.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                adapter?.updateActions(filterOperations(it))
            }
        })
    }

    /**
     * If the integrator has no instance or returns null, the grid is given an empty list.
     */
    private fun filterOperations(card: CardVO): MutableList<OperationModel> =
        CardsEnterpriseIntegrator.instance?.getCardOperations(activity as Context, card)?.toMutableList()
            ?: mutableListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is OperationListener) listener = (activity as OperationListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_card_operations, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
