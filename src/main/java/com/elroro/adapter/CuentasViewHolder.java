/*
 * Holds the views of one item_traspasos row so CuentasAdapter can fill them on each bind without
 * looking them up again.
 */
package com.elroro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.R;

public class CuentasViewHolder extends RecyclerView.ViewHolder {

    public TextView alias;
    public TextView saldo;
    public ImageView icono;
    public LinearLayout root;
    public LinearLayout iconoContainer;

    /**
     * Each view is found once by id; the casts require the layout's widgets to be of these types.
     */
    public CuentasViewHolder(View v) {
        super(v);
        root = (LinearLayout) v.findViewById(R.id.view_root);
        alias = (TextView) v.findViewById(R.id.alias);
        saldo = (TextView) v.findViewById(R.id.saldo);
        icono = (ImageView) v.findViewById(R.id.img_cuenta_tarjeta);
        iconoContainer = (LinearLayout) v.findViewById(R.id.ly_image_container);
    }

}
