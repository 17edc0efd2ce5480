/*
 * Supplies three fixed pages, pending, cancelled and signed operations, each an
 * OperationBoxFragment for one SignedOperationType. The fragments are created once, on first
 * access to the list. Titles are matched to pages by position, so their order must follow
 * createPagerList. Only the visible page is moved to the resumed state.
 */
package com.braroto.abancasign.presentation.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.braroto.braroto_sign.R
import com.braroto.abancasign.domain.model.SignedOperationType
import com.braroto.abancasign.presentation.fragment.OperationBoxFragment

class SignPagerAdapter(var context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Built lazily on the first getCount or getItem call, then reused for the adapter's lifetime.
     */
    private val fragmentList: List<Fragment> by lazy { createPagerList() }

    override fun getCount(): Int  = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getPageTitle(position: Int): String  {
        // The positions must match the order in createPagerList. Any other position falls back to
        // the pending title.
        val titleResource = when(position) {
            0 -> R.string.operation_pending_title
            1 -> R.string.operation_cancel_title
            2 -> R.string.operation_signed_title
            else -> R.string.operation_pending_title
        }

        return context.getString(titleResource)
    }

    private fun createPagerList(): List<OperationBoxFragment> {
        return listOf(
            OperationBoxFragment.instance(SignedOperationType.Pending()),
            OperationBoxFragment.instance(SignedOperationType.Cancelled()),
            OperationBoxFragment.instance(SignedOperationType.Signed())
        )
    }
}
