/*
 * Declares the callbacks for the edit and delete actions on documentation.
 */
package com.zenrivan.subidagenerica.listener

interface OnEdicionInicioDocumentacionListener {

    fun onEditarClickListener()
    fun onEliminarClickListener()
}
