/*
 * Callback that hands the searched text to whatever runs the search.
 */
package com.zenrivan.e_correspondencia.listener;

public interface OnBusquedaClickListener {
    void onBusquedaClick(String textoBuscado);
}
