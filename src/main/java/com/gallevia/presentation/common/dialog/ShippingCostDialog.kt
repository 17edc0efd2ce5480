/*
 * Lets the user pick one of three shipping cost options in a dialog that slides up from the
 * bottom. On creation it sets the layout, wires the click listeners and shows a check mark beside
 * the option passed in, which is Shared by default. A tap on an option reports it through
 * onItemSelected at once and then animates the dialog out. The cancel button and back press only
 * animate out, with no callback. dismiss runs from the hide animation's end listener.
 */
package com.gallevia.presentation.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gallevia.R
import com.gallevia.presentation.common.model.ShippingCost

class ShippingCostDialog(
    context: Context,
    shippingCostSelected: ShippingCost = ShippingCost.Shared,
    var onItemSelected: ((ShippingCost) -> Unit)
) : Dialog(
    context,
    R.style.DialogSelection
) {

    init {
        // Has to precede setListeners and enableItemSelected, because both look up views in this
        // layout.
        setContentView(R.layout.shipping_costs_view)
        setListeners()
        enableItemSelected(shippingCostSelected)
    }

    override fun show() {
        super.show()

        val showAnimation = AnimationUtils.loadAnimation(context, com.elroro.R.anim.show_from_bottom)
        findViewById<ConstraintLayout>(R.id.shippingCostRoot).startAnimation(showAnimation)
    }

    /**
     * Only makes one mark visible. For example, Payer falls to the else branch and shows
     * payerCheckButton, as does any ShippingCost that is neither Shared nor Beneficiary.
     */
    private fun enableItemSelected(shippingCostSelected: ShippingCost) {
        when(shippingCostSelected) {
            is ShippingCost.Shared -> findViewById<ImageView>(R.id.shareCheckButton).visibility =
                View.VISIBLE
            is ShippingCost.Beneficiary -> findViewById<ImageView>(R.id.beneficiaryCheckButton).visibility =
                View.VISIBLE
            else -> findViewById<ImageView>(R.id.payerCheckButton).visibility =
                View.VISIBLE
        }
    }

    private fun onNewItemSelected(shippingCost: ShippingCost) {
        // The callback runs before the hide animation starts, so the caller gets the choice while
        // the dialog is still on screen.
        onItemSelected(shippingCost)
        dismissDialog()
    }

    private fun setListeners() {
        findViewById<ImageView>(R.id.cancelButton).setOnClickListener {
            dismissDialog()
        }

        findViewById<ConstraintLayout>(R.id.shareContainer).setOnClickListener {
            onNewItemSelected(ShippingCost.Shared)
        }

        findViewById<ConstraintLayout>(R.id.payerContainer).setOnClickListener {
            onNewItemSelected(ShippingCost.Payer)
        }

        findViewById<ConstraintLayout>(R.id.beneficiaryContainer).setOnClickListener {
            onNewItemSelected(ShippingCost.Beneficiary)
        }
    }

    private fun dismissDialog() {
        val hideAnimation = AnimationUtils.loadAnimation(context, com.elroro.R.anim.hide_to_bottom)
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) = dismiss()

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // Clear the hide animation from the root once its duration has passed
        Handler().postDelayed({
            findViewById<ConstraintLayout>(R.id.shippingCostRoot).clearAnimation()
        }, hideAnimation.duration)

        findViewById<ConstraintLayout>(R.id.shippingCostRoot).startAnimation(hideAnimation)
    }

    override fun onBackPressed() = dismissDialog()
}
