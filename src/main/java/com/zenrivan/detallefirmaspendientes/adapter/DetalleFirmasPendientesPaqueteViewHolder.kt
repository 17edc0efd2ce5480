/*
 * Holds the one text view of a package row, found once at creation and filled by
 * DetallePaqueteAdapter.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R

class DetalleFirmasPendientesPaqueteViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    var tvDescripcion: TextView? = null

    init {
        tvDescripcion = itemView.findViewById(R.id.tvDescripcion)
    }

}
