/*
 * Small helpers for reading styled XML attributes, always recycling the TypedArray afterwards.
 */
package com.teldelix.widgets.utils

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

internal fun TypedArray.dimen(key: Int, defaultValue: Float): Float {
    return getDimension(key, defaultValue)
}

internal fun TypedArray.read(block: TypedArray.() -> Unit) {
    try {
        block()
    } finally {
        // This runs even if block throws, so the array is released; don't use it after read
        // returns.
        recycle()
    }
}

internal fun Context.styledAttrs(
    attrs: AttributeSet,
    styleArray: IntArray, block: TypedArray.() -> Unit
) {
    obtainStyledAttributes(attrs, styleArray).read(block)
}
