/*
 * Every property setter stores its value and calls refresh, which copies all six values onto the
 * bar and the three labels. As a result, the order in which properties are set does not matter.
 * init stacks the views top to bottom: new-amount label, bar, previous-amount label, maximum
 * label.
 */
package com.teldelix.widgets.components.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.teldelix.widgets.utils.formatAmount

/**
 * Read-only range bar for a limit change: the bar runs up to maxLimit, its filled part marks
 * previousLimit and its secondary part newLimit; the labels name both amounts and the maximum.
 */
class SliderLimitRange @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val staticLabelView = TextView(context)
    private val dynamicLabelView = TextView(context)
    private val maxLabelView = TextView(context)
    private val rangeBar =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    var previousLimit = 0
        set(value) {
            field = value
            refresh()
        }

    var newLimit = 0
        set(value) {
            field = value
            refresh()
        }

    var maxLimit = 0
        set(value) {
            field = value
            refresh()
        }

    var currency = ""
        set(value) {
            field = value
            refresh()
        }

    var staticLabel = ""
        set(value) {
            field = value
            refresh()
        }

    var dynamicLabel = ""
        set(value) {
            field = value
            refresh()
        }

    init {
        orientation = VERTICAL
        addView(dynamicLabelView)
        addView(rangeBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(staticLabelView)
        addView(maxLabelView)
        // Property initializers don't run the setters, so this call is what first fills the views
        // with the default values.
        refresh()
    }

    private fun refresh() {
        // max is set before the progress values. ProgressBar clamps progress to max, so a
        // previousLimit above maxLimit shows a full bar.
        rangeBar.max = maxLimit
        rangeBar.progress = previousLimit
        rangeBar.secondaryProgress = newLimit
        // trim removes the outer spaces left when the label or the currency is blank.
        staticLabelView.text = "$staticLabel ${formatAmount(previousLimit)} $currency".trim()
        dynamicLabelView.text = "$dynamicLabel ${formatAmount(newLimit)} $currency".trim()
        maxLabelView.text = "${formatAmount(maxLimit)} $currency".trim()
    }
}
