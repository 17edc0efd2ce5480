/*
 * Alert dialog that inflates an error layout. When shown, it fills the layout with an optional
 * Lottie animation and with the title and text of an optional popup model. Null or empty values
 * leave the layout's own content in place.
 */
package com.elroro.coreui.errorhandling

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elroro.R
import com.elroro.coreui.base.PopupModel
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition

class ErrorDialog(internal val context: Context, val popup: PopupModel? = null): AlertDialog(context) {

    //region Override fun --------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_error)
    }

    fun show(composition: LottieComposition?) {
        // super.show() runs onCreate on first display, so the content view exists before the
        // lookups below; calling them earlier would find no views.
        super.show()
        composition?.let {
            findViewById<LottieAnimationView>(R.id.lavError)?.setComposition(it)
        }
        popup?.let {
            if (!it.popupText.isNullOrEmpty()) {
                (findViewById<TextView>(R.id.tvText))?.let { textView ->
                    textView.text = popup.popupText
                }
            }
            if (!it.popupTitle.isNullOrEmpty()) {
                (findViewById<TextView>(R.id.tvTitle))?.let { textView ->
                    textView.text = popup.popupTitle
                }
            }
        }
    }
    //endregion
}
