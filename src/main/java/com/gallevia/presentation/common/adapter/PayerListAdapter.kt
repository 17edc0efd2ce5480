/*
 * Shows PayerVO items in a RecyclerView, binding each row through data binding and passing row
 * taps to the supplied callback. Reassigning payerList does not trigger a refresh in this class.
 */
package com.gallevia.presentation.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gallevia.R
import com.gallevia.databinding.ItemPayerBinding
import com.gallevia.presentation.transfer.model.PayerVO

class PayerListAdapter (var payerList: List<PayerVO>, val onItemSelected: (PayerVO) -> Unit) :
    RecyclerView.Adapter<PayerListAdapter.PayerViewHolder>() {

    override fun getItemCount(): Int {
        return payerList.size
    }

    override fun onBindViewHolder(holder: PayerViewHolder, position: Int) {
        holder.bind(payerList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayerViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_payer, parent, false
        ) as ItemPayerBinding

        return PayerViewHolder(binding)
    }

    inner class PayerViewHolder(val binding: ItemPayerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(payer: PayerVO) {
            binding.apply {
                this.payer = payer
                // Applies the new payer at once, so a recycled row does not show its old data for
                // a frame.
                executePendingBindings()

                // The click target is the layout's currencyContainer view. Setting it on every
                // bind keeps recycled holders reporting their current payer.
                currencyContainer.setOnClickListener{
                    onItemSelected(payer)
                }
            }
        }
    }
}
