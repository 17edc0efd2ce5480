/*
 * Shows client contracts in a RecyclerView and narrows them by a text query. addDataSet replaces
 * the whole backing list and updateFilter swaps the query; both redraw every row. Both the row
 * count and each bind read a freshly filtered copy of the list, so positions line up as long as
 * neither the list nor the query changes in between. A row click marks that contract as loading
 * and hands it to the listener.
 */
package com.braroto.features.contractselector.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.braroto.R
import com.braroto.databinding.ItemContractBinding
import com.braroto.features.contractselector.presentation.model.ClientContractVO

class ContractAdapter(
    val listener: EventHandler
) : RecyclerView.Adapter<ContractAdapter.ViewHolder>() {

    /**
     * Full unfiltered set; only addDataSet changes it, and the filter never removes anything from
     * it.
     */
    private val items = arrayListOf<ClientContractVO>()
    /**
     * With the starting empty query every item shows, since contains("") is true.
     */
    private var _filter: String = ""

    interface EventHandler {
        fun onItemSelected(item: ClientContractVO)
    }

    /**
     * Clearing first makes a repeated call replace the rows rather than append them.
     */
    fun addDataSet(dataSet: List<ClientContractVO>) {
        items.clear()
        items.addAll(dataSet)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Recomputed on each call from items and _filter.
        return filteredList().size
    }

    fun updateFilter(filter: String) {
        _filter = filter
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes the filtered list, not items; with query "ab" over [Bay, Cabin],
        // position 0 is Cabin.
        holder.bind(filteredList()[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemContractBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    // Contracts without a denomination are always shown; the rest match the filter ignoring case
    private fun filteredList(): MutableList<ClientContractVO> {
        return items.filter {
            // Example: query "ab" keeps "Cabin" and "ABC" but drops "Bay".
            it.contractDenomination.isBlank() || it.contractDenomination.contains(_filter, true)
        }.toMutableList()
    }

    class ViewHolder(val binding: ItemContractBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(clientContract: ClientContractVO, listener: EventHandler) {
            binding.contract = clientContract
            with(binding.root) {
                findViewById<ConstraintLayout>(R.id.contractItem).setOnClickListener {
                    // Holds a View visibility constant; invalidateAll redraws the row as loading
                    // before the listener runs.
                    clientContract.isLoading = View.VISIBLE
                    binding.invalidateAll()
                    listener.onItemSelected(clientContract)
                }
            }
            // Each bind resets the flag, so a rebound row starts out not loading.
            clientContract.isLoading = View.GONE
            binding.executePendingBindings()
        }
    }
}
