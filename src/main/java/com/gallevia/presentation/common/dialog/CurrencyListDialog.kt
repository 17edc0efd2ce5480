/*
 * Shows a currency list in a dialog that slides up when shown and slides down before closing. The
 * constructor sets the layout and binds the adapter. Picking a row calls onItemSelected right
 * away, then runs the hide animation, whose end listener calls dismiss. Back press takes the same
 * hide path without any callback.
 */
package com.gallevia.presentation.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevia.R
import com.gallevia.domain.common.model.Currency
import com.gallevia.presentation.common.adapter.CurrencyListAdapter

class CurrencyListDialog(
    context: Context,
    var currencyList: List<Currency>,
    var onItemSelected: ((Currency) -> Unit)
) : Dialog(
    context,
    R.style.DialogSelection
) {

    init {
        // Must run before loadAdapter, since the RecyclerView is looked up in this layout.
        setContentView(R.layout.dialog_item_selection)
        loadAdapter()
    }

    override fun show() {
        super.show()

        val showAnimation = AnimationUtils.loadAnimation(context, com.elroro.R.anim.show_from_bottom)
        findViewById<LinearLayout>(R.id.listContainer).startAnimation(showAnimation)
    }

    private fun loadAdapter() {
        findViewById<RecyclerView>(R.id.viewItemList).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets the list held at construction, so assigning currencyList later does
            // not change the rows shown.
            adapter = CurrencyListAdapter(currencyList) { selectedItem ->
                onItemSelected(selectedItem)
                dismissDialog()
            }
        }
    }

    private fun dismissDialog() {
        val hideAnimation = AnimationUtils.loadAnimation(context, com.elroro.R.anim.hide_to_bottom)
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // Clear the hide animation from the container once its duration has passed
        Handler().postDelayed({
            findViewById<LinearLayout>(R.id.listContainer).clearAnimation()
        }, hideAnimation.duration)

        findViewById<LinearLayout>(R.id.listContainer).startAnimation(hideAnimation)
    }

    /**
     * Back press animates the dialog out instead of closing it at once, and onItemSelected is not
     * called.
     */
    override fun onBackPressed() = dismissDialog()
}
