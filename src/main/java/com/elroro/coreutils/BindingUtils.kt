package com.elroro.coreutils

import android.view.View
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

/**
 * Utils class that contains BindingAdapter functions
 */
object BindingUtils {

    /**
     * DataBinding that allows hide/show the view asigned
     * example on XML: <View app:isVisible="{variable}"/>
     *
     * @param view View that will be shown/hidden
     * @param visible Variable to know if it is visible
     */
    @JvmStatic
    @BindingAdapter("isVisible")
    fun setIsVisible(view: View, visible: Boolean?) {
        // Both null and false give GONE rather than INVISIBLE, so a hidden view also gives up its
        // layout space.
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
