/*
 * A single PIN slot inflated from a layout that holds a circle image and a text view, and setText
 * switches between the two. With showNumber on, an entered digit replaces the circle. Otherwise
 * the text stays hidden, and the circle's enabled state marks whether the slot is filled.
 */
package com.teldelix.widgets.components.pinKeyboard.pinContainer

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldelix.widgetsdemo.R

class PinElementView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

  private val DEFAULT_STYLE = PinElementStyleView.TEXT

  var style = DEFAULT_STYLE
    set(value) {
      field=value
      // TEXT removes the background. Any other style loads the drawable named by the theme
      // attribute from AppTheme.
      if (value == PinElementStyleView.TEXT) {
        background = null
      } else {
        val attrsArray = intArrayOf(R.attr.pin_keyboard_background_widget)
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(R.style.AppTheme, attrsArray)
        val drawableRes: Int = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        background= ContextCompat.getDrawable(context, drawableRes)
      }
    }

  var showNumber = false

  /**
   * Declared before init so that it already has its value when init applies the padding.
   */
  private val padding = context.resources.getDimension(R.dimen.pin_container_element_lateral_padding_widget)

  fun setText(text: String?) {
    if (showNumber){
      if (text == null  || text == ""){
        findViewById<TextView>(R.id.pinElementText).text = ""
        findViewById<ImageView>(R.id.pinElementCircle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.pinElementText).visibility = View.INVISIBLE
      } else {
        findViewById<TextView>(R.id.pinElementText).text = text
        findViewById<ImageView>(R.id.pinElementCircle).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.pinElementText).visibility = View.VISIBLE
      }
    } else {
      findViewById<TextView>(R.id.pinElementText).text = ""
      // Enabled only for non-empty text; both null and empty text disable the circle.
      findViewById<ImageView>(R.id.pinElementCircle).isEnabled= text?.let { if (it =="") false else true }?: false
      findViewById<TextView>(R.id.pinElementText).visibility = View.INVISIBLE
    }
  }

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.layout_pin_element_widget, this, true)
    val pinImage = view.findViewById<ImageView>(R.id.pinElementCircle)
    // Starts disabled, which matches the empty state that setText gives in non-number mode.
    pinImage.isEnabled = false
    setPadding(padding.toInt(), 0, padding.toInt(), 0)
  }
}
