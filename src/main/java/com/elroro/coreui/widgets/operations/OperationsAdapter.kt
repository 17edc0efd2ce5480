/*
 * Shows OperationModel rows through data binding and passes a row's click on to the optional
 * OperationListener. Each bind gives the row its operation and a click handler. That handler calls
 * whatever listener is set when the click happens. updateActions replaces the list contents in
 * place and redraws all rows.
 */
package com.elroro.coreui.widgets.operations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.databinding.ItemOperationBinding

class OperationsAdapter(
    var operations: MutableList<OperationModel> = mutableListOf(),
    var listener: OperationListener?
) :
    RecyclerView.Adapter<OperationsAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemOperationBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The listener is read at click time, so setting it later affects rows already shown; while it
     * is null, clicks do nothing.
     */
    private fun operationHandler(): OperationClickHandler {
        return object : OperationClickHandler {
            override fun onClick(operation: OperationModel) {
                listener?.executeOperation(operation)
            }
        }
    }

    override fun getItemCount(): Int = operations.size

    fun updateActions(newOperations: List<OperationModel>) {
        // The copy comes first so that passing the adapter's own list isn't emptied by clear()
        // before addAll runs.
        val items = newOperations.toList()
        operations.clear()
        operations.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.operation = operations[position]
        holder.binding.handler = operationHandler()
        // This applies the binding at once, so a recycled row doesn't show its old operation until
        // the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_operation, parent, false))
    }

}
