/*
 * A data binding adapter for the tooltipVisibility attribute on a LinearLayout shows the layout
 * only when the bound value is true.
 */
package com.braroto.login.presentation.adapters

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter

object LoginBindingAdapters {

    @JvmStatic
    @BindingAdapter("tooltipVisibility")
    fun setTooltipVisibility(tv: LinearLayout, visible: Boolean?) {
        // Null and false both give GONE, so the hidden layout takes no space.
        tv.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
