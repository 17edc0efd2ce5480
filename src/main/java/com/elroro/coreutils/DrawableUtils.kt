/*
 * Picks the fixed-button backgrounds: each getter returns the contrast drawable when
 * AccessibilityUtils.checkIfContrast reports true for the context, and the regular one otherwise.
 */
package com.elroro.coreutils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.elroro.R
import com.teldelix.widgets.utils.AccessibilityUtils

object DrawableUtils{

    fun getFixedButtonPrimary(context: Context): Drawable? {
        return if(!AccessibilityUtils.checkIfContrast(context))
             ContextCompat.getDrawable(context, R.drawable.braroto_fixed_button_primary)
        else
            ContextCompat.getDrawable(context, R.drawable.braroto_fixed_button_primary_contrast)
    }
    /**
     * Red variant, chosen by the same contrast check.
     */
    fun getFixedButtonRed(context: Context): Drawable? {
        return if(!AccessibilityUtils.checkIfContrast(context))
            ContextCompat.getDrawable(context, R.drawable.braroto_fixed_button_red)
        else
            ContextCompat.getDrawable(context, R.drawable.braroto_fixed_button_red_contrast)
    }

}
