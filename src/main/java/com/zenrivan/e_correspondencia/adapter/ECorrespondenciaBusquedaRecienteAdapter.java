/*
 * Shows at most the first three recent searches as a RecyclerView list and passes the tapped
 * search's title to the click listener. The items are copied into the adapter's own list at
 * construction, so later changes to the caller's list do not appear here.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.listener.OnBusquedaClickListener;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;

import java.util.ArrayList;

public class ECorrespondenciaBusquedaRecienteAdapter extends RecyclerView.Adapter<ECorrespondenciaBusquedaRecienteViewHolder> {

    public ArrayList<ECorrespondenciaBusquedaRecienteModel> items = new ArrayList<>();
    public OnBusquedaClickListener listener;

    public ECorrespondenciaBusquedaRecienteAdapter(ArrayList<ECorrespondenciaBusquedaRecienteModel> itemList, OnBusquedaClickListener listener) {
        // Example: a list of five keeps items 0, 1 and 2, while a list of two is copied whole; a
        // null list throws here.
        if (itemList.size()>=3){
            for (int i = 0; i < 3; i++) {
                items.add(itemList.get(i));
            }
        } else {
            items.addAll(itemList);
        }
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ECorrespondenciaBusquedaRecienteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ecorrespondencia_busqueda_reciente, parent, false);
        return new ECorrespondenciaBusquedaRecienteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ECorrespondenciaBusquedaRecienteViewHolder holder, int position) {
        holder.tituloBusqueda.setText(items.get(position).getTitulo());
        // The position is captured when the row is bound, and the listener is called without a
        // null check, so it must be supplied.
        holder.tituloBusqueda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBusquedaClick(items.get(position).getTitulo());
            }
        });
    }
}
