/*
 * Picks which of the two delete-key views is shown.
 */
package com.teldelix.widgets.components.pinKeyboard.keyboard

enum class PinDeleteButtonStyle {
    ICON,
    TEXT
}
