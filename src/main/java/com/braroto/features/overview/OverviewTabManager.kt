/*
 * Builds the overview screen's four tabs, each with a fixed id, a title from string resources, a
 * new fragment and a default position from 0 to 3. Each position is then replaced by the one
 * stored in preferences under TAB_ORDER plus the tab id, and the list is sorted by it. When a
 * caller reorders `tabs` and then calls saveOrder, each tab's list index is written back as its
 * order and persisted, so the next manager built starts in that order.
 */
package com.braroto.features.overview

import android.content.Context
import com.braroto.R
import com.braroto.empresas.cards.presentation.fragment.CardsListFragment
import com.braroto.empresas.financiacion.presentation.fragmet.FinancingListFragment
import com.braroto.empresascuentas.presentation.fragment.AccountListFragment
import com.braroto.features.overview.models.TabModel
import com.braroto.inversiones.presentation.fragment.InvestmentListFragment
import com.elroro.CoreIntegrator

class OverviewTabManager(
        val context: Context){
    /**
     * The ids are spaced 1000 apart and serve only as preference-key suffixes and lookup keys; the
     * private setters mean only this class can change them.
     */
    companion object {
        var ACCOUNT_TAB_ID = 1000
            private set
        var CARD_TAB_ID = 2000
            private set
        var FINANCING_TAB_ID = 3000
            private set
        var INVESTMENT_TAB_ID = 4000
            private set
        /** Preference tag (+ tab id) of the tab's position as the tab-order dialog saved it. */
        private const val TAB_ORDER = "OVERVIEW_TAB_ORDER_"
    }

    val tabs = mutableListOf<TabModel>()

    init {
        tabs.add(
                TabModel(
                        ACCOUNT_TAB_ID,
                        context.getString(R.string.tab_accounts_name),
                        AccountListFragment(),
                        0)
        )
        tabs.add(
                TabModel(
                        CARD_TAB_ID,
                        context.getString(R.string.tab_card_name),
                        CardsListFragment(),
                        1)
        )

        tabs.add(
                TabModel(
                        FINANCING_TAB_ID,
                        context.getString(R.string.tab_financing_name),
                        FinancingListFragment(),
                        2)
        )
        tabs.add(
                TabModel(
                        INVESTMENT_TAB_ID,
                        context.getString(R.string.investments),
                        InvestmentListFragment(),
                        3)
        )
        // A tab with nothing saved keeps its default order. For example, if the card tab stored 0
        // and the accounts tab stored 1, the sort below puts cards first.
        tabs.forEach { it.order = CoreIntegrator.getPreferenceProvider().getInt(TAB_ORDER + it.id, it.order) }
        if (tabs.size > 1)
            // sortBy is stable, so tabs with equal stored orders keep the order in which they were
            // added.
            tabs.sortBy { it.order }
    }

    /**
     * Returns the tab's stored order rather than searching for its index in the list, and -1 for
     * an unknown id. The two agree whenever the stored orders are 0 to 3.
     */
    fun getItemPositionById(id: Int): Int {
        tabs.forEach {
            if (it.id == id)
                return it.order
        }
        return -1
    }

    /** Saves the current list order (as the tab-order dialog left it) for the next overview. */
    fun saveOrder() {
        // Storing the index as order keeps getItemPositionById in step with the list without
        // sorting again.
        tabs.forEachIndexed { position, tab ->
            tab.order = position
            CoreIntegrator.getPreferenceProvider().saveInt(TAB_ORDER + tab.id, position)
        }
    }
}
