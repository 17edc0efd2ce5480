/*
 * Chooses the colours widgets paint with, swapping each normal shade for a darker, lighter, white
 * or black one when AccessibilityUtils.checkIfContrast reports contrast mode. Each getter re-runs
 * that check on every call, reflective lookup included, so results follow the current settings and
 * nothing is cached. Most getters return a resolved colour int through ContextCompat.getColor,
 * while the Res variants return resource IDs. getBrarotoGray9 and getBrarotoGrayText resolve their
 * Res counterpart, so the choice for each pair lives in one place.
 */
package com.teldelix.widgets.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.teldelix.widgetsdemo.R

internal object ColorUtils {

    @JvmStatic
    fun getBrarotoBlue(context: Context): Int {
        // Example: with contrast off this resolves braroto_blue, and with touch exploration on it
        // resolves braroto_blue_xdark.
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_blue)
        } else {
            ContextCompat.getColor(context, R.color.braroto_blue_xdark)
        }
    }

    @JvmStatic
    fun getBrarotoGreenDark(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_green_dark)
        } else {
            ContextCompat.getColor(context, R.color.braroto_green_xdark)
        }
    }

    @JvmStatic
    fun getBrarotoBlueDark(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_blue_dark)
        } else {
            // Under contrast this shares braroto_blue_xdark with getBrarotoBlue, so the normal and
            // dark blues merge.
            ContextCompat.getColor(context, R.color.braroto_blue_xdark)
        }
    }

    @JvmStatic
    fun getBrarotoBlueLight(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_blue_light)
        } else {
            // Unlike the other getters, the light shade goes lighter under contrast, not darker.
            ContextCompat.getColor(context, R.color.braroto_blue_xlight)
        }
    }

    /**
     * Returns a resource ID, not a colour int; keep its choice matching getBrarotoBlue.
     */
    @JvmStatic
    fun getBrarotoBlueRes(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            R.color.braroto_blue
        } else {
            R.color.braroto_blue_xdark
        }
    }

    /**
     * Under contrast this and getBrarotoGrayXLight both become white, so the two grays can no
     * longer be told apart.
     */
    @JvmStatic
    fun getBrarotoGrayXXLight(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_gray_xxlight)
        } else {
            ContextCompat.getColor(context, R.color.white)
        }
    }

    @JvmStatic
    fun getBrarotoGrayXLight(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_gray_xlight)
        } else {
            ContextCompat.getColor(context, R.color.white)
        }
    }

    @JvmStatic
    fun getBrarotoGray(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_gray)
        } else {
            // Plain gray deepens to braroto_gray_xdark, while the lighter grays above turn white.
            ContextCompat.getColor(context, R.color.braroto_gray_xdark)
        }
    }

    @JvmStatic
    fun getBrarotoGreen(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_green)
        } else {
            // Green and green-dark likewise share braroto_green_xdark under contrast.
            ContextCompat.getColor(context, R.color.braroto_green_xdark)
        }
    }

    @JvmStatic
    fun getBrarotoGray9(context: Context): Int {

        // Resolves the ID chosen by getBrarotoGray9Res, so the colour and the ID follow one rule.
        return ContextCompat.getColor(context, getBrarotoGray9Res(context))
    }

    @JvmStatic
    fun getBrarotoGray9Res(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            R.color.braroto_gray_9
        } else {
            // Contrast replaces this gray with braroto_black rather than an xdark shade.
            R.color.braroto_black
        }
    }

    @JvmStatic
    fun getBrarotoGrayText(context: Context): Int {
        return ContextCompat.getColor(context, getBrarotoGrayTextRes(context))
    }

    @JvmStatic
    fun getBrarotoGrayTextRes(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            R.color.grayText
        } else {
            // Follows the same rule as getBrarotoGray9Res: grayText becomes braroto_black under
            // contrast.
            R.color.braroto_black
        }
    }

    @JvmStatic
    fun getBrarotoRed(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_red)
        } else {
            ContextCompat.getColor(context, R.color.braroto_red_xdark)
        }
    }

    @JvmStatic
    fun getBrarotoRedDark(context: Context): Int {
        return if (!AccessibilityUtils.checkIfContrast(context)) {
            ContextCompat.getColor(context, R.color.braroto_red_dark)
        } else {
            // Red and red-dark both map to braroto_red_xdark under contrast, like the blue pair.
            ContextCompat.getColor(context, R.color.braroto_red_xdark)
        }
    }
}
