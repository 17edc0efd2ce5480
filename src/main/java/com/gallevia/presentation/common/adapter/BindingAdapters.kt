/*
 * Provides static data-binding adapters that set images, formatted text, currency symbols and name
 * initials from layout attributes. The image and text adapters catch every exception and leave the
 * view unchanged on failure. The initials logic lives in a private helper.
 */
package com.gallevia.presentation.common.adapter

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import java.util.Currency

object BindingAdapters {

    @BindingAdapter("imageId")
    @JvmStatic
    fun setImageById(imageView: ImageView, @StringRes resId: Int) {
        try {
            imageView.setImageDrawable(imageView.context.getDrawable(resId))
        }catch(c : Exception){}
    }
    @BindingAdapter("textResId", "textToFormat")
    @JvmStatic
    fun setTextByResId(textView: TextView, @StringRes resId: Int, textToFormat : String?) {
        try {
            val baseText = textView.context.getString(resId)
            // Fills the first format slot, with null turned into an empty string; for example "Hi
            // %s" with "Ana" gives "Hi Ana".
            val text = String.format(baseText, textToFormat ?: "")

            textView.text = text
        }catch(c : Exception){}
    }
    @BindingAdapter("currentCurrency")
    @JvmStatic
    fun setCurrentCurrency(button: Button, currency: String) {
        // A code that is not ISO 4217, such as a bare symbol, is shown as it is; the symbol shown
        // depends on the default locale.
        button.text = try { Currency.getInstance(currency).symbol } catch (e: IllegalArgumentException) { currency }
    }
    @BindingAdapter("setCurrency")
    @JvmStatic
    fun setCurrentCurrency(textView: TextView, currency: String) {
        // Unlike the Button overload, this one does no catching, so a code that is not ISO 4217
        // throws IllegalArgumentException.
        val currentCurrency = Currency.getInstance(currency)
        textView.text = currentCurrency.symbol
    }
    @BindingAdapter("sourceInitials")
    @JvmStatic
    fun sourceInitials(tv: TextView, initialSource: String?) {
        tv.text = getAliasInitials(initialSource)
    }

    private fun getAliasInitials(alias: String?): String {

        // Splits on runs of whitespace after trimming, so "  Ana  María Ruiz " gives Ana, María,
        // Ruiz. A blank alias splits to one empty word, which dropLastWhile removes.
        val words = alias?.trim { it <= ' ' }?.split("\\s+".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

        if (words != null) {
            return when {
                words.isEmpty() -> ""
                words.size == 1 -> if (words[0].isNotEmpty()) words[0].substring(
                    0,
                    1
                ) else ""
                else -> "${words[0].substring(0, 1)}${words[1].substring(0, 1)}"
            }
        }

        return ""

    }
}
