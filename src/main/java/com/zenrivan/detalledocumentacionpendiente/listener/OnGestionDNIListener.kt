/*
 * Callbacks a caller implements to handle camera or gallery selection.
 */
package com.zenrivan.detalledocumentacionpendiente.listener

interface OnGestionDNIListener {

    fun onCameraClickListener()
    fun onGaleryClickListener()
}
