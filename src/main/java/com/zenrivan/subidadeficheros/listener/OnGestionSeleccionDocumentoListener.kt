/*
 * Callback contract for picking a document source: camera, gallery or document.
 */
package com.zenrivan.subidadeficheros.listener

interface OnGestionSeleccionDocumentoListener {

    fun onCameraClickListener()
    fun onGaleryClickListener()
    fun onDocumentoClickListener()
}
