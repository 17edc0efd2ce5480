/*
 * Shows a spent value, an available value and a progress circle chart, all taken from XML
 * attributes or set from code. Each property setter stores its value and passes it straight to the
 * matching child view. The layout is inflated first in init so that the lazy child lookups find
 * the views when those setters run. The color properties are nullable: a null value leaves the
 * chart's own color in place.
 */
package com.teldelix.widgets.components.infoblock

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.components.charts.ProgressCircleChartView
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class InfoBlockOverviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Children are looked up only on first use, which comes after inflate in init has added them
     * to this view.
     */
    private val spentText: TextView by lazy {
        findViewById(R.id.infoBlockOverviewSpentText)
    }

    private val availableText: TextView by lazy {
        findViewById(R.id.infoBlockOverviewAvailableText)
    }

    private val chart: ProgressCircleChartView by lazy {
        findViewById(R.id.infoBlockOverviewChart)
    }
    var spent = ""
        set(value) {
            field = value
            spentText.text = spent
        }
    var available: String = ""
        set(value) {
            field = value
            availableText.text = available
        }

    var graphPercentage: Float = 0f
        set(value) {
            field = value
            chart.progress = value
        }

    /**
     * Setting null does not reset the chart color; the chart keeps whatever color it last
     * received.
     */
    var fgChartColor: Int? = null
        set(value) {
            field = value
            fgChartColor?.let { chart.fgColor = it }
        }
    var bgChartColor: Int? = null
        set(value) {
            field = value
            bgChartColor?.let { chart.bgColor = it }
        }


    init {
        inflate(context, R.layout.info_block_overview_view, this)
        attrs?.let {
            // Each assignment in this block runs its property setter, so the child views are
            // updated right away.
            context.styledAttrs(it, R.styleable.InfoBlockOverviewView) {
                spent =
                    getString(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_spent).orEmpty()
                available = getString(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_available).orEmpty()
                graphPercentage = getFloat(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_graphPercentage, 0f)
                // When the attribute is absent, the resource color is used, so after XML inflation
                // both chart colors are non-null.
                fgChartColor = getColor(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_chart_fgColor, ContextCompat.getColor(context, R.color.braroto_green))
                bgChartColor = getColor(R.styleable.InfoBlockOverviewView_InfoBlockOverviewView_chart_bgColor, ContextCompat.getColor(context, R.color.bg_chart))
            }
        }
        // Reapplies the chart values; with null attrs these are the defaults, which gives progress
        // 0f and leaves the chart's own colors.
        configureChart()
    }

    private fun configureChart() {
        chart.progress = graphPercentage
        bgChartColor?.let { chart.bgColor = it }
        fgChartColor?.let { chart.fgColor = it }
    }
}
