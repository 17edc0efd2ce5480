/*
 * Fallback values used when neither constructor arguments nor XML attributes supply one.
 */
package com.teldelix.widgets.components.slider

const val DEFAULT_START_AMOUNT = 0

const val DEFAULT_END_AMOUNT = 100

const val DEFAULT_GAP_AMOUNT = 5

const val DEFAULT_CURRENCY_AMOUNT = ""

const val DEFAULT_CURRENT_AMOUNT = 0
