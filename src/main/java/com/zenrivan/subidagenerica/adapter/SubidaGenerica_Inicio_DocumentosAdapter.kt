/*
 * Lists document types as a single-choice set of radio buttons and reports the chosen position to
 * the listener. checkedPosition decides the checked state at bind time, while lastChecked points
 * at the on-screen button currently checked, so a new choice can uncheck it directly without
 * rebinding.
 */
package com.zenrivan.subidagenerica.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_inicio_DocumentosListener
import com.zenrivan.vo.DocumentoSubidaFicherosVO

import java.util.ArrayList

class SubidaGenerica_Inicio_DocumentosAdapter (
    val context: Context,
    val listadoDocumentos: ArrayList<DocumentoSubidaFicherosVO>,
    val listener: SubidaGenerica_inicio_DocumentosListener
) : RecyclerView.Adapter<SubidaGenerica_Inicio_DocumentosViewHolder>() {

    /**
     * Cleared when its holder is rebound to a position that is not checkedPosition.
     */
    var lastChecked: RadioButton? = null

    private var checkedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return listadoDocumentos.size
    }

    override fun onBindViewHolder(holder: SubidaGenerica_Inicio_DocumentosViewHolder, position: Int) {
        // titulo is shown when present, otherwise subtipo.
        if (!listadoDocumentos[position].titulo.isNullOrEmpty()) {
            holder.rbOpcion.text = listadoDocumentos[position].titulo
        }else{
            holder.rbOpcion.text = listadoDocumentos[position].subtipo
        }
        if (!listadoDocumentos[position].subtitulo.isNullOrEmpty()) {
            holder.tvSubtitulo.visibility = View.VISIBLE
            holder.tvSubtitulo.text = listadoDocumentos[position].subtitulo
        } else {
            holder.tvSubtitulo.visibility = View.GONE
        }

        // The listener is removed before isChecked is set, so restoring the state of a recycled
        // button does not fire the callback of the position it held before.
        holder.rbOpcion.setOnCheckedChangeListener(null)
        holder.rbOpcion.isChecked = position == checkedPosition
        if (holder.rbOpcion.isChecked) {
            lastChecked = holder.rbOpcion
        } else if (lastChecked === holder.rbOpcion) {
            lastChecked = null
        }
        holder.rbOpcion.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Unchecking the previous button fires its own listener with false, which does
                // nothing, so only the new position is reported.
                lastChecked?.isChecked = false
                lastChecked = holder.rbOpcion
                checkedPosition = position
                listener.onDocumentoClickListener(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubidaGenerica_Inicio_DocumentosViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_subidagenerica_documentos, parent, false)
        return SubidaGenerica_Inicio_DocumentosViewHolder(view)
    }

}
