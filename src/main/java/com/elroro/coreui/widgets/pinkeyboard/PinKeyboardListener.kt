package com.elroro.coreui.widgets.pinkeyboard

/**
 * Listener for handling keys pressed by the user
 */
interface PinKeyboardListener {
    /**
     * Receives the pressed key's tag parsed as an integer.
     */
    fun keyPressed(value: Int)
}
