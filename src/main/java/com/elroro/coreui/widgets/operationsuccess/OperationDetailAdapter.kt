/*
 * Displays a list of OperationDetailModel rows in a RecyclerView by inflating one data-bound item
 * layout per row and giving each row's model to that binding. The item layout decides how the
 * fields appear.
 */
package com.elroro.coreui.widgets.operationsuccess

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.elroro.R
import com.elroro.databinding.ItemOperationDetailDialogBinding

import java.util.ArrayList

internal class OperationDetailAdapter(private val operationDetailList: ArrayList<OperationDetailModel>)
    : RecyclerView.Adapter<OperationDetailAdapter.ViewHolder>() {

    override fun getItemCount(): Int{
        // Reads the size of the list passed to the constructor, which is stored by reference, so
        // the count follows whatever the owner has put in that list.
        return operationDetailList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item  = operationDetailList[position]
        holder.binding.operationDetail = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding : ItemOperationDetailDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_operation_detail_dialog, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder (val binding: ItemOperationDetailDialogBinding): RecyclerView.ViewHolder(binding.root)

}
