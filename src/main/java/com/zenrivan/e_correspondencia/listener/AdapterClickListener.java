/*
 * Callback for a tapped list row, receiving its view holder and position.
 */
package com.zenrivan.e_correspondencia.listener;

import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;

public interface AdapterClickListener {
    void onItemClick(ECorrespondenciaViewHolder holder, int position);
}
