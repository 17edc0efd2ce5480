/*
 * Lists the signers of an operation, but always renders the row at the last position as a
 * further-info row, whose binding gets the click listener. Every earlier position is bound to its
 * SignerVO. The row type is decided purely by position, with no extra item added for the footer.
 */
package com.braroto.abancasign.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.braroto.braroto_sign.R
import com.braroto.braroto_sign.databinding.ItemFurtherInfoBinding
import com.braroto.braroto_sign.databinding.ItemSignerBinding
import com.braroto.abancasign.presentation.model.SignerVO

/**
 * The signers list defaults to empty, which produces no rows at all, not even the further-info
 * row.
 */
class SignersAdapter(private var signers: List<SignerVO> = mutableListOf(), private val listener: OnDataExpressionClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Other rows use the default type from super.getItemViewType, which is 0 and so differs from
     * this value.
     */
    val LAST_ITEM_TYPE = 1

    override fun getItemCount(): Int {
        return signers.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 3 signers, positions 0 and 1 show signers and position 2 shows further
        // info. The signer at the last index is therefore never drawn as a signer row.
        return if (position == signers.size - 1) {
            LAST_ITEM_TYPE
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SignerViewHolder -> {
                holder.binding.apply {
                    setSigner(signers[position])
                    executePendingBindings()
                }
            }

            is FurtherInfoViewHolder ->
                holder.binding.apply {
                    // The qualified this is needed because inside apply, listener resolves to the
                    // binding's own property.
                    listener = this@SignersAdapter.listener
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LAST_ITEM_TYPE) {
            FurtherInfoViewHolder(
                DataBindingUtil.inflate<ItemFurtherInfoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_further_info,
                    parent,
                    false
                )
            )
        } else {
            // Any view type other than LAST_ITEM_TYPE inflates a signer row.
            SignerViewHolder(
                DataBindingUtil.inflate<ItemSignerBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_signer,
                    parent,
                    false
                )
            )
        }
    }

    inner class SignerViewHolder(val binding: ItemSignerBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FurtherInfoViewHolder(val binding: ItemFurtherInfoBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Implemented by the caller and handed to the further-info row's binding.
     */
    interface OnDataExpressionClickListener {
        fun onDataExpressionClickedListener()
    }
}
