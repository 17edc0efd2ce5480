/*
 * Holds the views of one document row, looked up once when the holder is created. They are the
 * title, the clickable container, and the dash and progress bar that DetalleDocumentosAdapter
 * toggles while a download runs.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R

class DetalleFirmasPendientesDocumentosViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    var tvDescripcion: TextView? = null
    var vContenedor: View? = null
    /**
     * Typed as View because the adapter only changes its visibility.
     */
    var tvGuion: View? = null
    var pbProgreso: ProgressBar? = null

    init {
        tvDescripcion = itemView.findViewById(R.id.tvDescripcion)
        vContenedor = itemView.findViewById(R.id.contenedorDocumento)
        tvGuion = itemView.findViewById(R.id.tvGuion)
        pbProgreso = itemView.findViewById(R.id.loading)
    }

}
