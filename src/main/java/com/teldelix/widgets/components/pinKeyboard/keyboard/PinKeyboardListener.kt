/*
 * Receives the integer value of each keypad key that is pressed.
 */
package com.teldelix.widgets.components.pinKeyboard.keyboard

interface PinKeyboardListener {
    fun keyPressed(value: Int)
}
