/*
 * Callbacks for selecting an item, adding a document, and adding or removing the item at a
 * position.
 */
package com.zenrivan.subidagenerica.adapter.listener

import com.zenrivan.subidadeficheros.model.PantallaObject

interface SubidaGenerica_Edicion_AddListener {
    fun onItemEdicionSeleccionadoClickListener(itemSeleccionado: PantallaObject)
    fun onAddDocumentoClickListener()
    fun onitemAddClickListener(position: Int)
    fun onitemRemoveClickListener(position: Int)
}
