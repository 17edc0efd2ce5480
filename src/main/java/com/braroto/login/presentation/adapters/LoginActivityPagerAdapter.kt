/*
 * Builds the fixed page list for the login pager once, at construction. The list holds a
 * fingerprint or PIN page first, then an optional token page, then an optional offices map page.
 * The map fragment is kept on the hosting LoginActivity and reused by later adapters; a host of
 * any other type gets no map page. Count and lookup read straight from that list. Every item
 * reports POSITION_NONE, so the pager rebuilds its pages on each notifyDataSetChanged.
 */
package com.braroto.login.presentation.adapters

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.fragments.LoginFingerprintFragment
import com.braroto.login.presentation.fragments.LoginPinFragment
import com.braroto.login.presentation.fragments.OfficesMapFragment
import com.braroto.login.presentation.fragments.TokenGeneratorFragment

class LoginActivityPagerAdapter(fm: FragmentManager, fingerprintLogin: Boolean?,
                                activity: Activity,
                                val hasToken: Boolean,
                                val hasOfficeMap: Boolean) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val mFragmentList = arrayListOf<Fragment>()
    /**
     * A null fingerprintLogin counts as false; changing this field later does not alter the list
     * that is already built.
     */
    var fingerprint = false

    init {
        fingerprint = fingerprintLogin ?: false
        addFragments(activity)
    }

    private fun addFragments(activity: Activity) {

        if (fingerprint) {
            mFragmentList.add(LoginFingerprintFragment())
        } else {
            mFragmentList.add(LoginPinFragment())
        }
        if (hasToken) {
            mFragmentList.add(TokenGeneratorFragment())
        }

        if (hasOfficeMap) {
            if (activity is LoginActivity) {
                // Reusing the activity's instance keeps a single map fragment when the adapter is
                // created again.
                if (activity.mapFragment == null) {
                    activity.mapFragment = OfficesMapFragment.newInstance()
                }
                activity.mapFragment?.let { mFragmentList.add(it) }
            }
        }
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 is always the login page; for example, with hasToken false and hasOfficeMap
        // true, the map is at position 1.
        return mFragmentList[position]
    }

    override fun getItemPosition(thing: Any): Int {
        return POSITION_NONE
    }
}
