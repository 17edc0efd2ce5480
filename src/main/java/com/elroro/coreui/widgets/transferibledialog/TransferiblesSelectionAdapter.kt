/*
 * Binds each Transferible to a data-bound row and reports the tapped item to the given selection
 * listener.
 */
package com.elroro.coreui.widgets.transferibledialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.core.models.Transferible
import com.elroro.databinding.ItemTransferibleListSelectorBinding

/**
 * List Adapter for display [Transferible] objects
 */
class TransferiblesSelectionAdapter(val transferiblesList: ArrayList<Transferible>, val selectionListener: TransferiblesSelectionListener): RecyclerView.Adapter<TransferiblesSelectionAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return transferiblesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is read by position, so it must still hold that index when the row is bound.
        holder.binding.transferible = transferiblesList[position]

        holder.itemView.setOnClickListener {
            // The click reports the item at the position this row was bound with.
            selectionListener.select(transferiblesList[position])
        }

        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show old data.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val binding: ItemTransferibleListSelectorBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_transferible_list_selector, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemTransferibleListSelectorBinding) : RecyclerView.ViewHolder(binding.root)
}
