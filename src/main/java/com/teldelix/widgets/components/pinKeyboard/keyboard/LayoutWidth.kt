/*
 * Picks whether the key area fills its parent or takes a fixed width.
 */
package com.teldelix.widgets.components.pinKeyboard.keyboard

enum class LayoutWidth {
    MATCH_PARENT,
    CONTAINED
}
