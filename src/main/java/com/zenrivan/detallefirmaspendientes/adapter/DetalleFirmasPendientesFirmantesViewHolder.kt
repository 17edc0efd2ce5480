/*
 * Caches the views of one signer row: name, status text, status icon, avatar and relation. They
 * are looked up once in init, so binding does no search. A field is null when the layout lacks
 * that id, and the adapter's safe calls then skip it.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R

class DetalleFirmasPendientesFirmantesViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    var tvNombreFirmante: TextView? = null
    var tvEstadoFirmante: TextView? = null
    var ivFirmante: ImageView? = null
    var ivEstadoFirmante: ImageView? = null
    var tvParentesco: TextView? = null

    init {
        tvNombreFirmante = itemView.findViewById(R.id.tv_nombre_firmante)
        tvEstadoFirmante = itemView.findViewById(R.id.tv_estado_firmante)
        ivFirmante = itemView.findViewById(R.id.iv_firmante)
        ivEstadoFirmante = itemView.findViewById(R.id.iv_estado_firmante)
        tvParentesco = itemView.findViewById(R.id.tv_parentesco)
    }

}
