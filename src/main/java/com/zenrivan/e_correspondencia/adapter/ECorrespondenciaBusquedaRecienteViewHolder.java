/*
 * Holds the title text view of a recent-search row, looked up once when the row view is created
 * and reused on every bind.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;

public class ECorrespondenciaBusquedaRecienteViewHolder extends RecyclerView.ViewHolder {

    public TextView tituloBusqueda;

    public ECorrespondenciaBusquedaRecienteViewHolder(View itemView) {
        super(itemView);
        tituloBusqueda = itemView.findViewById(R.id.tv_titulo);
    }
}
