/*
 * Shows Currency items in a RecyclerView, binding each row through data binding and passing taps
 * to the supplied callback. Reassigning currencyList does not trigger a refresh in this class.
 */
package com.gallevia.presentation.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gallevia.R
import com.gallevia.databinding.ItemCurrencyBinding
import com.gallevia.domain.common.model.Currency

class CurrencyListAdapter (var currencyList: List<Currency>, val onItemSelected: (Currency) -> Unit) :
    RecyclerView.Adapter<CurrencyListAdapter.CurrencyViewHolder>() {

    override fun getItemCount(): Int {
        return currencyList.size
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        holder.bind(currencyList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_currency, parent, false
        ) as ItemCurrencyBinding

        return CurrencyViewHolder(binding)
    }

    inner class CurrencyViewHolder(val binding: ItemCurrencyBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(currency: Currency) {
            binding.apply {
                this.currency = currency
                // Applies the new currency at once, so a recycled row does not show its old data
                // for a frame.
                executePendingBindings()

                // The listener is set again on each bind, so a recycled holder reports its current
                // item, not an earlier one.
                currencyContainer.setOnClickListener{
                    onItemSelected(currency)
                }
            }
        }
    }
}
