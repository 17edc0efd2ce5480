/*
 * A card that steps through a list of label pairs with a seek bar and "more" and "less" buttons,
 * showing the second string of the selected pair and passing the whole pair to a listener. The
 * buttons only move the seek bar's progress. Its change callback is the one place that refreshes
 * the label, notifies the listener and stores the index. setSliderValues must run before any
 * change, since the callback indexes the list by progress.
 */
package com.teldelix.widgets.components.slider

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.cardview.widget.CardView

import com.teldelix.widgetsdemo.R

class SliderSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.cardview.R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr) {

    private var onSliderValueChanged: OnSliderValueChangedListener? = null
    /**
     * Mirrors the seek bar's progress so the buttons can check bounds without reading the bar
     * first.
     */
    private var currentIndex = 0
    private var sliderValues: List<Pair<String, String>> = emptyList()

    init {
        View.inflate(context, R.layout.slider_selector, this)
        // Converts dp to pixels for the display's density; at density 2.0, the 12dp radius becomes
        // 24px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, resources.displayMetrics)
        val padding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, resources.displayMetrics)
                .toInt()
        setContentPadding(padding, padding, padding, padding)
        cardElevation =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics)
        setListeners()
    }

    private fun setListeners() {
        findViewById<ImageView>(R.id.moreButton).setOnClickListener { increaseValue() }
        findViewById<ImageView>(R.id.lessButton).setOnClickListener { decreaseValue() }

        findViewById<AppCompatSeekBar>(R.id.slider).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress runs from 0 to max, and max is values.size - 1, so progress is always a
                // valid index once values are set.
                findViewById<TextView>(R.id.currentOptionName).text = sliderValues[progress].second
                onSliderValueChanged?.onSliderValueChanged(sliderValues[progress])
                currentIndex = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }


    fun decreaseValue() {
        if (currentIndex > 0) {
            // From index 2, the index becomes 1 and progress is set to 1, which fires
            // onProgressChanged with 1 to update the label and the listener.
            findViewById<AppCompatSeekBar>(R.id.slider).progress = --currentIndex
        }
    }

    fun increaseValue() {
        // With five values max is 4, so at index 4 this does nothing.
        if (currentIndex < findViewById<AppCompatSeekBar>(R.id.slider).max) {
            findViewById<AppCompatSeekBar>(R.id.slider).progress = ++currentIndex
        }
    }

    fun setHeaderText(text: String) {
        findViewById<TextView>(R.id.tvHeader).text = text
    }


    fun setOnSliderValueChangedListener(listener: OnSliderValueChangedListener) {
        onSliderValueChanged = listener
    }

    /**
     * Values must be non-empty, since indexing an empty list throws.
     */
    fun setSliderValues(values: List<Pair<String, String>>) {
        sliderValues = values
        // Three values give max 2, so positions 0, 1 and 2 map one-to-one onto the list.
        findViewById<AppCompatSeekBar>(R.id.slider).max = values.size - 1
        findViewById<TextView>(R.id.currentOptionName).text =
            values[findViewById<AppCompatSeekBar>(R.id.slider).progress].second
    }

    /**
     * A fun interface, so callers can pass a lambda; it receives the full pair, not just its
     * label.
     */
    fun interface OnSliderValueChangedListener {
        fun onSliderValueChanged(value: Pair<String, String>)
    }
}
