/*
 * Holds the views of one cell of the document edit list, looked up by id once when the holder is
 * created. Every field is nullable because the document layout and both add layouts share this
 * holder, and an id missing from the inflated layout leaves its field null.
 */
package com.zenrivan.subidagenerica.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R

class SubidaGenerica_EdicionViewHolder (view: View) : RecyclerView.ViewHolder(view) {

    val imagen: ImageView? = view.findViewById(R.id.iv_imagen_edicion)
    val imagenPDF: ImageView? = view.findViewById(R.id.iv_imagen_pdf)
    var loading: ProgressBar? = view.findViewById(R.id.loading)
    val numero: TextView? = view.findViewById(R.id.tv_numero_imagen)
    val nombreArchivo: TextView? = view.findViewById(R.id.tv_nombre_archivo)
    val clNombreArchivo: ConstraintLayout? = view.findViewById(R.id.cl_nombre_archivo)
    val seleccion: ConstraintLayout? = view.findViewById(R.id.cl_seleccion)
    val rootView: ConstraintLayout? = view.findViewById(R.id.root_view)

}
