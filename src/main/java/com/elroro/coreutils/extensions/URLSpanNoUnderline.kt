/*
 * A link span that keeps its URL and link styling but draws no underline.
 */
package com.elroro.coreutils.extensions

import android.text.TextPaint
import android.text.style.URLSpan

class URLSpanNoUnderline(url: String) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        // super runs first because it turns the underline on, so clearing it afterwards takes
        // effect.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
