/*
 * Callback contract for a yes/no choice, with one method per button.
 */
package com.zenrivan.subidadeficheros.listener

interface OnGestionPerdidaImagenesListener {

    fun onYesButton()
    fun onNoButton()
}
