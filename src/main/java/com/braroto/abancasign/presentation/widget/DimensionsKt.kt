/*
 * Helpers for reading styled attributes. styledAttrs obtains a TypedArray for a styleable and runs
 * a block on it. read recycles the array afterwards, even if the block throws.
 */
@file:JvmName("DimensionsKt")

package com.braroto.abancasign.presentation.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Returns defaultValue when the attribute is not set.
 */
fun TypedArray.dimen(key: Int, defaultValue: Float): Float {
    return getDimension(key, defaultValue)
}

fun TypedArray.read(block: TypedArray.() -> Unit) {
    try {
        block()
    } finally {
        recycle()
    }
}

fun Context.styledAttrs(
    attrs: AttributeSet,
    styleArray: IntArray,
    block: TypedArray.() -> Unit
) {
    obtainStyledAttributes(attrs, styleArray).read(block)
}
