/*
 * Shows a payer list in a dialog that slides in from the bottom and slides out before closing. A
 * tap does not report the choice straight away: it only stores the row in payerSelected and starts
 * the hide animation. The end listener then passes that value to onItemSelected and dismisses.
 * Back press follows the same path, so the callback runs on every close made through
 * dismissDialog.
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
import com.gallevia.presentation.common.adapter.PayerListAdapter
import com.gallevia.presentation.transfer.model.PayerVO

class PayerListDialog(
    context: Context,
    var payerList: List<PayerVO>,
    var onItemSelected: ((PayerVO?) -> Unit)
) : Dialog(
    context,
    R.style.DialogSelection
) {

    /**
     * Kept across shows of the same dialog, so a later back press reports the payer chosen earlier
     * rather than null.
     */
    var payerSelected: PayerVO? = null

    init {
        // Must come before loadAdapter, which looks up the RecyclerView in this layout.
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
            // Binds payerList as it is at construction, so later assignments to the property do
            // not change the rows shown.
            adapter = PayerListAdapter(payerList) { selectedItem ->
                payerSelected = selectedItem
                dismissDialog()
            }
        }
    }

    private fun dismissDialog() {
        val hideAnimation = AnimationUtils.loadAnimation(context, com.elroro.R.anim.hide_to_bottom)
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Reports the current selection, which is null when the dialog is closed without choosing
                onItemSelected(payerSelected)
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

    override fun onBackPressed() = dismissDialog()
}
