/*
 * Shows financings in a RecyclerView in which null entries are drawn as a loading row rather than
 * a financing item. updateList either appends rows with a range-insert notification when isUpdate
 * is set, or replaces every row with a full refresh. removeBottomLoading drops a trailing null
 * row. Binding the last position calls the handler's onLastItemRendered. The adapter keeps and
 * changes the very list it was given.
 */
package com.braroto.empresas.financiacion.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.braroto.empresas.financiacion.R
import com.braroto.empresas.financiacion.databinding.ItemFinancingBinding
import com.braroto.empresas.financiacion.presentation.model.FinancingVO
import com.braroto.empresas.financiacion.presentation.model.wrappers.FinancingWrapperVO

class FinancingAdapter constructor(
    private var financingList: MutableList<FinancingVO?>,
    val handler: OnEventHandler
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnEventHandler{
        fun onLastItemRendered()
    }

    inner class FinancingHolder(val binding: ItemFinancingBinding) : RecyclerView.ViewHolder(binding.root)

    inner class LoadingHolder (item: View) : RecyclerView.ViewHolder(item)

    private fun replaceList(list: List<FinancingVO?>){
        /**
         * The list is cleared in place, so it stays the same object that was passed to the
         * constructor.
         */
        financingList.clear()
        financingList.addAll(list)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return financingList.size
    }

    // A null entry stands for the loading footer
    override fun getItemViewType(position: Int): Int {
        return if(financingList[position] == null) TYPE_LOADING else TYPE_FINANCING
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This runs on every bind of the last position, including rebinds and a trailing loading
        // row, so the handler may be called more than once for the same content.
        if(financingList.size -1 == position)
            handler.onLastItemRendered()
        if(holder is FinancingHolder){
            holder.binding.financing = financingList[position]
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        // The loading type gets the plain item_loading layout with no binding; any other type gets
        // a data-bound financing item.
        if(viewType == TYPE_LOADING){
            val linearLayout = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            holder =  LoadingHolder(linearLayout)
        }else{
            val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_financing,
                parent,
                false) as ItemFinancingBinding
            holder = FinancingHolder(binding)
        }
        return holder
    }

    fun removeBottomLoading(){
        val lastPosition: Int =  financingList.size - 1
        // The emptiness check runs first so that index -1 is never read; only a trailing null is
        // removed, for example size 11 with null at index 10 becomes size 10.
        if(!financingList.isEmpty() && financingList[lastPosition] == null) {
            financingList.removeAt(lastPosition)
            notifyItemRemoved(lastPosition)
        }
    }

    fun updateList(financingWrapperVO: FinancingWrapperVO){
        // When isUpdate is true the rows are appended after the current ones; when it is false
        // they replace them.
        if(financingWrapperVO.isUpdate)
            updateList(financingWrapperVO.financingVOList)
        else
            replaceList(financingWrapperVO.financingVOList)
    }

    private fun updateList(list: List<FinancingVO?>){
        // For example, 10 existing rows plus 5 new ones gives an insert notification for positions
        // 10 to 14.
        val positionStart = financingList.size
        financingList.addAll(list)
        notifyItemRangeInserted(positionStart, list.size)
    }

    companion object{
        private const val TYPE_FINANCING = 0
        private const val TYPE_LOADING = 1
    }

}
