/*
 * Screen that lists titled labels passed in through its launching intent. getCallingIntent packs a
 * DetailActivityParams under DETAIL_ACTIVITY_PARAMS. onCreate inflates activity_detail, reads that
 * object back, sets the toolbar title and turns each item into a Label appended to the container
 * in order.
 */
package com.teldelix.widgets.components.activities.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.teldelix.widgets.base.BaseActivityBackButton
import com.teldelix.widgets.components.activities.detail.model.DetailActivityParams
import com.teldelix.widgets.components.labels.Label
import com.teldelix.widgetsdemo.R

/**
 * Sample of Detail view with dynamic labels data. Usage example:
 *
 *  val items = mutableListOf<DetailActivityParams.Item>()
 *
 *  items.add(DetailActivityParams.Item(title = "FIRST ITEM:", subtitle = "message"))
 *  items.add(DetailActivityParams.Item(title = "SECOND ITEM:", subtitle = "message"))
 *  items.add(DetailActivityParams.Item(title = "THIRD ITEM:", subtitle = "message", showDivider = true))
 *
 *  startActivity(
 *      DetailActivity.getCallingIntent(this, DetailActivityParams(title = "DETAIL TITLE", items = items))
 *  )
 */
class DetailActivity : BaseActivityBackButton() {

    /**
     * Resolved on first use, which must come after setContentView or no container is found.
     */
    private val linearLayout: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_container_detail)
    }

    private fun setLabels(labelsList: List<Label>) {
        for (label in labelsList) {
            // Labels are appended after any children already in the container, in list order.
            linearLayout.addView(label)
        }
    }

    private fun transformItemsIntoLabels(items: List<DetailActivityParams.Item>): List<Label> {
        return mutableListOf<Label>().apply {
            for (item in items) {
                // The activity is named explicitly because inside apply, this is the list being
                // built.
                val label = Label(this@DetailActivity)
                label.title = item.title
                label.subtitle = item.subtitle
                label.showDivider = item.showDivider
                add(label)
            }
        }.toList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        // The extra must be present: a missing one yields null, which Kotlin rejects when
        // assigning to this non-null type. The activity therefore has to be started through
        // getCallingIntent.
        val activityInfo: DetailActivityParams = intent.getParcelableExtra(DETAIL_ACTIVITY_PARAMS)
        setToolbarTitle(activityInfo.title)
        setLabels(transformItemsIntoLabels(activityInfo.items))
    }

    companion object {
        const val DETAIL_ACTIVITY_PARAMS = "DETAIL_ACTIVITY_PARAMS"

        fun getCallingIntent(
            context: Context?,
            params: DetailActivityParams
        ): Intent {
            return Intent(context, DetailActivity::class.java).also {
				it.putExtra(DETAIL_ACTIVITY_PARAMS, params)
			}
        }
    }
}
