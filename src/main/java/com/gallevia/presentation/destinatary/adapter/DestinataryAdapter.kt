/*
 * Shows a RecyclerView list of DestinataryVO rows that the user can tick for deletion.
 * addBeneficiaries replaces the whole list, and each row's checkbox writes straight into its
 * item's checked flag. getBeneficiariesForDeletion collects the ticked items, and deleteItems then
 * removes them with per-row removal animations.
 */
package com.gallevia.presentation.destinatary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gallevia.R
import com.gallevia.databinding.FragmentDestinataryListItemEditableBinding
import com.gallevia.presentation.destinatary.model.DestinataryVO

class DestinataryAdapter(
    private val beneficiariesList: MutableList<DestinataryVO> = mutableListOf()
) : RecyclerView.Adapter<DestinataryAdapter.BeneficiaryViewHolder>() {

    /**
     * A null argument leaves the current rows untouched. A non-null one replaces everything and
     * redraws all rows, so an empty list clears the screen.
     */
    fun addBeneficiaries(list: List<DestinataryVO>?) {
        if (list != null) {
            beneficiariesList.clear()
            beneficiariesList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Each item is removed and notified at once, so every position refers to the list after the
     * earlier removals. For example, deleting old positions 1 and 3 of five notifies 1, then 2.
     * indexOf uses equals, so among equal entries the first one goes.
     */
    fun deleteItems(beneficiaresToDelete: List<DestinataryVO>) {
        for (beneficiaryVO in beneficiaresToDelete) {
            val position = beneficiariesList.indexOf(beneficiaryVO)
            beneficiariesList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Returns a new list of ticked items in display order and leaves the adapter's own list
     * unchanged.
     */
    fun getBeneficiariesForDeletion() = mutableListOf<DestinataryVO>().apply {
        beneficiariesList.forEach { beneficiaryVO ->
            if (beneficiaryVO.checked) {
                this.add(beneficiaryVO)
            }
        }
    }

    override fun getItemCount(): Int = beneficiariesList.size

    /**
     * The view type is the item's type value, yet onCreateViewHolder inflates the same layout for
     * every type.
     */
    override fun getItemViewType(position: Int): Int {
        with(beneficiariesList[position]) {
            return type
        }
    }

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        holder.bind(beneficiariesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val binding: FragmentDestinataryListItemEditableBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.fragment_destinatary_list_item_editable,
            parent,
            false
        )
        return BeneficiaryViewHolder(binding)
    }

    inner class BeneficiaryViewHolder(val binding: FragmentDestinataryListItemEditableBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener captures the item now shown, so toggling the checkbox updates that item.
         * executePendingBindings applies the binding immediately rather than on the next frame.
         */
        fun bind(destinataryVO: DestinataryVO) {
            binding.beneficiary = destinataryVO
            binding.beneficiaryCheckDelete.setOnCheckedChangeListener { _, isChecked ->
                destinataryVO.checked = isChecked
            }
            binding.executePendingBindings()
        }
    }

}
