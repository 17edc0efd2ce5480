/*
 * Holds the views of one document type row, looked up once per holder; the fields are non-null, so
 * the inflated layout must contain all three ids.
 */
package com.zenrivan.subidagenerica.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R

class SubidaGenerica_Inicio_DocumentosViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var rootView: LinearLayout = view.findViewById(R.id.root_view)
    var rbOpcion: AppCompatRadioButton = view.findViewById(R.id.rb_opcion)
    var tvSubtitulo: TextView = view.findViewById(R.id.tv_subtitulo)
}
