/*
 * Shows one card's detail screen: a header styled from the card's image and colors, and a tabbed
 * pager of detail pages. The host activity must implement FabVisibilityListener, and it is told to
 * show its floating button only while the first page is selected. Once the view exists, the pager
 * is built first and then the shared view model is observed. Each selected-card change sets the
 * title, restyles the header when the image lookup returns, and adds or drops the operations tab.
 * Two event streams show one-time toasts about turning the card on or off.
 */
package com.braroto.empresas.cards.presentation.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.databinding.FragmentCardDetailBinding
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel
import com.braroto.empresas.cards.provider.CardsEnterpriseIntegrator
import com.braroto.empresas.cards.presentation.adapter.CardsDetailPageAdapter
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.cardimages.ImageHelper
import com.elroro.coreutils.GuiUtils
import com.elroro.utils.cardimages.CardRepresentationVO
import com.android.volley.Response
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_card_detail.view.*
import org.koin.android.viewmodel.ext.android.sharedViewModel

class CardDetailFragment : BaseFragment() {

    override var TAG: String? = "CardDetail"


    /**
     * Implemented by the host activity, which onAttach enforces; the pager calls it with true only
     * for page 0.
     */
    interface FabVisibilityListener {
        fun changeFabVisibility(visible: Boolean)
    }

    lateinit var binding: FragmentCardDetailBinding
    var pagerAdapter: CardsDetailPageAdapter? = null
    var listener: FabVisibilityListener? = null
    /**
     * Obtained with Koin's sharedViewModel, so the fragment observes the same instance the
     * activity holds.
     */
    private val viewModel: CardDetailViewModel by sharedViewModel()
    /**
     * Starting page, read from arguments in onCreateView and applied in setViewPager; it stays 0
     * when there are no arguments.
     */
    var initialIndex: Int = 0

    companion object {

        const val PARAM_INDEX = "CardDetailFragment.PARAM_INDEX"

        /**
         * Stores the starting page under PARAM_INDEX in the arguments, which are kept when the
         * fragment is recreated.
         */
        fun newInstance(index: Int): CardDetailFragment {
            return CardDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_INDEX, index)
                }
            }
        }
    }

    /**
     * Throws RuntimeException when the host does not implement FabVisibilityListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FabVisibilityListener) {
            listener = context
        } else {
            throw RuntimeException("$context" + " must implement FabVisibilityListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_detail, container, false)

        binding.viewModel = viewModel
        // Ties the layout's LiveData bindings to the view's lifecycle rather than the fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)
        arguments?.let { initialIndex = it.getInt(PARAM_INDEX) }
        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        // Drops the host reference, so page changes after detach reach no listener.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the observers use pagerAdapter and vpCards, so the pager must exist
        // before setupObservables runs.
        setViewPager()
        setupObservables()
    }

    /**
     * Does nothing for a null result; otherwise every color string must be one Color.parseColor
     * accepts, such as "#RRGGBB".
     */
    private fun handleImage(cardResult: CardRepresentationVO?) {
        if (cardResult != null) {
            activity?.let { GuiUtils.changeStatusBarColor(it, cardResult.backgroundColor) }
            Picasso.get().load(cardResult.frontImageBig)
                    .error(R.drawable.tarjeta_defecto)
                    .into(requireView().ivCard)
            requireView().appbar.setBackgroundColor(Color.parseColor(cardResult.backgroundColor))
            (activity as BaseActivity).supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.parseColor(cardResult.backgroundColor)))
            requireView().iv_nfc.setColorFilter(Color.parseColor(cardResult.frontTextColor))
            requireView().cardNumberValue.setTextColor(Color.parseColor(cardResult.frontTextColor))
            requireView().cardExpirationTitle.setTextColor(Color.parseColor(cardResult.frontTextColor))
            requireView().iv_flecha.setColorFilter(Color.parseColor(cardResult.frontTextColor))
            requireView().cardExpirationValue.setTextColor(Color.parseColor(cardResult.frontTextColor))
        }
    }

    private fun setViewPager() {

        // Uses the child fragment manager, so the page fragments belong to this fragment.
        pagerAdapter = CardsDetailPageAdapter(activity as Context, childFragmentManager)
        requireView().vpCards?.adapter = pagerAdapter
        requireView().tlCardsTabLayout.setupWithViewPager(requireView().vpCards)

        requireView().vpCards?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // For example, swiping to position 1 hides the button and swiping back to 0 shows
                // it.
                listener?.changeFabVisibility(position == 0)
            }

        })


        // Set after the listener is added, so a move away from page 0 reaches onPageSelected; for
        // index 0 there is no change and no callback.
        requireView().vpCards.currentItem = initialIndex
    }

    private fun setupObservables() {
        // The image callbacks compare the current selection by identity, so a late response for a
        // card that is no longer selected is ignored; the view checks skip work after the view is
        // gone.
        viewModel.selectedCard.observe(viewLifecycleOwner, Observer { cardVO ->
            cardVO?.let {
                (activity as BaseActivity).supportActionBar?.setTitle(cardVO.alias)

                (ImageHelper()).searchCardImage(activity,
                        CardsEnterpriseIntegrator.instance?.getCardImageUrl(),
                        cardVO.pan, Response.Listener { cardResult ->

                    if (view != null && viewModel.selectedCard.value === cardVO) handleImage(cardResult)

                }, Response.ErrorListener { if (viewModel.selectedCard.value === cardVO) view?.ivCard?.setImageResource(R.drawable.tarjeta_defecto) })

                // A null result, for example when CardsEnterpriseIntegrator.instance is null,
                // gives a null isEmpty(), and null != false is true, so it is treated like an
                // empty list.
                val cardOperations = CardsEnterpriseIntegrator.instance?.getCardOperations(activity as Context, cardVO)

                // Without operations the operations tab is removed
                if (cardOperations?.isEmpty() != false) {
                    // Moves to page 0 before the tab is removed, so the pager is not left on a
                    // page that no longer exists.
                    requireView().vpCards.currentItem = 0
                    pagerAdapter?.removeOperationsTab()
                    requireView().vpCards.invalidate()
                    requireView().tlCardsTabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
                } else {
                    pagerAdapter?.restoreOperationsTab()
                    requireView().tlCardsTabLayout?.tabMode = TabLayout.MODE_FIXED
                }
            }
        })

        // getContentIfNotHandled returns the value only once, so a value delivered again to a new
        // view does not repeat the toast; true selects the "can't turn off" message.
        viewModel.errorUpdatingCard.observe(viewLifecycleOwner, Observer { isErrorUpdatingCardEvent ->
            isErrorUpdatingCardEvent?.getContentIfNotHandled()?.let { isErrorUpdatingCard ->
                Toast.makeText(activity,
                        if (isErrorUpdatingCard) getString(R.string.it_cant_turn_off_card) else getString(R.string.it_cant_turn_on_card),
                        Toast.LENGTH_SHORT)
                        .show()
            }
        })

        // The Boolean is the card's new state: true shows the "on" message, false the "off" one.
        viewModel.toggleCardStateEvent.observe(viewLifecycleOwner, Observer { toggleCardStateEvent ->
            toggleCardStateEvent?.getContentIfNotHandled()?.let { cardIsActive ->
                Toast.makeText(activity,
                        if (cardIsActive) getString(R.string.card_on) else getString(R.string.card_off),
                        Toast.LENGTH_SHORT)
                        .show()
            }
        })

    }

}
