/*
 * A card that inflates a success-summary layout and passes the given summary parameters to the
 * summary view inside it.
 */
package com.teldelix.widgets.components.success

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView

import com.teldelix.widgets.components.summary.SummaryParams
import com.teldelix.widgets.components.summary.SummaryView
import com.teldelix.widgetsdemo.R

class SummarySuccessView(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    init {
        View.inflate(context, R.layout.success_summary_item, this)

    }

    /**
     * Hands the parameters straight to the inner SummaryView, which does the rendering.
     */
    fun setContent(summaryParams: SummaryParams) {
        findViewById<SummaryView>(R.id.summary).apply {
            setContent(
                summaryParams
            )
        }
    }

}
