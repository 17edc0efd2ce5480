package com.elroro.core.common

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@Suppress("UsePropertyAccessSyntax")
object DataBindingAdapter {

    /**
     * Sets the image resource of the view unless it is -1.
     */
    @JvmStatic
    @BindingAdapter("src")
    fun setImageViewResource(view: ImageView, resId: Int) {
        // -1 means no image; the view then keeps whatever drawable it already had.
        if (resId != -1)
            view.setImageResource(resId)
    }
}
