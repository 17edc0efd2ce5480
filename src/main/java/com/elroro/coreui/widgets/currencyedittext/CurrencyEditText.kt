package com.elroro.coreui.widgets.currencyedittext

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.elroro.CoreIntegrator
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText
import com.elroro.coreutils.CurrencyUtils
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

/**
 * Extended ClearableEditText to format the number as a currency
 */
class CurrencyEditText(
    context: Context, attrs: AttributeSet
): ClearableEditText(context, attrs) {

    /**
     * Stores the amount in Cents
     */
    var modelActionValue: Long? = null

    /**
     * Stores the current Locale
     */
    private val locale: Locale = CoreIntegrator.getConfigProvider().localeFormat

    /**
     * Unformatted text shown while focused; initMav refills it when the bound amount changes.
     */
    var rawValue: String = ""

    /**
     * Currency Symbol, ex.: €
     */
    var currencySymbol: String = ""

    /**
     * Whether the currency symbol is kept in the formatted text
     */
    var addCurrencyCode: Boolean = true

    /**
     * Stores the amount of Decimals of the current currency
     */
    private val decimals = 2

    /**
     * Used to mask the decimal number to have the correspondent separator
     */
    val separator = DecimalFormatSymbols.getInstance(locale).decimalSeparator

    /**
     * Custom InputFilter
     * @see CurrencyFilter
     */
    private val inputFilter: CurrencyFilter = CurrencyFilter()
    init {
        init()
    }

    /**
     * formats the current amount (Cents) into a String using the current Currency symbol
     */
    private fun formatCurrency(): String {
            var modelString: String = CurrencyUtils.formatCurrency(modelActionValue, currencySymbol)
            if(!addCurrencyCode){
                // Currency.getInstance throws IllegalArgumentException unless currencySymbol is an
                // ISO 4217 code such as "EUR", so a bare symbol like "€" is removed as it is.
                val symbol = try {
                    Currency.getInstance(currencySymbol).symbol
                } catch (e: IllegalArgumentException) {
                    currencySymbol
                }
                modelString = modelString.replace(symbol, "")
            }
        return modelString
    }

    private fun init() {
        setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Only digits and the locale's decimal separator can be typed.
        keyListener = DigitsKeyListener.getInstance("0123456789$separator")
    }

    /**
     * Starting point to Initialize the MoneyActionValue and format the text
     * @param cents The initial Cents
     */
    fun initMav(cents: Long?){
        // A different amount replaces the raw entry, written with the locale's separator so focus
        // loss parses it back; rebinding the same amount keeps the user's last raw entry.
        rawValue = if(rawValue.isEmpty() || cents != modelActionValue)
            CurrencyUtils.getDecimalString(cents).replace('.', separator) else rawValue
        modelActionValue = cents
        setText(formatCurrency())
    }

    /**
     * handle focus change to remove all the formatting when editing
     * @param focused When it is focused
     * @param direction The direction of the focus
     * @param previouslyFocusedRect The previous focus
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            // The raw text is set before the filter is installed, because setText also runs the
            // filters.
            setText(rawValue)
            filters = arrayOf<InputFilter>(inputFilter)
        } else {
            // Filters are cleared first so the formatted string, symbol included, is not filtered.
            filters = emptyArray()
            rawValue = text.toString()
            modelActionValue = CurrencyUtils.parseCentsFromString(
                rawValue, CoreIntegrator.getConfigProvider().localeFormat
            )
            setText(formatCurrency())
        }
    }

    /**
     * Using a custom Filter to handle the user entry of text
     * @see InputFilter
     * @property filter
     */
    inner class CurrencyFilter : InputFilter {
        override fun filter(
            newText: CharSequence?,
            pointer1: Int,
            pointer2: Int,
            oldText: Spanned?,
            pointer3: Int,
            pointer4: Int
        ): CharSequence {
            if (newText != null) {
                // A typed '.' or '-' becomes the locale separator when none exists yet and nothing
                // is selected.
                if (newText.contains(".") || newText.contains("-")) {
                    if (oldText != null && !oldText.contains(separator)) {
                        if (pointer3 == pointer4) return separator.toString()
                    }
                }

                // Blocks a second leading zero such as "00".
                if (newText == "0" && oldText != null && oldText.startsWith("0") && (pointer3 == 1 && pointer4 == 1)) {
                    return ""
                }

                // Allows only one separator.
                if (newText.contains(separator) && oldText != null && oldText.contains(separator))
                    return ""

                if (oldText != null && oldText.contains(separator)) {
                    val index = oldText.indexOf(separator, 0, false)
                    // The slice includes the separator, so a length above 2 means two decimals
                    // already exist. For example, in "12,34" the separator is at 2 and ",34" has
                    // length 3, so typing after the separator is rejected.
                    if (oldText.subSequence(index, oldText.length).toString().length > 2 && pointer3 > index) {
                        return ""
                    }
                }
            }
            // Accepts the typed slice unchanged.
            return SpannableStringBuilder(newText, pointer1, pointer2)
        }
    }
}
