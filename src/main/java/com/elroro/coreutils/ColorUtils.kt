/*
 * Chooses the app's brand colors so that they follow the accessibility contrast setting: each
 * accessor asks AccessibilityUtils.checkIfContrast on the given context and picks either the
 * normal shade or a higher-contrast one. Plain accessors resolve the choice to a color int through
 * ContextCompat.getColor, and the Res accessors hand back the resource id itself. Under contrast,
 * most base and dark shades collapse into one xdark shade or into black, and the lightest grays
 * become white, so colors that differ normally can end up identical.
 */
package com.elroro.coreutils

import android.content.Context
import androidx.core.content.ContextCompat
import com.elroro.R
import com.teldelix.widgets.utils.AccessibilityUtils
import kotlin.jvm.JvmStatic

/**
 * Utils class with utility methods for controlling colors accessing globally to it.
 */
object ColorUtils {

    @JvmStatic
    fun getBrarotoBlue(context: Context) : Int {
        // The contrast check runs on every call and nothing is kept here, so a caller that stores
        // the returned int keeps the color chosen at that moment even if the setting changes
        // later.
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_blue)
        } else {
            // In contrast mode both getBrarotoBlue and getBrarotoBlueDark resolve to
            // braroto_blue_xdark, so the two can no longer be told apart.
            ContextCompat.getColor(context, R.color.braroto_blue_xdark)
        }
    }

    @JvmStatic
    fun getBrarotoBlueDark(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_blue_dark)
        } else {
            ContextCompat.getColor(context, R.color.braroto_blue_xdark)
        }
    }

    /**
     * Unlike blue and blue dark, light blue moves to a lighter shade under contrast,
     * braroto_blue_xlight, rather than to the shared xdark one.
     */
    @JvmStatic
    fun getBrarotoBlueLight(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_blue_light)
        } else {
            ContextCompat.getColor(context, R.color.braroto_blue_xlight)
        }
    }

    /**
     * This returns a color resource id, not a color int, so callers must resolve it with
     * ContextCompat.getColor. Its mapping must stay in step with getBrarotoBlue, which repeats the
     * same choice.
     */
    @JvmStatic
    fun getBrarotoBlueRes(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            R.color.braroto_blue
        } else {
            R.color.braroto_blue_xdark
        }
    }

    /**
     * Plain gray goes to braroto_gray_xdark under contrast, while gray 9 and gray text both go to
     * braroto_black, so these grays stay distinct only in the normal case.
     */
    @JvmStatic
    fun getBrarotoGray(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_gray)
        } else {
            ContextCompat.getColor(context, R.color.braroto_gray_xdark)
        }
    }

    @JvmStatic
    fun getBrarotoGray9(context: Context) : Int {
        // Going through getBrarotoGray9Res keeps the int and resource-id variants from drifting
        // apart.
        return ContextCompat.getColor(context,getBrarotoGray9Res(context))
    }

    /**
     * This returns a resource id and is what getBrarotoGray9 resolves, so changing the mapping
     * here changes both.
     */
    @JvmStatic
    fun getBrarotoGray9Res(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            R.color.braroto_gray_9
        } else {
            R.color.braroto_black
        }
    }

    @JvmStatic
    fun getBrarotoGrayText(context: Context) : Int {
        // This goes through getBrarotoGrayTextRes for the same reason; under contrast the text
        // turns plain black.
        return ContextCompat.getColor(context, getBrarotoGrayTextRes(context))
    }

    /**
     * Like getBrarotoGray9Res, this returns a resource id that the caller must still resolve, and
     * under contrast it gives the same braroto_black.
     */
    @JvmStatic
    fun getBrarotoGrayTextRes(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            R.color.grayText
        } else {
            R.color.braroto_black
        }
    }

    /**
     * Under contrast both this and getBrarotoGrayXXLight resolve to white, so two gray levels that
     * differ normally become the same color.
     */
    @JvmStatic
    fun getBrarotoGrayXLight(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_gray_xlight)
        } else {
            ContextCompat.getColor(context,R.color.white)
        }
    }

    @JvmStatic
    fun getBrarotoGrayXXLight(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_gray_xxlight)
        } else {
            ContextCompat.getColor(context,R.color.white)
        }
    }

    /**
     * Green and green dark both resolve to braroto_green_xdark under contrast, the same collapse
     * that blue and blue dark show.
     */
    @JvmStatic
    fun getBrarotoGreen(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_green)
        } else {
            ContextCompat.getColor(context, R.color.braroto_green_xdark)
        }
    }

    @JvmStatic
    fun getBrarotoGreenDark(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_green_dark)
        } else {
            ContextCompat.getColor(context, R.color.braroto_green_xdark)
        }
    }

    /**
     * Red and red dark likewise share braroto_red_xdark under contrast, so the two cannot be told
     * apart in that mode.
     */
    @JvmStatic
    fun getBrarotoRed(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_red)
        } else {
            ContextCompat.getColor(context, R.color.braroto_red_xdark)
        }
    }

    @JvmStatic
    fun getBrarotoRedDark(context: Context) : Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_red_dark)
        } else {
            ContextCompat.getColor(context, R.color.braroto_red_xdark)
        }
    }
}
