/*
 * Serves a fixed number of install-info pages to a FragmentPagerAdapter. All fragments are created
 * up front in init and returned by position.
 */
package com.braroto.features.infoinstallation.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.braroto.features.infoinstallation.ui.InstallationInfoFragment

class InstallationFragmentAdapter(fragmentManager: FragmentManager, val size: Int) : FragmentPagerAdapter(fragmentManager) {

    var fragmentList: MutableList<InstallationInfoFragment> = mutableListOf()

    init {
        // A negative size leaves the list empty.
        if (size >= 0) {
            for (i in 0..size) {
                // Each fragment is given its own index, which is the position getItem returns it
                // for.
                fragmentList.add(InstallationInfoFragment.newInstance(i))
            }
        }
    }

    override fun getCount(): Int = size

    override fun getItem(position: Int): InstallationInfoFragment = fragmentList[position]
}
