/*
 * Lays the activity's content out behind the status bar by setting the stable and fullscreen
 * layout flags and clearing the translucent status window flag. On API 23 and later it rewrites
 * the flags to add dark status bar icons and makes the status bar transparent.
 */
package com.alnezo.presentation.extensions

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

fun Activity.toggleFullScreen(){
    window?.decorView?.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    val attributes = window.attributes
    // Masking with the inverted flag clears only FLAG_TRANSLUCENT_STATUS and keeps every other
    // window flag as it was.
    attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
    window.attributes = attributes
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Dark status bar icons over a transparent status bar
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window?.statusBarColor = Color.TRANSPARENT
    }
}
