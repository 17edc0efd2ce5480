/*
 * Replaces every link span in a TextView's text with a span that draws the link without an
 * underline.
 */
package com.elroro.coreutils.extensions

import android.text.SpannableString
import android.text.style.URLSpan
import android.widget.TextView

fun TextView.stripUnderlines() {
    val s = text
    val spannable = SpannableString(s)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in spans) {
        // The bounds must be read before removeSpan, after which getSpanStart returns -1.
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        val url = span.url
        spannable.setSpan(URLSpanNoUnderline(url), start, end, 0)
    }
    // Assigning the modified copy back is what makes the view show the new spans.
    text = spannable
}
