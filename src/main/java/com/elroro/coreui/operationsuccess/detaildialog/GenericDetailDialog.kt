/*
 * Shows the success details in a dialog whose RecyclerView is filled by GenericDetailAdapter with
 * a vertical LinearLayoutManager. All setup runs in init, so the screen hit is reported when the
 * dialog is constructed, even if it is never shown.
 */
package com.elroro.coreui.operationsuccess.detaildialog

import android.content.Context
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elroro.R
import com.elroro.coreutils.CoreUtils

class GenericDetailDialog(context: Context, private val details: List<SuccessDetail>) :
    AppCompatDialog(context, R.style.Braroto_NoActionBar) {
    private val llManager: LinearLayoutManager = LinearLayoutManager(context)
    private var adapter: GenericDetailAdapter? = null

    init {
        // This must run first, because the lookups below search this layout, and !! throws if an
        // id is missing.
        setContentView(R.layout.dialog_operation_detail)
        CoreUtils.analytics().registerScreenHit("PaymentSuccessDetail")
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener { dismiss() }
        setRecyclerView()
    }

    private fun setRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rvOperationDetails)!!
        recyclerView.layoutManager = llManager
        adapter = GenericDetailAdapter(details)
        recyclerView.adapter = adapter
    }
}
