package com.braroto.core.ui.widgets.piegraph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View

/**
 * Ring chart: each slice takes a share of the circle in proportion to its value, drawn as an arc
 * thickness px wide, with slicePadding degrees left between slices. Slices are drawn in the order
 * they were added, starting at the top.
 */
class PieGraph @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val slices = ArrayList<PieSlice>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var thickness: Int = 50
    var slicePadding: Float = 0f

    fun addSlice(slice: PieSlice) {
        slices.add(slice)
        postInvalidate()
    }

    fun removeSlices() {
        slices.clear()
        postInvalidate()
    }

    fun getSlices(): List<PieSlice> = slices

    override fun onDraw(canvas: Canvas) {
        val total = slices.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val radius = minOf(width, height) / 2f
        val inner = (radius - thickness).coerceAtLeast(0f)
        val outerRect = RectF(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        val innerRect = RectF(width / 2f - inner, height / 2f - inner, width / 2f + inner, height / 2f + inner)
        val clip = Region(0, 0, width, height)
        var start = -90f
        for (slice in slices) {
            val sweep = 360f * slice.value / total
            val path = Path()
            path.arcTo(outerRect, start + slicePadding / 2, (sweep - slicePadding).coerceAtLeast(0f))
            path.arcTo(innerRect, start + sweep - slicePadding / 2, -(sweep - slicePadding).coerceAtLeast(0f))
            path.close()
            slice.path = path
            slice.region = Region().apply { setPath(path, clip) }
            paint.color = slice.color
            canvas.drawPath(path, paint)
            start += sweep
        }
    }
}
