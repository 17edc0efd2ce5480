/*
 * Shows a list of plain strings, one per row, by writing each into the row's description text. The
 * adapter keeps no state and sets no click handling. Every bind comes straight from listado at
 * that position.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R

import java.util.ArrayList

class DetallePaqueteAdapter(val context: Context, val listado: ArrayList<String>?) :
    RecyclerView.Adapter<DetalleFirmasPendientesPaqueteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetalleFirmasPendientesPaqueteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_detalle_firma_pendiente_paquete, parent, false)
        return DetalleFirmasPendientesPaqueteViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows, so onBindViewHolder is never reached with a null
        // list.
        return if (listado != null && listado.size > 0) listado.size else 0
    }

    override fun onBindViewHolder(holder: DetalleFirmasPendientesPaqueteViewHolder, position: Int) {
        // The string is shown exactly as stored, with no formatting.
        holder.tvDescripcion?.text = listado?.get(position)
    }

}
