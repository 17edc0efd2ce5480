/*
 * Shows a fixed list of success details in a RecyclerView, one row per entry. onCreateViewHolder
 * inflates a row, the ViewHolder looks up its four views once, and onBindViewHolder fills those
 * cached views from the detail at each position.
 */
package com.elroro.coreui.operationsuccess.detaildialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elroro.R

class GenericDetailAdapter(private val details: List<SuccessDetail>) :
    RecyclerView.Adapter<GenericDetailAdapter.ViewHolder>() {
    override fun getItemCount(): Int = details.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val detail = details[position]
        // Rows are recycled, so a detail with no icon must clear the image, or the previous row's
        // icon would stay visible.
        detail.iconResource?.let { holder.ivDetailIcon.setImageResource(it) } ?: holder.ivDetailIcon.setImageDrawable(null)
        holder.tvDetailTitle.text = detail.title
        holder.tvDetailValue.text = detail.value
        // GONE rather than INVISIBLE, so rows without a separator take no space for it.
        holder.vDetailSeparator.visibility = if (detail.line) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.success_detail_row_item, parent, false),
        )

    inner class ViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        var ivDetailIcon: ImageView = v.findViewById(R.id.ivDetailIcon)
        var tvDetailTitle: TextView = v.findViewById(R.id.tvDetailTitle)
        var tvDetailValue: TextView = v.findViewById(R.id.tvDetailValue)
        var vDetailSeparator: View = v.findViewById(R.id.vDetailSeparator)
    }
}
