/*
 * A single callback carrying the position of the clicked document.
 */
package com.zenrivan.subidagenerica.adapter.listener

interface SubidaGenerica_inicio_DocumentosListener {
    fun onDocumentoClickListener(position: Int)
}
