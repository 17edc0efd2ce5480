/*
 * Supplies the pages of a tabbed pager: a movements fragment at index 0 and an operations fragment
 * at index 1, each paired with a title string. The tab list is mutable, so the operations tab can
 * be removed and later put back, with the pager notified after each change.
 */
package com.braroto.empresas.cards.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.presentation.fragment.CardMovementsFragment
import com.braroto.empresas.cards.presentation.fragment.CardOperationsFragment

import java.util.ArrayList

class CardsDetailPageAdapter(val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    private val fragmentList: MutableList<TabFragmentContainer>

    init {
        fragmentList = ArrayList()

        CardMovementsFragment().let {
            fragmentList.add(0,
                TabFragmentContainer(it, context.getString(R.string.tab_movement_title)))
        }

        CardOperationsFragment().let {
            fragmentList.add(1,
                TabFragmentContainer(it, context.getString(R.string.tab_operations_title)))
        }
    }

    override fun getCount() = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position].fragment

    override fun getPageTitle(position: Int): CharSequence? = fragmentList[position].title

    fun removeOperationsTab() {
        for (container in fragmentList) {
            if (container.fragment is CardOperationsFragment) {
                // The loop stops right after the removal because continuing to iterate a list that
                // was just modified would throw ConcurrentModificationException.
                fragmentList.remove(container)
                break
            }
        }
        notifyDataSetChanged()
    }

    fun restoreOperationsTab() {
        // A size below 2 means only the movements tab is left, so a new operations fragment goes
        // back at index 1; when both tabs exist, this does nothing.
        if (fragmentList.size < 2) {
            fragmentList.add(1,
                TabFragmentContainer(CardOperationsFragment(),
                    context.getString(R.string.tab_operations_title)))
            notifyDataSetChanged()
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // Treating every page as changed makes notifyDataSetChanged rebuild all pages, so a
        // removed or restored tab is actually reflected instead of the cached fragment being kept.
        return POSITION_NONE
    }

    private data class TabFragmentContainer(
        val fragment: Fragment,
        val title: String,
    )

}
