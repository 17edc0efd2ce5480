/*
 * Shows the detail of a card chosen from a list: it reads a serialized CardNavigation from the
 * intent, loads the card list and selected index into the view model, and then opens
 * CardDetailFragment at the page the navigation action picks. The view model feeds the layout
 * through data binding and sends dialog events through LiveData observers. The view model's
 * configVisible state is shared by the menu item, the home button and back press, so the first two
 * close an open config panel before the screen can finish. The fragment controls the
 * movement-filter button's visibility, and the button opens a period filter whose result starts a
 * search.
 */
package com.braroto.empresas.cards.presentation.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.databinding.ActivityCardDetailBinding
import com.braroto.empresas.cards.presentation.fragment.CardDetailFragment
import com.braroto.empresas.cards.presentation.model.CardNavigation
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.Event
import com.elroro.coreui.base.PopupModel
import com.elroro.coreui.widgets.movementfilter.MovementFilterFragment
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates
import com.elroro.coreui.widgets.operations.OperationListener
import com.elroro.coreui.widgets.operations.OperationModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.koin.android.viewmodel.ext.android.getViewModel

class CardDetailActivity : BaseActivity(), CardDetailFragment.FabVisibilityListener,
    OperationListener {

    val viewModel: CardDetailViewModel by lazy {
        getViewModel<CardDetailViewModel>()
    }

    /**
     * -1 is the value before any period is picked; this and the remembered dates are passed back
     * into each new filter dialog so it reopens with the last choice.
     */
    var selectedPeriod: Int = -1
    var rememberedMovementFilterDates: MovementFilterPeriodDates? =  null

    companion object {
        const val CARD_DETAIL_NAVIGATION = "CardDetailActivity.CardNavigation"
        const val CARD_MORE_OPERATIONS = "CardDetailNavigation.MoreOperations"
    }

    /**
     * Runs from every onCreate, so after recreation the restored fragment is replaced by a new one
     * at the given page.
     */
    private fun setupFragment(index: Int) {
        this.supportFragmentManager?.beginTransaction()
            ?.replace(
                R.id.flFragmentContainer,
                CardDetailFragment.newInstance(index)
            )
            ?.commit()
    }

    private fun setupObservables() {
        this.viewModel.requestPinEvent.observe(this, Observer { event: Event<String>? ->
            event?.getContentIfNotHandled()
        })
        this.viewModel.lockCardSelected.observe(this, Observer { lock: Boolean? ->
            lock?.let { }
        })
        this.viewModel.changeCardLimitSelected.observe(this, Observer { changeCardLimit: Boolean? ->
            if (changeCardLimit == true) {
                // Setting false notifies this observer again with false, which the check ignores,
                // so each true value is handled once.
                this.viewModel.changeCardLimitSelected.value = false
            }
        })
        // Only content returned by getContentIfNotHandled is shown; a null result opens no dialog.
        this.viewModel.errorDialogMessage.observe(this, Observer { event: Event<BaseError> ->
            event.getContentIfNotHandled()?.let { error ->
                showDialogError(error.popup) { }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityCardDetailBinding>(
                this,
                R.layout.activity_card_detail
            ).apply {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.elevation = 0f
                // The layout needs a lifecycle owner so its bindings follow the view model's
                // LiveData.
                this.lifecycleOwner = this@CardDetailActivity
                this.viewModel = this@CardDetailActivity.viewModel
            }

        // Page of the detail fragment to open first
        var index = 0
        // With no extras or no navigation key, page 0 opens and the view model gets no card data.
        val extras = intent.extras
        if (extras != null && intent.hasExtra(CARD_DETAIL_NAVIGATION)) {
            // The cast requires the extra to be a CardNavigation.
            val navigation = extras.getSerializable(CARD_DETAIL_NAVIGATION) as CardNavigation
            this.viewModel.setupCardData(navigation.cardList, navigation.index)
            // For example, "CardNavigationEvent.MoreOperations" opens page 1,
            // "CardNavigationEvent.Config" opens page 0 with the config panel shown, and any other
            // action opens page 0.
            when (navigation.action) {
                "CardNavigationEvent.MoreOperations" -> index = 1
                "CardNavigationEvent.Config" -> this.viewModel.toggleConfigVisibility(true)
            }
        }

        // The card data is set before the fragment is created, so the fragment starts with it
        // loaded.
        setupFragment(index)
        this.setupObservables()

        findViewById<FloatingActionButton>(R.id.fabFilterMovements).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // A new dialog is built on each tap, and its listener writes the chosen values
                // back into this activity.
                val filterFragment = MovementFilterFragment()
                filterFragment.setOnGetPeriodDatesListener(object : MovementFilterFragment.OnGetPeriodDatesListener {
                    override fun onGetPeriodDates(
                        filterPeriodDates: MovementFilterPeriodDates?,
                        selectedPeriod: Int
                    ) {
                        this@CardDetailActivity.selectedPeriod = selectedPeriod
                        filterFragment.dismiss()

                        // The search runs with the dates as returned, which may be null.
                        viewModel.performSearch(filterPeriodDates)
                        this@CardDetailActivity.rememberedMovementFilterDates = filterPeriodDates
                    }
                })
                // The dialog is shown with an empty tag.
                filterFragment.show(this@CardDetailActivity.supportFragmentManager, "", this@CardDetailActivity.selectedPeriod, this@CardDetailActivity.rememberedMovementFilterDates)


            }
        })
    }

    /**
     * The fragment calls this to show or hide the filter button as its content changes.
     */
    override fun changeFabVisibility(visible: Boolean) {
        if (visible) {
            findViewById<FloatingActionButton>(R.id.fabFilterMovements).show()
        } else {
            findViewById<FloatingActionButton>(R.id.fabFilterMovements).hide()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_card_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?) = when (item?.itemId) {
        android.R.id.home -> {
            // If configVisible has no value yet, nothing happens, but the tap is still reported as
            // handled.
            this.viewModel.configVisible.value?.let { configVisible ->
                if (configVisible) {
                    this.viewModel.toggleConfigVisibility(false)
                } else {
                    this.finish()
                }
            }
            true
        }
        R.id.configCards -> {
            // With no argument the panel flips between shown and hidden.
            this.viewModel.toggleConfigVisibility()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun executeOperation(operation: OperationModel) {
        // Operations that are not read-only start their action intent; read-only ones show a
        // read-only notice.
        if(operation.readOnly.not()){
            startActivity(operation.action)
        } else {
            showDialogError(PopupModel(getString(R.string.read_only_mode_title),getString(R.string.read_only_mode_description)))
        }
    }

    override fun onBackPressed() {
        // An open config panel is closed first; if configVisible has no value, back press does
        // nothing.
        this.viewModel.configVisible.value?.let { configVisible ->
            if (configVisible) {
                this.viewModel.toggleConfigVisibility(false)
            } else {
                super.onBackPressed()
            }
        }
    }

}
