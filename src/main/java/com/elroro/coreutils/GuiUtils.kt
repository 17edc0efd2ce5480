/*
 * Sets an activity's status bar to a darker shade of a given or default color.
 */
package com.elroro.coreutils

import android.app.Activity
import android.graphics.Color
import android.os.Build

object GuiUtils {


    fun changeStatusBarColor(activity: Activity,
                             color: String?) {
        // A null or empty color falls back to the blue; other strings go to Color.parseColor,
        // which throws on unparseable text.
        val statusBarColor = if (color.isNullOrEmpty()) ColorUtils.getBrarotoBlue(
                activity
        ) else Color.parseColor(color)

        activity.runOnUiThread {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val hsv = FloatArray(3)
                Color.colorToHSV(statusBarColor, hsv)
                hsv[2] *= 0.8f // value component
                val darkerColor = Color.HSVToColor(hsv)
                val window = activity.window

                window.statusBarColor = darkerColor
            }
        }
    }
}
