/*
 * Shows a list of ExpressionDataVO entries, each in its own row holding a nested vertical list of
 * that entry's signers. The list is fixed at construction. The adapter inflates
 * ItemExpressionDataBinding rows and binds entries to them by position.
 */
package com.braroto.abancasign.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braroto.braroto_sign.databinding.ItemExpressionDataBinding
import com.braroto.abancasign.presentation.model.ExpressionDataVO

class ExpressionDataAdapter(
    private val expressionDataList: List<ExpressionDataVO>
) :
    RecyclerView.Adapter<ExpressionDataAdapter.DialogInformationSignHolder>() {

    inner class DialogInformationSignHolder(val binding: ItemExpressionDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * executePendingBindings applies the new entry immediately rather than on the next frame,
         * so a recycled row is updated before layout. Every bind creates a fresh layout manager
         * and ExpressionDataSignerAdapter for the nested list.
         */
        fun bind(expressionData: ExpressionDataVO) {
            binding.apply {
                this.expressionData = expressionData
                executePendingBindings()

                signerList.layoutManager = LinearLayoutManager(root.context)
                signerList.adapter = ExpressionDataSignerAdapter(expressionData.signers)
            }
        }
    }

    override fun getItemCount(): Int {
        return expressionDataList.size
    }

    override fun onBindViewHolder(holder: DialogInformationSignHolder, position: Int) {
        holder.bind(expressionDataList[position])
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogInformationSignHolder {
        return DialogInformationSignHolder(
            ItemExpressionDataBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }
}
