/*
 * Amount formatting and dimension lookup shared by the widgets.
 */
package com.teldelix.widgets.utils

import android.content.Context
import androidx.annotation.DimenRes
import java.text.NumberFormat
import java.util.Locale

val DEFAULT_LOCALE_FORMAT = Locale("es", "ES")
internal fun formatAmount(amount: Int, localeFormat: Locale? = null): String {
    // A null locale falls back to es_ES, so 1234567 formats as 1.234.567.
    return NumberFormat.getNumberInstance(localeFormat ?: DEFAULT_LOCALE_FORMAT)
        .format(amount)
}

internal fun Context.getDimenInPixelSize(@DimenRes dimenRes: Int) =
    this.resources.getDimensionPixelSize(dimenRes)
