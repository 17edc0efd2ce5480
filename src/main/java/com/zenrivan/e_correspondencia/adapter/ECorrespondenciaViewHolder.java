/*
 * Holds the views of a correspondence list row and reports taps on the whole row. The constructor
 * looks up every child view once, and an id missing from the inflated layout leaves its field
 * null. A row tap first records an analytics event, then passes this holder and its adapter
 * position to the click listener.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.listener.AdapterClickListener;
import com.zenrivan.utils.BuzonFC;
import com.elroro.CoreUtils;

public class ECorrespondenciaViewHolder extends RecyclerView.ViewHolder {

    public TextView titulo;
    public TextView fecha;
    public ImageView leido;
    public ImageView adjunto;
    public TextView btnAccion;
    public TextView btnAccion2;
    public TextView aviso;
    public TextView textoContratacion;
    public TextView tituloContratacion;
    public ProgressBar loading;
    public TextView botonConfigurar;
    public TextView botonSolicitar;
    public TextView contenido;
    public TextView contenido2;
    public View rootView;
    public View contenedorMensajesActivos;
    public View contenedorMensajesNuevos;
    public View layInformacion;

    /**
     * clickListener is called on every tap without a null check, so it must be non-null.
     */
    public ECorrespondenciaViewHolder(View itemView, AdapterClickListener clickListener) {
        super(itemView);

        layInformacion = itemView.findViewById(R.id.layInformacion);

        rootView = itemView.findViewById(R.id.root_view);
        titulo = itemView.findViewById(R.id.tv_titulo);
        fecha = itemView.findViewById(R.id.tv_fecha);
        leido = itemView.findViewById(R.id.iv_leido);
        adjunto = itemView.findViewById(R.id.iv_adjunto);
        btnAccion = itemView.findViewById(R.id.btn_accion);
        btnAccion2 = itemView.findViewById(R.id.btn_accion2);
        aviso = itemView.findViewById(R.id.tv_aviso);
        loading = itemView.findViewById(R.id.loading);
        botonConfigurar = itemView.findViewById(R.id.botonConfigurar);
        botonSolicitar = itemView.findViewById(R.id.botonSolicitar);
        contenido = itemView.findViewById(R.id.tv_contenido);
        contenido2 = itemView.findViewById(R.id.tv_contenido2);
        textoContratacion = itemView.findViewById(R.id.tv_texto_contratacion);
        tituloContratacion = itemView.findViewById(R.id.tv_titulo_contratacion);
        contenedorMensajesActivos = itemView.findViewById(R.id.rlMensajesActivos);
        contenedorMensajesNuevos = itemView.findViewById(R.id.rlMensajesNuevos);

        // The listener is set once when the holder is created, and getAdapterPosition is read at
        // tap time, so it reflects moves since binding; it can be RecyclerView.NO_POSITION when
        // the holder's position cannot be determined.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoreUtils.registrarEvento(BuzonFC.EV_BUZON_ACC_ITEM);
                clickListener.onItemClick(ECorrespondenciaViewHolder.this, getAdapterPosition());
            }
        });
    }
}
