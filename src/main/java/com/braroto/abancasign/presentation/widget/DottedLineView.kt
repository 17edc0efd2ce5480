package com.braroto.abancasign.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A dotted line down the middle of the view, as wide as the view, joining the source and
 * destination accounts of the operation detail.
 */
class DottedLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GRAY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = width.toFloat()
        paint.pathEffect = DashPathEffect(floatArrayOf(width.toFloat(), width.toFloat()), 0f)
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
    }
}
