/*
 * Lets a caller be told when an image rotation has finished.
 */
package com.zenrivan.subidagenerica.listener

interface OnRotateImageFinishListener {
    fun onFinishRotate()
}
