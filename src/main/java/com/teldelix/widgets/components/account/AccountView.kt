package com.teldelix.widgets.components.account

/**
 * Defaults for this package; accountPosition keeps its own constants with the same names.
 */
const val DEFAULT_STATIC_TEXT: String = ""
const val DEFAULT_STATIC_LABEL: String = ""
