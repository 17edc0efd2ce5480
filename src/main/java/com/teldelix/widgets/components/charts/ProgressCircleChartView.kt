/*
 * Draws a circular progress ring: a full background circle plus a foreground arc that starts at
 * the top and sweeps clockwise in proportion to progress, kept within 0..1. Setters store a value,
 * copy it into one of two stroke Paints and schedule a redraw, and the width and color setters
 * also request a new layout. onMeasure derives the shared bounding RectF from the smaller spec
 * size, inset by half the widest stroke, and onDraw reuses that RectF for both shapes.
 */
package com.teldelix.widgets.components.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

/**
 * ## ProgressCircleChartView
 * ### Description
 * Advanced circle progress view
 * ### Xml Attributes
 * |Attribute|Type|Required|Default value|Sample value|
 * |-|-|-|-|-|
 * |`ProgressCircleChartView_progress`|`Float`|-|`0f`|`0.7f`|
 * |`ProgressCircleChartView_fgStrokeWidth`|`Dimension`|-|`10px`|`5dp`|
 * |`ProgressCircleChartView_bgStrokeWidth`|`Dimension`|-|`10px`|`4dp`|
 * |`ProgressCircleChartView_fgColor`|`Color`|-|`Color.DKGRAY`|`#545454`|
 * |`ProgressCircleChartView_bgColor`|`Color`|-|`Color.GRAY`|`#ffffff`|
 * ### Xml Example
 * ```xml
 * <com.teldelix.widgets.components.charts.ProgressCircleChartView
 *             android:layout_width="100dp"
 *             android:layout_height="100dp"
 *             app:ProgressCircleChartView_progress="0.5"
 *             app:ProgressCircleChartView_fgStrokeWidth="6dp"
 *             app:ProgressCircleChartView_fgColor="#004482"
 *             app:ProgressCircleChartView_bgStrokeWidth="3dp"
 *             app:ProgressCircleChartView_bgColor="#c1c1c1" />
 * ```
 */
class ProgressCircleChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Canvas angles are measured clockwise from the 3 o'clock position, so -90 puts the start of
     * the arc at 12 o'clock.
     */
    private val BEGINNING_ANGLE = -90f
    private var MIN_PROGRESS = 0f
    private val MAX_PROGRESS = 1f
    /* We need this RectF because for drawing arc we need to specify the circle bounding box.
* Also it will be reused in onDraw() for performance optimization */
    private val mRectF = RectF()

    /**
     * ProgressView value between 0 and 1
     */
    var progress: Float = 0f
        set(value) {
            field = value
            // An out-of-range value is reassigned inside checkProgress, which re-enters this
            // setter once with the clamped value; for example 1.4 becomes 1, and the nested call
            // changes nothing.
            checkProgress()
            invalidate()
        }

    /**
     * foreground stroke width (progress line stroke width)
     */
    var fgStrokeWidth: Int = 10
        set(value) {
            field = if (value > 0) value else 0
            fgPaint.strokeWidth = value.toFloat()
            invalidate()
            // A new layout pass re-runs onMeasure, which recomputes the inset of the bounding box
            // from the new width.
            requestLayout()
        }
    /**
     * background stroke width (background line stroke width)
     */
    var bgStrokeWidth: Int = 10
        set(value) {
            field = if (value > 0) value else 0
            bgPaint.strokeWidth = value.toFloat()
            invalidate()
            requestLayout()
        }
    /**
     * foreground color (progress line color)
     */
    var fgColor: Int = Color.DKGRAY
        set(value) {
            field = value
            fgPaint.color = value
            invalidate()
            requestLayout()
        }
    /**
     * background color (background line color)
     */
    var bgColor: Int = Color.GRAY
        set(value) {
            field = value
            bgPaint.color = value
            invalidate()
            requestLayout()
        }

    private fun checkProgress() {
        if (progress < MIN_PROGRESS) {
            progress = MIN_PROGRESS
        } else if (progress > MAX_PROGRESS) {
            progress = MAX_PROGRESS
        }
    }

    /**
     * Assigned in initPaints; any setter that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fgPaint: Paint
    private lateinit var bgPaint: Paint

    init {
        // Must come first because the attribute assignments below go through setters that write to
        // both paints.
        initPaints()
        attrs?.let {
            context.styledAttrs(it, R.styleable.ProgressCircleChartView) {
                // Each read falls back to the property's current value, so a missing attribute
                // keeps the default while still passing through the setter.
                progress = getFloat(R.styleable.ProgressCircleChartView_ProgressCircleChartView_progress, progress)
                fgStrokeWidth = getDimensionPixelSize(R.styleable.ProgressCircleChartView_ProgressCircleChartView_fgStrokeWidth, fgStrokeWidth)
                    .let { if (it < 0) 0 else it }
                bgStrokeWidth = getDimensionPixelSize(R.styleable.ProgressCircleChartView_ProgressCircleChartView_bgStrokeWidth, bgStrokeWidth)
                    .let { if (it < 0) 0 else it }
                bgColor = getColor(R.styleable.ProgressCircleChartView_ProgressCircleChartView_bgColor, bgColor)
                fgColor = getColor(R.styleable.ProgressCircleChartView_ProgressCircleChartView_fgColor, fgColor)
            }
        }
        checkProgress()
    }

    private fun initPaints() {
        fgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fgPaint.style = Paint.Style.STROKE
        fgPaint.strokeWidth = fgStrokeWidth.toFloat()
        fgPaint.color = fgColor

        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = bgStrokeWidth.toFloat()
        bgPaint.color = bgColor
    }

    /**
     * Draw view
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(mRectF, bgPaint)
        // Progress 0.25 gives a 90 degree sweep, which draws an arc from 12 to 3 o'clock.
        val angle = 360 * progress
        // useCenter is false, so only the outline of the arc is stroked, not a pie wedge.
        canvas.drawArc(mRectF, BEGINNING_ANGLE, angle, false, fgPaint)
    }

    /**
     * Setup view size
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val min = Math.min(
            MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)
        )
        // A stroke is centered on its path, so insetting by half the widest stroke keeps both
        // rings inside the box; a 100 by 80 px spec with strokes of 6 and 3 px gives the box (3,
        // 3, 77, 77).
        val padding = Math.max(fgStrokeWidth, bgStrokeWidth)
        mRectF.set(
            (padding / 2).toFloat(),
            (padding / 2).toFloat(),
            (min - padding / 2).toFloat(),
            (min - padding / 2).toFloat()
        )
        // The default measurement sets the view's own size; the bounding box computed above does
        // not affect it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
