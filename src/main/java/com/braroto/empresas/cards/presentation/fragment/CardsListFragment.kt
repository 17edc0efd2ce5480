/*
 * Shows a paged list of cards in a RecyclerView and forwards list events to CardsListViewModel.
 * onCreateView binds the layout, and onViewCreated asks for the first page, observes the card and
 * loading-row LiveData, then attaches the adapter. The adapter calls back into this fragment for
 * pagination, retry, contact and intent launches.
 */
package com.braroto.empresas.cards.presentation.fragment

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

import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.presentation.adapter.CardsAdapter
import com.braroto.empresas.cards.presentation.model.CardVO
import com.braroto.empresas.cards.presentation.model.wrappers.CardWrapperVO
import com.braroto.empresas.cards.presentation.viewmodel.CardsListViewModel
import com.elroro.core.common.OnListEventListener
import com.elroro.coreui.base.BaseFragment
import com.elroro.databinding.FragmentListBinding

import org.koin.android.viewmodel.ext.android.getViewModel

class CardsListFragment : BaseFragment(), CardsAdapter.OnEventHandler,
        OnListEventListener, CardsAdapter.CardListener {

    /**
     * Resolved through Koin only on first access, so the same CardsListViewModel instance serves
     * every callback for the fragment's life.
     */
    private val viewModel by lazy { getViewModel<CardsListViewModel>() }
    /**
     * Outlives the view, so it keeps the rows already loaded when the view is recreated; it is
     * null until the first onViewCreated call reaches initializeList.
     */
    private var cardsAdapter: CardsAdapter? = null


    /**
     * The cards list is used only when no adapter exists yet. On later calls the existing adapter,
     * with its current data, is reattached.
     */
    private fun initializeList(
            cards: MutableList<CardVO?>,
            view: View
    ) {
        // Reuse the existing adapter if the view is recreated
        cardsAdapter = cardsAdapter ?: CardsAdapter(
                context = requireContext(),
                cardList = cards,
                handler = this,
                cardListener = this
        )
        // A new LinearLayoutManager is set on every call because a recreated view comes with a
        // fresh RecyclerView.
        view.findViewById<RecyclerView>(R.id.list).apply {
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = cardsAdapter
        }
    }

    private fun updateList(cardWrapperVO: CardWrapperVO) {
        // Does nothing while cardsAdapter is null, so any wrapper delivered before initializeList
        // runs is not shown.
        cardsAdapter?.updateDataList(cardWrapperVO)
    }

    override fun onContactClick() {
        // Opens the no-cards contact link with any app that handles ACTION_VIEW for that URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.no_cards_contact_link))))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = DataBindingUtil.inflate<FragmentListBinding>(
            inflater,
            R.layout.fragment_list,
            container,
            false
    ).apply {

        // The binding uses the fragment as its listener, so layout actions reach onRetryClick and
        // the other callbacks.
        this.listener = this@CardsListFragment
        this.configurationList = viewModel.viewListConfiguration
        // A lifecycle owner is required so LiveData values inside the binding, such as the list
        // configuration, update the layout.
        this.lifecycleOwner = this@CardsListFragment

    }.root


    override fun onLastItemRendered() {
        // Reaching the last row asks for the next page with true; onRetryClick and the first load
        // call getCards() without an argument.
        viewModel.getCards(true)
    }

    override fun onRetryClick() {
        viewModel.getCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card string resource is passed to the view model before the first getCards call.
        viewModel.setArguments(getString(R.string.card))
        viewModel.getCards()

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed while
        // the fragment survives.
        viewModel.cardList.observe(viewLifecycleOwner, Observer { cardWrapper ->
            cardWrapper?.let { updateList(it) }
        })

        // The event content is consumed once, so a redelivered event does not remove the bottom
        // loading row a second time.
        viewModel.hideLoadingRow.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                cardsAdapter?.removeBottomLoading()
            }
        })

        // Runs after the observers are registered and after getCards. The empty list is used only
        // if no adapter survives from an earlier view.
        initializeList(ArrayList(), view)
    }


    override fun runOperation(i: Intent) {
        // Starts intents built by the adapter, such as card operations, from the fragment's
        // context.
        startActivity(i)
    }
}
