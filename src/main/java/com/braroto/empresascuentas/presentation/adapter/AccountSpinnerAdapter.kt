/*
 * Feeds a spinner of AccountVO items from a nullable list. getView binds the closed spinner with
 * the detail layout, while getDropDownView binds each drop-down row with a second layout and shows
 * a header only on the first row. Both store a holder in the inflated view's tag, so a recycled
 * view is cast back instead of being inflated again. A null list makes the item methods throw
 * NullPointerException, and so does inflating with a null parent.
 */
package com.braroto.empresascuentas.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.databinding.ItemAccountSpinnerBinding
import com.braroto.empresascuentas.databinding.ItemAccountSpinnerDetailBinding
import com.braroto.empresascuentas.presentation.model.AccountVO

class AccountSpinnerAdapter(val context: Context, private val list: List<AccountVO>?) :
    BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        return list?.size ?: throw NullPointerException()
    }

    override fun getItem(position: Int): AccountVO {
        return list?.get(position) ?: throw NullPointerException()
    }

    override fun getItemId(position: Int): Long {
        // Ids come from AccountVO.hashCode, so two accounts with the same hash share an id.
        return list?.get(position)?.hashCode()?.toLong() ?: throw NullPointerException()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row must be one this method inflated, because its tag is cast to
        // AccountSpinnerViewHolder; a view carrying another tag would throw ClassCastException.
        val viewHolder = if (convertView == null) {
            if (parent != null) {
                val binding = DataBindingUtil.inflate<ItemAccountSpinnerBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_account_spinner,
                    parent,
                    false
                )
                AccountSpinnerViewHolder(binding).apply { view.tag = this }
            } else {
                throw NullPointerException()
            }
        } else {
            convertView.tag as AccountSpinnerViewHolder
        }

        viewHolder.binding.account = list?.get(position)

        // Only the first drop-down row shows the header. The else branch resets it because a
        // recycled first row may come back at another position.
        if (position == 0) {
            viewHolder.view.findViewById<TextView>(R.id.tvHeader).visibility = View.VISIBLE
        } else {
            viewHolder.view.findViewById<TextView>(R.id.tvHeader).visibility = View.GONE
        }

        return viewHolder.view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder = if (convertView == null) {
            createView(parent)
        } else {
            convertView.tag as AccountSpinnerDetailViewHolder
        }

        viewHolder.binding.account = list?.get(position)

        return viewHolder.view
    }


    /**
     * Inflates with the parent's context and attachToRoot false, so the spinner adds the view
     * itself. The holder is stored as the tag that getView casts back on reuse.
     */
    private fun createView(parent: ViewGroup?): AccountSpinnerDetailViewHolder {
        if (parent != null) {
            val binding = DataBindingUtil.inflate<ItemAccountSpinnerDetailBinding>(
                LayoutInflater.from(parent.context), R.layout.item_account_spinner_detail, parent, false
            )
            return AccountSpinnerDetailViewHolder(binding).apply { view.tag = this }
        }
            throw NullPointerException()
    }



    inner class AccountSpinnerViewHolder(val binding: ItemAccountSpinnerBinding) {
        val view: View = binding.root
    }

    inner class AccountSpinnerDetailViewHolder(val binding: ItemAccountSpinnerDetailBinding) {
        val view: View = binding.root
    }

}
