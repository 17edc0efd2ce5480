/*
 * Lists the scopes of an app-to-app request in a RecyclerView, with one row per scope, and each
 * row's text view shows only the scope description.
 */
package com.braroto.app2app.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braroto.app2app.databinding.AdapterApp2appBinding
import com.braroto.app2app.vo.App2AppInfoScope

class App2AppAdapter(private val scopesList: List<App2AppInfoScope>) :
    RecyclerView.Adapter<App2AppAdapter.ViewHolder>() {

    override fun getItemCount() = scopesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterApp2appBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the description is bound here, so the scope id is not shown, unlike in the debug
        // log of App2AppActivityAction.
        holder.mainText.text = scopesList[position].description
    }

    inner class ViewHolder(bind: AdapterApp2appBinding): RecyclerView.ViewHolder(bind.root) {
        val mainText: TextView = bind.txtItem
    }
}
