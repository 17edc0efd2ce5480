/*
 * Shows a paged list of operations in a RecyclerView, picking one of three row layouts per entry:
 * signed-style operations, pending operations, or a loading row for null entries. Callers append
 * pages with addUnsignedOperation, drop the trailing null placeholder with removeBottomLoading,
 * and reset with clearOperations. Each of these notifies the RecyclerView. Binding the final
 * position calls back to the listener so the caller can request the next page.
 */
package com.braroto.abancasign.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.braroto.braroto_sign.R
import com.braroto.braroto_sign.databinding.ItemOperationBoxBinding
import com.braroto.braroto_sign.databinding.ItemPendingOperationBoxBinding
import com.braroto.abancasign.presentation.model.BaseOperationVO
import com.braroto.abancasign.presentation.model.OperationVO
import com.braroto.abancasign.presentation.model.PendingOperationVO

class OperationsAdapter(private var onOperationListener: OperationListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row type codes. A null entry, or anything that is neither an OperationVO nor a
     * PendingOperationVO, gets type 0 and shows the loading layout.
     */
    private var VIEW_TYPE_LOADING = 0
    private val VIEW_TYPE_PENDING = 1
    private val VIEW_TYPE_NORMAL = 2
    /**
     * Null entries act as the loading footer placeholder.
     */
    var operationList: MutableList<BaseOperationVO?> = mutableListOf()

    /**
     * The type comes from the entry's runtime class. For example, [OperationVO,
     * PendingOperationVO, null] maps to types 2, 1, 0.
     */
    override fun getItemViewType(position: Int): Int {
        val operation: BaseOperationVO? = operationList[position]
        return when {
            operation is OperationVO -> VIEW_TYPE_NORMAL
            operation is PendingOperationVO -> VIEW_TYPE_PENDING
            else -> VIEW_TYPE_LOADING
        }
    }

    override fun getItemCount(): Int = operationList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This fires each time the last position is bound, including when that row is the null
        // loading placeholder or is rebound after scrolling. The listener can therefore receive it
        // more than once for the same list.
        if (operationList.size - 1 == position)
            onOperationListener.onLastItemRendered()
        when (holder) {
            is OperationViewHolder -> {
                // Null entries are skipped. The cast holds because the holder type was chosen from
                // the same entry's class in getItemViewType.
                operationList[position]?.let { operation ->
                    with(holder.binding) {
                        setOperation(operation as OperationVO)
                        setListener(onOperationListener)
                        executePendingBindings()
                    }
                }
            }
            is PendingOperationViewHolder -> {
                operationList[position]?.let { operation ->
                    with(holder.binding) {
                        setOperation(operation as PendingOperationVO)
                        setListener(onOperationListener)
                        executePendingBindings()
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The loading row is inflated without data binding, and onBindViewHolder leaves it
            // untouched.
            VIEW_TYPE_LOADING -> LoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false))
            VIEW_TYPE_PENDING -> {
                PendingOperationViewHolder(DataBindingUtil.inflate<ItemPendingOperationBoxBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_pending_operation_box,
                        parent,
                        false
                ))
            }
            else -> {
                // The else branch covers VIEW_TYPE_NORMAL.
                OperationViewHolder(DataBindingUtil.inflate<ItemOperationBoxBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_operation_box,
                        parent,
                        false
                ))
            }
        }
    }

    /**
     * Appends after the current end and announces only the new range. For example, with 10 rows,
     * adding 5 reports an insertion at index 10 with count 5. Null entries in the argument become
     * loading rows.
     */
    fun addUnsignedOperation(operationList: List<BaseOperationVO?>) {
        val lastSize = this.operationList.size
        this.operationList.addAll(operationList)
        notifyItemRangeInserted(lastSize, operationList.size)
    }

    fun removeBottomLoading() {
        // This is -1 on an empty list, but the isEmpty check short-circuits before it is used as
        // an index.
        val position = operationList.size - 1
        // Removes the last row only when it is the null placeholder, so a list ending in a real
        // operation is left unchanged.
        if (!operationList.isEmpty() && operationList[position] == null) {
            operationList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clearOperations() {
        operationList.clear()
        // A full refresh, since every row is gone.
        notifyDataSetChanged()
    }

    inner class OperationViewHolder(val binding: ItemOperationBoxBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PendingOperationViewHolder(val binding: ItemPendingOperationBoxBinding) : RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The adapter calls onLastItemRendered itself, while the listener is also handed to each bound
     * item layout through setListener.
     */
    interface OperationListener {
        fun onSignButtonClicked(operation: BaseOperationVO)
        fun onCancelButtonClicked(operation: BaseOperationVO)
        fun onOperationClicked(operation: BaseOperationVO)
        fun onLastItemRendered()
    }
}
