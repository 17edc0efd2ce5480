/*
 * Supplies a RecyclerView with one fixed row holding the office info window layout; the view is
 * inflated once per holder and never bound, so all of its content comes from the layout itself.
 */
package com.pelsanix.maps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsanix.R;

public class OficinaDetailAdapter extends RecyclerView.Adapter
{
    public static final int ITEM_COUNT = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int viewType )
    {
        View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.oficina_info_window , parent , false );
        // The cast requires the layout's root to be a NestedScrollView; any other root type throws
        // ClassCastException here.
        NestedScrollView _nsv = ( NestedScrollView ) v;

        return new RecyclerHolder( _nsv );
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder , int position )
    {
        //We dont need this
    }

    @Override
    public int getItemCount()
    {
        return ITEM_COUNT;
    }

    public static class RecyclerHolder extends RecyclerView.ViewHolder
    {
        public RecyclerHolder( View itemView )
        {
            super( itemView );
        }
    }
}
