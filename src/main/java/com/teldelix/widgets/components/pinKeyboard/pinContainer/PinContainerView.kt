/*
 * Shows a row of PIN indicators, or a single line of text in free number mode, and fills it from
 * key presses it receives as a PinKeyboardListener. Each layout setter rebuilds the child views in
 * prepareContainer, which then redraws the digits in pin through refreshCircles. keyPressed
 * changes pin, redraws, and notifies the PinCompleteListener once each time pin reaches the limit.
 */
package com.teldelix.widgets.components.pinKeyboard.pinContainer

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldelix.widgets.components.pinKeyboard.keyboard.PinKeyboardListener
import com.teldelix.widgetsdemo.R

class PinContainerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), PinKeyboardListener {

  private val SPLIT_CHAR_BY = "/"

  private val DEFAULT_STYLE = IndicatorStyle.FILLED

  /**
   * Holds the entered digits in order. This same list is passed to the listener, so later key
   * presses change what the listener holds.
   */
  internal var pin: MutableList<Int> = arrayListOf()

  private var listener: PinCompleteListener? = null

  /**
   * Stops pinCompleted(…, true) from firing again while the list stays full. It is cleared once
   * the list drops below the limit.
   */
  private var pinCompletedCalled = false

  var limit = 4
    set(value) {
      field = value
      prepareContainer()
    }

  var tint = -1
    set(value) {
      field = value
      prepareContainer()
    }

  var split = false
    set(value) {
      field = value
      prepareContainer()
    }

  var containerType = TYPE_PIN
    set(value) {
      field = value
      prepareContainer()
    }

  var indicatorStyle : IndicatorStyle = DEFAULT_STYLE
    set(value) {
      field = value
      prepareContainer()
    }




  init {
    gravity = Gravity.CENTER
    // Builds the default layout first. Each attribute found below goes through its setter, which
    // rebuilds the layout again.
    prepareContainer()
    attrs?.let {
      val typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.PinContainerView, 0, 0)

      if (typedArray.hasValue(R.styleable.PinContainerView_limit)) {
        limit = typedArray.getInteger(R.styleable.PinContainerView_limit, 4)
      }

      if (typedArray.hasValue(R.styleable.PinContainerView_circleTint)) {
        tint = typedArray.getColor(
          R.styleable.PinContainerView_circleTint,
          -1
        )
      }

      if (typedArray.hasValue(R.styleable.PinContainerView_split)) {
        split = typedArray.getBoolean(R.styleable.PinContainerView_split, false)
      }

      if (typedArray.hasValue(R.styleable.PinContainerView_containerType)) {
        containerType = typedArray.getInt(R.styleable.PinContainerView_containerType, TYPE_PIN)
      }

      if (typedArray.hasValue(R.styleable.PinContainerView_indicatorStyle)) {
        // The attribute integer is used as an ordinal: 0 gives FILLED and 1 gives STROKED.
        indicatorStyle = IndicatorStyle.values()[
            typedArray.getInteger(
                    R.styleable.PinContainerView_indicatorStyle,
                    DEFAULT_STYLE.ordinal)]
      }

      typedArray.recycle()
    }
  }



  private fun getElement(): View {
    val view = PinElementView(context)
    // Only TYPE_NUMBER makes an element show the digit itself. TYPE_PIN elements only toggle their
    // circle.
    view.showNumber = containerType == TYPE_NUMBER
    val pinImage = view.findViewById<ImageView>(R.id.pinElementCircle)
    pinImage.background= ContextCompat.getDrawable(context,
            when (indicatorStyle){
              IndicatorStyle.FILLED -> R.drawable.pin_container_element_full_circle
              IndicatorStyle.STROKED -> R.drawable.pin_container_element_with_border
            })
    return view
  }

  private fun getFreeTextContainer() : TextView {
    val view = TextView(context)
    view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    view.gravity= Gravity.CENTER
    view.setPadding(0,0,0,0)
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.pin_container_free_text_size))
    view.filters = arrayOf(InputFilter.LengthFilter(limit))
    view.maxLines =1
    return view
  }

  private fun prepareContainer() {
    // A limit of zero or less is rejected before any views are removed.
    if (limit<=0) throw IndexOutOfBoundsException("El límite debe ser mayor que 0")
    removeAllViews()
    when (containerType){
      TYPE_FREENUMBERS-> { addView(getFreeTextContainer()) }
      else -> {
        for (i in 0 until limit) {
          // The separator goes before the element at index floor(limit / 2). A limit of 4 gives
          // two elements, a slash, then two; a limit of 5 gives two, a slash, then three.
          if (split && i == Math.floor(limit.toDouble() / 2).toInt())addView(
                  createSplitView()
          )
          addView(getElement())
        }
      }
    }
    refreshCircles()
  }

  private fun refreshCircles() {
    when (containerType){
      // Free text mode shows the whole pin as one string, so [1, 2, 3] becomes 123.
      TYPE_FREENUMBERS -> { if (getChildAt(0) is TextView) (getChildAt(0) as TextView).text = pin.pinJoiner() }
      else -> {
        // Indexes into pin and advances only on PinElementView children, so the split separator
        // does not shift which digit lands in which element.
        var actual = 0
        for (i in 0 until childCount) {
          if (getChildAt(i) is PinElementView) { if (actual<pin.size){
            (getChildAt(i) as PinElementView).setText(pin[actual].toString())
            actual++
          } else {
            (getChildAt(i) as PinElementView).setText("")
          }
          }
        }

      }
    }
  }

  override fun keyPressed(value: Int) {
    // Negative values act as delete and remove the last digit. They do nothing when the pin is
    // empty.
    if (value<0){
      pin.let { if (it.size>0)it.removeAt(it.lastIndex) }
    }else {
      // Digits past the limit are dropped, but the redraw and the completion check still run.
      if (pin.size < limit) pin.add(value)
    }
    refreshCircles()
    if (pin.size == limit && pinCompletedCalled == false){
      pinCompletedCalled = true
      listener?.pinCompleted(pin, true)
    } else if (pin.size < limit) {
      pinCompletedCalled = false
    }
  }

  fun resetPin(){
    pin.clear()
    // Reports the now empty list with isComplete false. pinCompletedCalled stays set until the
    // next key press finds the list below the limit.
    listener?.pinCompleted(pin, false)
    refreshCircles()
  }

  fun setPinCompleteListener(listener: PinCompleteListener) {
    this.listener = listener
  }

  private fun createSplitView(): View {
    val view = TextView(context)
    // Zero width with weight 1 lets the separator take the spare horizontal space.
    view.layoutParams= LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    view.gravity= Gravity.CENTER
    view.text = SPLIT_CHAR_BY
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.pin_container_split_size))
    return view
  }

  enum class IndicatorStyle{
    FILLED, STROKED
  }

  companion object {
    const val TYPE_PIN = 1
    const val TYPE_NUMBER = 2
    const val TYPE_FREENUMBERS = 3
  }
}

fun MutableList<Int>.pinJoiner(): String {
  // Joins the digits with no separator. An empty list gives an empty string.
  return joinToString (separator = "", postfix = "")
}
