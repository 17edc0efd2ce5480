/*
 * Feeds a RecyclerView from a mutable list in which a null entry is a loading row and every other
 * entry is an investment card. The adapter keeps the list it is given, so its changes are visible
 * through the caller's reference. Binding the last position notifies the pagination listener, and
 * new rows are appended with updateList. removeBottomLoading drops a trailing null row, and
 * replaceList swaps the whole content. Clicks on items whose type is not "DEPOSITO" go to the
 * investment listener.
 */
package com.braroto.inversiones.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.braroto.abancainversiones.R
import com.braroto.abancainversiones.databinding.ItemInvestmentBinding
import com.braroto.inversiones.presentation.model.InvestmentVO

/**
 * Adaptador de las inversiones.
 */

class InvestmentAdapter(var investmentList: MutableList<InvestmentVO?>, private val paginationListener: InvestmentsPaginationListener, private val investmentListener: InvestmentsListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        const val TYPE_INVESTMENT = 0
        const val TYPE_LOADING = 1
    }

    override fun getItemCount(): Int {
        return investmentList.size
    }

    override fun getItemViewType(position: Int): Int {

        // A null entry selects the loading layout; for example, [a, b, null] gives types 0, 0, 1.
        return if (investmentList[position] == null) TYPE_LOADING else TYPE_INVESTMENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Para controlar la paginación.

        if (investmentList.size - 1 == position) {
            // Runs every time the final position is bound, so the listener can be called again for
            // the same end of the list.
            paginationListener.onLastItemRendered()
        }

        // Para el resto de items.

        if (holder.itemViewType == TYPE_INVESTMENT) {

            val investmentHolder = holder as InvestmentHolder

            // Only items whose type is not "DEPOSITO" get a click handler.
            if (investmentList[position]?.type != "DEPOSITO") {

                investmentList[position]?.let { investment ->
                    investmentHolder.binding.investmentContainer.setOnClickListener {
                        investmentListener.onInvestmentClicked(investment = investment)
                    }
                }
            } else {
                // Clearing is needed because holders are recycled and could otherwise keep a
                // handler from an earlier clickable item.
                investmentHolder.binding.investmentContainer.setOnClickListener(null)
            }

            investmentHolder.binding.investment = investmentList[position]
            // Applies the new item to the views at once rather than on the next frame.
            investmentHolder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == TYPE_LOADING) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            LoadingHolder(view)
        } else {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_investment, parent, false)
            InvestmentHolder(binding as ItemInvestmentBinding)
        }
    }

    fun removeBottomLoading() {

        val index = investmentList.size - 1

        // On an empty list the index is -1; isNotEmpty is checked first, so the lookup is never
        // reached.
        if (investmentList.isNotEmpty() && investmentList[index] == null) {
            investmentList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun replaceList(list: List<InvestmentVO?>) {

        investmentList.clear()
        investmentList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateList(list: List<InvestmentVO?>) {

        val itemCount = investmentList.size

        investmentList.addAll(list)
        // The inserted range starts at the old size; for example, 10 items plus 5 new ones
        // notifies positions 10 to 14.
        notifyItemRangeInserted(itemCount, list.size)
    }

    inner class LoadingHolder(val item: View) : RecyclerView.ViewHolder(item)

    inner class InvestmentHolder(val binding: ItemInvestmentBinding) : RecyclerView.ViewHolder(binding.root)

    interface InvestmentsListener {

        fun onInvestmentClicked(investment: InvestmentVO)
    }

    interface InvestmentsPaginationListener {

        fun onLastItemRendered()
    }

}
