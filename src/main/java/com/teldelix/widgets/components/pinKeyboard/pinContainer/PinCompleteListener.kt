/*
 * Callback through which a PIN view reports its digits and whether they are complete.
 */
package com.teldelix.widgets.components.pinKeyboard.pinContainer

interface PinCompleteListener {
  fun pinCompleted(incomingPin : MutableList<Int>, isComplete : Boolean)
}
