/*
 * Supplies ViewPager pages from its own OverviewTabManager, so pages follow the saved tab order.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible fragment reach the resumed state.
 */
package com.braroto.features.overview.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.braroto.features.overview.OverviewTabManager

class OverviewPagerAdapter(
        context: Context,
        fm: FragmentManager)
    : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val tabManager = OverviewTabManager(context)

    override fun getCount(): Int {
        return tabManager.tabs.size
    }

    override fun getItem(position: Int): Fragment {
        return tabManager.tabs[position].fragment
    }

    /**
     * The returned order matches the page index when stored orders are 0 to 3, as saveOrder writes
     * them.
     */
    fun getItemPositionById(id: Int): Int {
        return tabManager.getItemPositionById(id)
    }

    fun getPageId(position: Int): Int {
        return tabManager.tabs[position].id
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabManager.tabs[position].name
    }
}
