/*
 * Display modes for a PIN element: a circle background or plain text.
 */
package com.teldelix.widgets.components.pinKeyboard.pinContainer

enum class PinElementStyleView {
  CIRCULAR, TEXT
}
