/*
 * Data-binding adapters for the contract screen: one puts the initials of a nullable text into a
 * TextView, the other hands a contract list to the RecyclerView's ContractAdapter.
 */
package com.braroto.features.contractselector.presentation.adapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.braroto.features.contractselector.presentation.model.ClientContractVO
import com.elroro.coreutils.extensions.obtainInitials

object ContractBindingAdapter {
    @BindingAdapter("contractInitials")
    @JvmStatic
    fun getInitials(textView: TextView, text: String?) {
        textView.text = text.obtainInitials()
    }

    @BindingAdapter("items")
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<ClientContractVO>?) {
        recyclerView.adapter?.apply {
            // A null list, a missing adapter or an adapter of another type leaves the rows
            // unchanged.
            if (this is ContractAdapter && items != null) {
                addDataSet(items)
            }
        }
    }
}
