/*
 * Draws a 270-degree light track, then a blue arc over it whose sweep is proportional to value.
 * The oval is recomputed from the view's size on every draw.
 */
package com.elroro.coreui.widgets.customgauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elroro.R

/**
 * Gauge drawn as an arc: the track, then the part filled by value (a percentage, 0 to 100).
 */
class CustomGauge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var value: Int = 0
        set(v) {
            // 150 is stored as 100, and -5 as 0.
            field = v.coerceIn(0, 100)
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12 * resources.displayMetrics.density
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the oval's edge, so a half-width inset keeps it inside the
        // view.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        paint.color = ContextCompat.getColor(context, R.color.braroto_gray_xlight)
        // Starts at lower left and sweeps clockwise, leaving a 90-degree gap at the bottom.
        canvas.drawArc(oval, 135f, 270f, false, paint)
        paint.color = ContextCompat.getColor(context, R.color.braroto_blue)
        // value 50 gives 270 * 50 / 100 = 135 degrees.
        canvas.drawArc(oval, 135f, 270f * value / 100, false, paint)
    }
}
