/*
 * Reports whether a multiple upload ended in success or failure.
 */
package com.zenrivan.subidagenerica.listener

interface SubidaMultipleFinishListener {

    fun onFinishListener(exito: Boolean)
}
