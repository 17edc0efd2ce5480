/*
 * Shows a money amount with the integer part and the decimal part in different text sizes. An
 * amount in cents goes through formatCurrency to become a currency string, or a ready string is
 * used as is. Either way, formatText(String) sizes the text by splitting it at the last separator
 * character. The size and separator properties are read only when formatText runs.
 */
package com.teldelix.widgets.components.labels

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.teldelix.widgets.utils.getDimenInPixelSize
import com.teldelix.widgetsdemo.R
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class AmountLabel(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    @DimenRes
    var textSizeInteger: Int = R.dimen.text_size_56

    @DimenRes
    var textSizeDecimal: Int = R.dimen.text_size_24

    /**
     * Init replaces the blank default with the locale's decimal separator.
     */
    var separator: Char = ' '

    @FontRes
    var typeFace: Int = R.font.roboto_bold
        set(value) {
            field = value
            typeface = ResourcesCompat.getFont(context, value)
        }

    var minimumFractionDigits: Int = 0
    var maximumFractionDigits: Int = 0


    init {
        val symbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
        separator = symbols.decimalSeparator
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    private fun formatCurrency(value: Long?, currencySymbol: String?): String {
        if (value == null) return ""

        // Cents become units, so 12345 becomes 123.45.
        val adjustedAmount: Double = value.toDouble() / 100
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())

        formatter.minimumFractionDigits = minimumFractionDigits
        formatter.maximumFractionDigits = maximumFractionDigits

        return try {
            // Throws for a null or unknown code, which sends control to the fallback below.
            val currency = Currency.getInstance(currencySymbol)
            formatter.currency = currency
            formatter.format(adjustedAmount)
        } catch (exception: Exception) {
            if (currencySymbol != null) {
                val localeDefaultCurrency = Currency.getInstance(Locale.getDefault())
                formatter.currency = localeDefaultCurrency
                // Formats in the locale's own currency, then replaces that currency's symbol with
                // the given text, ignoring case.
                formatter.format(adjustedAmount)
                    .replace(localeDefaultCurrency.symbol, currencySymbol, true)
            } else {
                // With no currency, a plain locale number is used, which does not apply the
                // fraction-digit settings above.
                NumberFormat.getInstance().format(adjustedAmount)
            }
        }
    }

    private fun setFontSizeAndText(
        value: Spannable,
        @FontRes fontSizeInteger: Int,
        @FontRes fontSizeDecimal: Int
    ): Spannable {
        // Empty text is skipped, since the fallback index below would be -1, which setSpan
        // rejects.
        if (value.isNotEmpty()) {
            val separatorIndex = with(value.lastIndexOf(separator)) {
                // With no separator, only the last character gets the decimal size.
                if (this != -1) this else value.length - 1
            }
            // The separator itself takes the decimal size: with '.', "1,234.56" shows "1,234" at
            // the integer size and ".56" at the decimal size.
            value.setSpan(
                AbsoluteSizeSpan(fontSizeDecimal), separatorIndex,
                value.length, 0
            )
            value.setSpan(
                AbsoluteSizeSpan(fontSizeInteger), 0, separatorIndex,
                0
            )
        }
        return value
    }

    /**
     *  Formats the amount as money in the given currency and shows it with sized decimals.
     *  @param amount the amount in cents.
     *  @param currency the currency code.
     */
    fun formatText(amount: Long?, currency: String?) {
        val formattedAmount = formatCurrency(amount, currency)
        formatText(formattedAmount)
    }

    /**
     *  Formats the text to add size to the decimals.
     *  @param amount in a String.
     */
    fun formatText(amount: String) {
        val spannable = SpannableString.valueOf(amount)
        // Dimension resources are turned into pixels here, on each call.
        setFontSizeAndText(
            spannable, context.getDimenInPixelSize(textSizeInteger),
            context.getDimenInPixelSize(textSizeDecimal)
        )
        setText(spannable)
    }
}
