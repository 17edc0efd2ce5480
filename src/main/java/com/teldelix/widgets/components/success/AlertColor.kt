/*
 * The two colors an alert option can be drawn in.
 */
package com.teldelix.widgets.components.success

enum class AlertColor {
    YELLOW,
    RED
}
