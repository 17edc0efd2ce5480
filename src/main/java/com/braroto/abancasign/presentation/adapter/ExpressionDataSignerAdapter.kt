/*
 * Adapter for the nested signer list inside each expression row, binding one SignerVO per
 * ItemExpressionDataSignerBinding row. The list is fixed at construction, so its size is the item
 * count and positions index it directly.
 */
package com.braroto.abancasign.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.braroto.braroto_sign.databinding.ItemExpressionDataSignerBinding
import com.braroto.abancasign.presentation.model.SignerVO

class ExpressionDataSignerAdapter(
    private val signerList: List<SignerVO>
) :
    RecyclerView.Adapter<ExpressionDataSignerAdapter.SignerHolder>() {

    inner class SignerHolder(val binding: ItemExpressionDataSignerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the signer variable and runs pending bindings immediately, so the row shows this
         * signer before it is laid out.
         */
        fun bind(signer: SignerVO) {
            binding.apply {
                this.signer = signer
                executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int {
        return signerList.size
    }

    override fun onBindViewHolder(holder: ExpressionDataSignerAdapter.SignerHolder, position: Int) {
        holder.bind(signerList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpressionDataSignerAdapter.SignerHolder {
        // The row is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches rows itself.
        return SignerHolder(
            ItemExpressionDataSignerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

}
