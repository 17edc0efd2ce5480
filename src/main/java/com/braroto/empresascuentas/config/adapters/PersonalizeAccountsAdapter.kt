/*
 * Shows each AccountAliasModel of a list as one data-bound item_personalize_account row in a
 * RecyclerView. onCreateViewHolder inflates the binding and wraps it in a ViewHolder, and
 * onBindViewHolder later hands that holder the model at its position.
 */
package com.braroto.empresascuentas.config.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.config.models.AccountAliasModel

/**
 * Keeps the given list itself, so the row count and the models bound to rows come from whatever
 * that list holds when the RecyclerView asks.
 */
class PersonalizeAccountsAdapter(private val accounts: ArrayList<AccountAliasModel>) :
    RecyclerView.Adapter<PersonalizeAccountsAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.account = accounts[position]
        // The alias becomes the row's accessibility description, so screen readers announce it.
        holder.itemView.contentDescription = accounts[position].alias
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<com.braroto.empresascuentas.databinding.ItemPersonalizeAccountBinding>(
            inflater,
            R.layout.item_personalize_account,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: com.braroto.empresascuentas.databinding.ItemPersonalizeAccountBinding) :
        RecyclerView.ViewHolder(binding.root)
}
