/*
 * Decides whether widgets should draw in contrast mode. hasTalkback checks for touch exploration.
 * hasContrast reads the system high text contrast flag through reflection and ORs in
 * WidgetsIntegrator.INSTANCE. checkIfContrast combines the two and is the check ColorUtils calls.
 */
package com.teldelix.widgets.utils

import android.content.Context
import android.util.Log
import android.view.accessibility.AccessibilityManager
import com.teldelix.widgets.provider.WidgetsIntegrator
import java.lang.reflect.Method

internal object AccessibilityUtils {

    const val CONTRAST_PREFERENCE = "AccessibilityUtils.CONTRAST_PREFERENCE"

    @JvmStatic
    fun hasTalkback(ctx: Context): Boolean {
        (ctx.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?)?.apply {
            // Both flags must be on, and a null service yields false.
            return isEnabled && isTouchExplorationEnabled
        }
        return false
    }

    @JvmStatic
    fun hasContrast(ctx: Context): Boolean {
        var b: Any?
        val aman: AccessibilityManager =
            ctx.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        var highTextContrastMethod: Method?
        try {
            // The method is looked up by name, so a missing method ends in the catch instead of a
            // crash.
            highTextContrastMethod = aman.javaClass.getMethod("isHighTextContrastEnabled")
        } catch (e: Exception) {
            Log.w("FAIL", "isHighTextContrastEnabled not found in AccessibilityManager")
            highTextContrastMethod = null
        }
        // If the method was not found or the call throws, the caught exception makes the system
        // flag false.
        try {
            b = highTextContrastMethod!!.invoke(aman)
            if (b is Boolean) {
                Log.d("result", "b =$b")
            }
        } catch (e: Exception) {
            Log.d("fail", "isHighTextContrastEnabled invoked with an exception" + e.message)
            b = false
        }
        // The provider can only turn contrast on; with INSTANCE null, the system flag alone
        // decides.
        return b as Boolean || WidgetsIntegrator.INSTANCE?.isContrastEnabled() == true
    }

    fun checkIfContrast(ctx: Context): Boolean {
        // This short-circuits, so when touch exploration is on the reflective lookup in
        // hasContrast is skipped.
        return hasTalkback(ctx) || hasContrast(ctx)
    }
}
