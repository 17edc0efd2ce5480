/*
 * Shows a limit-change summary built from SummaryParams. The view inflates its layout into itself
 * when constructed, and setContent then fills the limit sentence, icon, detail link, protection
 * group and slider range in one pass. setContent can be called again with new params, but the icon
 * is only replaced when one is given, never cleared.
 */
package com.teldelix.widgets.components.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import com.teldelix.widgets.components.slider.SliderLimitRange
import com.teldelix.widgets.utils.formatAmount
import com.teldelix.widgetsdemo.R

class SummaryView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.summary_view, this)
    }

    fun setContent(summaryParams: SummaryParams) {

        findViewById<TextView>(R.id.summaryNewLimitTextView)?.let {
            // currentLimit must parse as an Int, or toInt throws NumberFormatException. The
            // formatted amount with its currency and the fee are each wrapped in bold tags and
            // placed into the resource's two format slots before the result is parsed as HTML.
            val htmlString = String.format(
                context.getString(R.string.new_limit_card_info),
                "<b>${formatAmount(summaryParams.currentLimit.toInt())} ${summaryParams.currency}</b>",
                "<b>${summaryParams.fixedMonthlyFee}</b>"
            )
            it.text = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        summaryParams.iconDrawable?.let {
            findViewById<ImageView>(R.id.summaryNewLimitIconImageView).setImageDrawable(it)
        }

        findViewById<TextView>(R.id.summaryMoreInfoLabelTextView)?.setOnClickListener {
            summaryParams.seeOperationDetailClick()
        }

        findViewById<Group>(R.id.protectionGroup)?.isVisible =
            summaryParams.hasSecurityProtection

        val sliderLimitParams = summaryParams.sliderLimitParams
        val summarySliderLimitRange = findViewById<SliderLimitRange>(R.id.summarySliderLimitRange)
        with(summarySliderLimitRange) {
            previousLimit = sliderLimitParams.min
            // The new limit starts one gap above the minimum: min 1000 and gap 500 put it at 1500,
            // with max as the upper bound.
            newLimit = sliderLimitParams.min + sliderLimitParams.gap
            maxLimit = sliderLimitParams.max
            currency = sliderLimitParams.currency
            staticLabel = sliderLimitParams.staticLabel
            dynamicLabel = sliderLimitParams.dynamicLabel
        }
    }
}
