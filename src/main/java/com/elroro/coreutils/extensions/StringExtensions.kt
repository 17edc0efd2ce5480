/*
 * Helpers that shape nullable strings for display.
 */
package com.elroro.coreutils.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String?.addSpace(): String = "$this "

/**
 * Both branches parse in legacy mode; the flag form exists only from API 24.
 */
fun String?.fromHtml(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    @Suppress("DEPRECATION")
    Html.fromHtml(this)
}

fun String?.obtainInitials(): String{
    // Trimming and collapsing whitespace keeps empty tokens away from first(). "  ana  maria
    // lopez" gives "AM", and a blank or null receiver gives an empty string.
    if (this == null || this.trim().replace("\\s+".toRegex(), " ").length == 0) {
        return ""
    }
    val fullNameSplit = this.trim().replace("\\s+".toRegex(), " ").split(" ")
    val init = StringBuilder()

    for (i in fullNameSplit.indices) {
        // At most the first two words contribute an initial.
        if (i > 1) break
        init.append(fullNameSplit[i].first().toUpperCase())
    }
    return init.toString()
}
