/*
 * Holds the views of one item_subidagenerica_imagenes row, looked up once when the holder is
 * created, so the adapter can switch their visibility and text on each bind.
 */
package com.zenrivan.subidagenerica.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R

class SubidaGenerica_Multiple_ImagenesViewHolder (view: View): RecyclerView.ViewHolder(view) {

    /**
     * The adapter shows either imagen or imagenPDF, never both.
     */
    var imagen: ImageView =  view.findViewById(R.id.iv_imagen_subida_generica)
    var imagenPDF: ImageView =  view.findViewById(R.id.iv_imagen_pdf)
    var loading: ProgressBar =  view.findViewById(R.id.loading)
    /**
     * clImagenes and clNombreArchivo are likewise shown one at a time.
     */
    var clImagenes: ConstraintLayout = view.findViewById(R.id.cl_numero_imagenes)
    var numeroImagenes: TextView = view.findViewById(R.id.tv_numero_imagenes)
    var clNombreArchivo: ConstraintLayout = view.findViewById(R.id.cl_nombre_archivo)
    var tvNombreArchivo: TextView = view.findViewById(R.id.tv_nombre_archivo)
}
