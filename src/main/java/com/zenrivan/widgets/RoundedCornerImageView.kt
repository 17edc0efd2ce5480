/*
 * Image view that clips its drawing to a rounded rectangle with a fixed corner radius of 30 canvas
 * units. Each onDraw rebuilds the rectangle from the current width and height. It then resets the
 * single path to that rounded shape and clips the canvas before ImageView draws, so the corners
 * follow any change in size.
 */
package com.zenrivan.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

class RoundedCornerImageView : ImageView {

  /**
   * Assigned only in onDraw, so reading it before the first draw throws.
   */
  lateinit var rect: RectF
  private var path: Path? = null
  private val radius = 30f

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
    init()
  }

  private fun init() {
    path = Path()
  }

  override fun onDraw(canvas: Canvas) {
    rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
    path?.apply {
      // Start from an empty path so the clip only uses the current bounds
      reset()
      addRoundRect(rect, radius, radius, Path.Direction.CW)
      canvas.clipPath(this)
    }
    super.onDraw(canvas)
  }
}
