/*
 * Supplies the ViewPager tabs, movements first and operations second, each a fragment paired with
 * a title from string resources. The operations tab can be removed and later put back at index 1.
 */
package com.braroto.empresascuentas.presentation.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.presentation.fragment.AccountMovementsFragment
import com.braroto.empresascuentas.presentation.fragment.AccountOperationsFragment

class AccountsPageAdapter(val context: Context, fm: FragmentManager): FragmentPagerAdapter(fm){

    private val fragmentList = arrayListOf<TabFragmentContainer>()

    private data class TabFragmentContainer(val fragment: Fragment, val title: String)

    init {
        fragmentList.add(0, TabFragmentContainer(AccountMovementsFragment(), context.getString(R.string.tab_movement_title)))
        fragmentList.add(1, TabFragmentContainer(AccountOperationsFragment(), context.getString(R.string.tab_operations_title)))
    }

    override fun getCount(): Int{
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment{
        return fragmentList[position].fragment
    }

    /**
     * Returning POSITION_NONE makes the ViewPager treat every page as changed. After
     * notifyDataSetChanged, the pages are rebuilt and a removed tab disappears.
     */
    override fun getItemPosition(`object`: Any): Int{
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence?{
        return fragmentList[position].title
    }

    /**
     * Removes only the first operations fragment found; the break also stops iterating right after
     * the list changes.
     */
    fun removeOperationsTab(){
        for (container in fragmentList) {
            if (container.fragment is AccountOperationsFragment) {
                fragmentList.remove(container)
                break
            }
        }
        notifyDataSetChanged()
    }

    fun restoreOperationsTab(){
        // Runs only while a tab is missing, so a second call adds no duplicate. It adds a new
        // fragment instance rather than the removed one.
        if (fragmentList.size < 2) {
            fragmentList.add(1, TabFragmentContainer(AccountOperationsFragment(), context.getString(
                R.string.tab_operations_title
            )))
            notifyDataSetChanged()
        }
    }

}
