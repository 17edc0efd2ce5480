/*
 * Data binding adapters that set a TextView's text from a PopupModel field. If the field is
 * missing, they show an error string resource instead, so the view is never left blank or stale.
 */
package com.braroto.provision.adapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.braroto.provision.R
import com.elroro.coreui.base.PopupModel

/**
 * Binding methods for popup
 */
object ProvisionBindingAdapters {
    @JvmStatic
    @BindingAdapter("popupText")
    fun getPopupText(
        textView: TextView,
        popup: PopupModel?
    ) {
        val textPopup = popup?.popupText
        // A null popup and a null or empty field both lead here, since the safe call yields null.
        if (textPopup.isNullOrEmpty()) {
            textView.text = textView.context.getString(R.string.provision_mensaje_error_texto)
        } else {
            textView.text = textPopup
        }
    }

    @JvmStatic
    @BindingAdapter("popupTitle")
    fun getPopupTitle(
        textView: TextView,
        popup: PopupModel?
    ) {
        // The title adapter follows the same rule as the text adapter, with its own fallback
        // string.
        val textPopup = popup?.popupTitle
        if (textPopup.isNullOrEmpty()) {
            textView.text = textView.context.getString(R.string.provision_mensaje_error_titulo)
        } else {
            textView.text = textPopup
        }
    }
}
