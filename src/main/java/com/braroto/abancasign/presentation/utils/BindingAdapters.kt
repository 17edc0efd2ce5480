/*
 * Lets layouts bind a RecyclerView's adapter through the signAdapter and operationsAdapter
 * attributes, each installing a fresh vertical LinearLayoutManager before setting the adapter,
 * which may be null.
 */
package com.braroto.abancasign.presentation.utils

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braroto.abancasign.presentation.adapter.ExpressionDataAdapter
import com.braroto.abancasign.presentation.adapter.OperationsAdapter

@BindingAdapter("signAdapter")
fun RecyclerView.setSignAdapter(adapter: ExpressionDataAdapter?) {
    // A new layout manager is set on every binding, replacing any existing one.
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

@BindingAdapter("operationsAdapter")
fun RecyclerView.setUnsignedOperationsAdapter(adapter: OperationsAdapter?) {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}
