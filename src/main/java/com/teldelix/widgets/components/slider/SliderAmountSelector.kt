/*
 * A compound view for picking an amount from start to end in gap-sized steps, with a SeekBar and
 * more and less buttons. Amounts map to SeekBar positions as (amount - start) / gap and back as
 * gap * index + start. Each property setter refreshes its labels and recomputes the SeekBar range
 * and position. SeekBar changes write back to currentAmount and notify onSliderValueChanged.
 */
package com.teldelix.widgets.components.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.utils.formatAmount
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import kotlinx.android.synthetic.main.amount_slider_selector.view.*
import java.util.Locale

class SliderAmountSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    startAmount: Int = DEFAULT_START_AMOUNT,
    endAmount: Int = DEFAULT_END_AMOUNT,
    localeFormat: Locale? = null,
    currentAmount: Int = DEFAULT_CURRENT_AMOUNT,
    var gapAmount: Int = DEFAULT_GAP_AMOUNT,
    currency: String = DEFAULT_CURRENCY_AMOUNT,
    var onSliderValueChanged: OnSliderValueChangedListener? = null

) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * SeekBar position of the selection. The buttons change it before setting progress, and
	 * onProgressChanged copies each new progress into it.
	 */
	private var currentIndex = 0

	// Declared before init: the constructor values are stored directly, without running the setters
	var startAmount = startAmount
		set(value) {
			field = value
			setupStartAmount()
			setupSlider()
		}

	var endAmount = endAmount
		set(value) {
			field = value
			setupEndAmount()
			setupSlider()

		}

	var currentAmount = currentAmount
		set(value) {
			field = value
			setupCurrentAmount()
			setupSlider()
		}
	var localeFormat : Locale? = localeFormat
		set(value) {
			field = value
			setupStartAmount()
			setupEndAmount()
			setupCurrentAmount()
		}
	var currencyAmount: String = currency
		set(value) {
			field=value
			setupStartAmount()
			setupCurrentAmount()
			setupEndAmount()
			setupSlider()
		}

	/**
	 * initialization
	 */
	init {
		inflate(context, R.layout.amount_slider_selector, this)
		// These assignments run the setters after inflate, so the views already exist. gapAmount
		// has no setter, so a new gap takes effect at the setupSlider call below. A missing
		// currency attribute becomes an empty string.
		attrs?.let {
			context.styledAttrs(it, R.styleable.SliderAmountSelector) { val ta = this
				this@SliderAmountSelector.startAmount = ta.getInt(R.styleable.SliderAmountSelector_startAmount, DEFAULT_START_AMOUNT)
				this@SliderAmountSelector.endAmount = ta.getInt(R.styleable.SliderAmountSelector_maxAmount, DEFAULT_END_AMOUNT)
				this@SliderAmountSelector.currentAmount = ta.getInt(R.styleable.SliderAmountSelector_currentAmount, DEFAULT_CURRENT_AMOUNT)
				this@SliderAmountSelector.gapAmount = ta.getInt(R.styleable.SliderAmountSelector_gapAmount, DEFAULT_GAP_AMOUNT)
				this@SliderAmountSelector.currencyAmount = ta.getString(R.styleable.SliderAmountSelector_currencyAmount)?:""
			}
		}
		setupStartAmount()
		setupEndAmount()
		setupCurrentAmount()
		setupSlider()
		// The listener is not attached yet, so setting progress above did not update currentIndex;
		// it is synced here.
		currentIndex=getCurrentProgress()

		setListeners()
	}

	private fun getCurrentAmountByProgress(): Int {
		// Inverse of getCurrentProgress: with start 10 and gap 5, index 3 gives 25.
		return gapAmount*currentIndex+startAmount
	}

	private fun getCurrentProgress(): Int {
		// Integer division truncates: start 0, gap 5 and amount 37 give 7. An amount of 0 or less
		// maps to position 0, whatever startAmount is.
		return if (currentAmount>0) (currentAmount-startAmount)/gapAmount else 0
	}

	private fun getMaxProgress(): Int {
		// The 0..100 defaults with gap 5 give 0..20; 0..102 also gives 20, so the highest
		// reachable amount is 100.
		return (endAmount-startAmount)/gapAmount
	}

	private fun increaseValue() {
		// The step stays within 0..max, and onProgressChanged then repeats the assignment and
		// refreshes the label.
		if (currentIndex<progressAmountSlider.max) {
			progressAmountSlider.progress=++  currentIndex
		}
	}
	private fun decreaseValue() {
		if (currentIndex>0){
			progressAmountSlider.progress=--  currentIndex
		}
	}
	/**
	 * Set listeners
	 */
	private fun setListeners() {
		moreButtonAmountSlider.setOnClickListener {
			increaseValue()
		}
		lessButtonAmountSlider.setOnClickListener {
			decreaseValue()
		}
		progressAmountSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			// This fires for drags, button steps and programmatic progress changes alike, because
			// fromUser is not checked.
			override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
				currentIndex=progress
				updateCurrentAmountView()

			}

			override fun onStartTrackingTouch(seekBar: SeekBar?) {

			}

			override fun onStopTrackingTouch(seekBar: SeekBar?) {
			}

		})
	}
	private fun setText(textView: TextView, value: String) {
		textView.text=value
	}


	/**
	 * The defaults read the current properties, so setters call it with no arguments.
	 */
	private fun setupCurrentAmount(amount : Int = currentAmount, currency: String = currencyAmount, localeFormat: Locale? = this.localeFormat) {
		setText(currentAmountView,formatAmount(amount,localeFormat)+currency)
	}

	private fun setupEndAmount(amount: Int = endAmount, currency : String= currencyAmount, localeFormat: Locale? = this.localeFormat) {
		setText(endAmountView,formatAmount(amount,localeFormat)+currency)
	}

	private fun setupSlider() {
		progressAmountSlider.max=getMaxProgress()
		progressAmountSlider.progress= getCurrentProgress()
	}

	private fun setupStartAmount(amount: Int = startAmount,currency: String = currencyAmount,localeFormat: Locale? = this.localeFormat) {
		setText(startAmountView,formatAmount(amount,localeFormat)+currency)
	}
	interface OnSliderValueChangedListener {
		fun onSliderValueChanged(amount: Int)
	}
	fun updateCurrentAmountView() {
		// Shows the plain integer plus currency, without the locale formatting from
		// setupCurrentAmount. Assigning currentAmount runs its setter, which reformats this label
		// and calls setupSlider again.
		currentAmountView.text=getCurrentAmountByProgress().toString() + currencyAmount
		currentAmount = getCurrentAmountByProgress()
		onSliderValueChanged?.onSliderValueChanged(getCurrentAmountByProgress())
	}
}
