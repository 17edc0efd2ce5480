/*
 * Feeds a pager two tabs, movements and operations, each built in init with its fragment and
 * string title. removeOperationsTab and restoreOperationsTab edit fragmentList and then call
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the pager treats every
 * existing page as gone and rebuilds its pages from the edited list.
 */
package com.braroto.features.cards.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.presentation.fragment.CardMovementsFragment
import com.braroto.empresas.cards.presentation.fragment.CardOperationsFragment

class CardsPageAdapter(val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private data class TabFragmentContainer(val fragment: Fragment, val title: String)

    /**
     * The order of this list is the tab order.
     */
    private val fragmentList = ArrayList<TabFragmentContainer>()

    init {
        fragmentList.add(
            0,
            TabFragmentContainer(
                fragment = CardMovementsFragment(),
                title = context.getString(R.string.tab_movement_title)
            )
        )

        fragmentList.add(
            1,
            TabFragmentContainer(
                fragment = CardOperationsFragment(),
                title = context.getString(R.string.tab_operations_title)
            )
        )
    }

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position].fragment

    override fun getPageTitle(position: Int): CharSequence? = fragmentList[position].title

    /**
     * Removes only the first CardOperationsFragment entry, and the break stops iterating right
     * after the list changes. It still notifies when nothing was removed.
     */
    fun removeOperationsTab() {
        for (container in fragmentList) {
            if (container.fragment is CardOperationsFragment) {
                fragmentList.remove(container)
                break
            }
        }

        notifyDataSetChanged()
    }

    fun restoreOperationsTab() {
        // A size under 2 stands for the operations tab being absent, so repeated calls add it only
        // once; a fresh fragment goes back at index 1, after movements.
        if (fragmentList.size < 2) {
            fragmentList.add(
                1,
                TabFragmentContainer(
                    fragment = CardOperationsFragment(),
                    title = context.getString(R.string.tab_operations_title)
                )
            )

            notifyDataSetChanged()
        }
    }

    override fun getItemPosition(i: Any): Int = POSITION_NONE
}
