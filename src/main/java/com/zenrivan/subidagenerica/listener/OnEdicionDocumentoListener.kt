/*
 * Declares the callbacks for viewing, replacing, deleting and rotating a document.
 */
package com.zenrivan.subidagenerica.listener

interface OnEdicionDocumentoListener {

    fun onVerPDFClickListener()
    fun onReemplazarClickListener()
    fun onEliminarClickListener()
    fun onRotarClickListener()
}
