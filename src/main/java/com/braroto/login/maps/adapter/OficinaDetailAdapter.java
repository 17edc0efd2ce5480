/*
 * Supplies a RecyclerView with a single item, a scroll view inflated from the oficina_info_window
 * layout; binding does nothing, so the item shows the layout as inflated.
 */
package com.braroto.login.maps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.login.R;

/**
 * {@link RecyclerView.Adapter} to create an {@link NestedScrollView} item with the detail
 */
public class OficinaDetailAdapter extends RecyclerView.Adapter {
    public static final int ITEM_COUNT = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the item the parent's layout params
        // while leaving attachment to the RecyclerView; the cast requires the layout's root to be
        // a NestedScrollView.
        NestedScrollView view = (NestedScrollView) LayoutInflater.from(parent.getContext()).inflate(R.layout.oficina_info_window, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    public static class RecyclerHolder extends RecyclerView.ViewHolder {
        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }
}
