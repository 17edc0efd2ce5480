/*
 * Shows a searchable list of contacts by name and reports a tapped contact through Listener. The
 * source list is fixed at construction, and listFiltered holds the rows actually displayed. The
 * Filter computes matches from the full source list in performFiltering. publishResults then
 * copies them into listFiltered and redraws, so each search starts from every contact rather than
 * from the previous result.
 */
package com.gallevia.presentation.destinatary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallevia.R
import com.gallevia.databinding.FragmentDestinataryListDialogItemBinding
import com.gallevia.domain.destinatary.model.DestinataryContact

/**
 * listFiltered starts as a copy of the source list, so filtering changes the displayed rows
 * without touching destinataryContactList.
 */
class DestinataryContactAdapter(
    private val destinataryContactList: List<DestinataryContact>,
    private val listener: Listener,
    private val listFiltered: MutableList<DestinataryContact> = destinataryContactList.toMutableList()
) : RecyclerView.Adapter<DestinataryContactAdapter.BeneficiaryContactViewHolder>(), Filterable {
    interface Listener {
        fun onBeneficiaryClicked(item: DestinataryContact)
    }


    override fun getItemCount(): Int = listFiltered.size

    /**
     * The click handler captures the contact bound at this position, and that contact is what the
     * listener receives.
     */
    override fun onBindViewHolder(holder: BeneficiaryContactViewHolder, position: Int) {
        val b = listFiltered[position]
        holder.binding.receiverText.text = b.name
        holder.binding.contactRow.setOnClickListener {
            listener.onBeneficiaryClicked(b)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryContactViewHolder {
        val binding: FragmentDestinataryListDialogItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.fragment_destinatary_list_dialog_item,
            parent,
            false
        )
        return BeneficiaryContactViewHolder(binding)
    }

    inner class BeneficiaryContactViewHolder(val binding: FragmentDestinataryListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getFilter(): Filter {
        //TODO: FILTER normalize name to deal with accent
        return object : Filter() {

            /**
             * Matching is a case-insensitive substring test on name, so "an" matches both "Ana"
             * and "Juan". A blank or whitespace-only query returns the full list. A null
             * constraint becomes the text "null" through toString and is matched like any other
             * word.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val searchWord = constraint.toString()
                return if (searchWord.isNotBlank()) {
                    val results = FilterResults()
                    val filteredList = destinataryContactList.filter { it.name.toLowerCase().contains(searchWord.toLowerCase()) }
                    results.values = filteredList
                    results
                } else {
                    val results = FilterResults()
                    results.values = destinataryContactList
                    results
                }
            }

            /**
             * Null results leave the displayed rows as they are. Otherwise the rows are replaced
             * wholesale and every row is redrawn.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                results?.let {
                    listFiltered.clear()
                    listFiltered.addAll(it.values as List<DestinataryContact>)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
