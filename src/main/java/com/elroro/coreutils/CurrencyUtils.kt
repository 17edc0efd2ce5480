/*
 * Turns amounts kept as whole cents into display strings, and parses display strings back into
 * cents. The data-binding adapters take cents plus a currency code or symbol and pass them to
 * formatCurrency or formatSymbolCurrency. Some then send the result through balanceFormat, which
 * shrinks the text from the decimal separator onward. Formatting takes its locale from the shared
 * configuration (CoreUtils.configuration() or CoreIntegrator.getConfigProvider()), not from the
 * caller. Most adapters leave the TextView untouched when an input is null.
 */
package com.elroro.coreutils

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.elroro.CoreIntegrator
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.roundToLong

object CurrencyUtils {

    /**
     * Divides by 100 and uses Double.toString, with no locale or fixed decimals, so 1250 gives
     * "12.5" and 100 gives "1.0"; null gives an empty string.
     */
    fun getDecimalString(cents: Long?): String {
        if (cents == null) return ""
        return (cents.toDouble().div(100.0)).toString()
    }

    /**
     * Same value with the point swapped for a comma, e.g. 1250 becomes "12,5".
     */
    fun getCommaSeparatedDecimalString(cents: Long?): String {
        if (cents == null) return ""
        return (cents.toDouble().div(100.0)).toString().replace(".", ",")
    }


    /**
     * Binds the cents and currency attributes; when either is null the view keeps whatever text it
     * already had.
     */
    @JvmStatic
    @BindingAdapter("cents", "currency")
    fun setCurrency(textView: TextView, cents: Long?, currency: String?) {
        when {
            cents == null || currency == null -> {
                //Nothing to do
            }
            else -> {
                val amount = formatCurrency(cents, currency)
                textView.text = amount
            }
        }
    }

    fun formatNumbers(formatable: Float?): String{
        return if(formatable != null){
            // Uses the configured locale's grouping and decimal marks and the number instance's
            // default of at most three fraction digits.
            val numberFormat = NumberFormat.getNumberInstance(CoreIntegrator.getConfigProvider().localeFormat)
            numberFormat.format(formatable)
        }else{
            ""
        }
    }

    /**
     * Appends textRes as literal text right after the formatted amount, with no separator; a null
     * textRes leaves just the amount.
     */
    @JvmStatic
    @BindingAdapter("cents", "currency", "textRes")
    fun setCurrencyWithText(textView: TextView, cents: Long?, currency: String?, textRes: String?) {
        when {
            cents == null || currency == null -> {
                //Nothing to do
            }
            else -> {
                val amount = formatCurrency(cents, currency)
                textView.text = if (textRes != null) "$amount$textRes" else amount
            }
        }
    }

    /**
     * Takes cents as text and keeps only what precedes the first dot, so "1999.7" formats 1999
     * cents; a non-numeric integer part throws NumberFormatException. Unlike the other adapters,
     * null input writes "---".
     */
    @JvmStatic
    @BindingAdapter("centsSave", "currencySave")
    fun setSaveStringCurrency(textView: TextView, cents: String?, currency: String?) {
        if (cents != null && currency != null) {
            val baseCents = cents.split(".")[0].toLong()
            val amount = formatCurrency(baseCents, currency)
            textView.text = amount

        } else {
            textView.text = "---"
        }
    }

    /**
     * The formatted String goes through balanceFormat(String), so the digits after the decimal
     * separator render smaller.
     */
    @JvmStatic
    @BindingAdapter("cents", "sizedCurrency")
    fun setSizedCurrency(textView: TextView, cents: Long?, currency: String?) {
        when {
        cents == null || currency == null -> {
            //Nothing to do
            }
            else -> {
                val amount = formatCurrency(cents, currency)
                textView.text = balanceFormat(amount)
            }
        }
    }

    /**
     * Like setSizedCurrency, but a literal symbol takes the place of the locale's default one.
     */
    @JvmStatic
    @BindingAdapter("cents", "sizedCurrencySymbol")
    fun setSizedSymbolCurrency(textView: TextView, cents: Long?, sizedCurrencySymbol: String?) {
        when {
            cents == null || sizedCurrencySymbol == null -> {
                //Nothing to do
            }
            else -> {
                val amount = formatSymbolCurrency(cents, sizedCurrencySymbol)
                textView.text = balanceFormat(amount)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("cents", "currencySymbol")
    fun setSymbolCurrency(textView: TextView, cents: Long?, currencySymbol: String?) {
        when {
            cents == null || currencySymbol == null -> {
                //Nothing to do
            }
            else -> {
                val amount = formatSymbolCurrency(cents, currencySymbol)
                textView.text = amount
            }
        }

    }

    /**
     * Formats with exactly two decimals in the configured locale. A code accepted by
     * Currency.getInstance sets the formatter's currency; a rejected or null code throws and is
     * caught. With a non-null code the amount is then formatted in the locale's own currency, and
     * that symbol is replaced, ignoring case, by the given text, so "Bs" would stand where the
     * default symbol was. A null code falls back to a plain default-locale NumberFormat without a
     * symbol or the two-decimal setting.
     */
    @JvmStatic
    fun formatCurrency(cents: Long?, currency: String?): String {
        if (cents == null) return ""
        val dCents = (cents.toDouble().div(100.0))
        val n = NumberFormat.getCurrencyInstance(CoreUtils.configuration().localeFormat)
        n.minimumFractionDigits = 2
        n.maximumFractionDigits = 2

        return try {
            Currency.getInstance(currency).also {
                n.currency = it
            }
            n.format(dCents)
        } catch (e: Exception) {
            currency?.let {
                val defaultCurrency = Currency.getInstance(CoreUtils.configuration().localeFormat)
                // apply mutates n itself, so the two-decimal settings made above still hold here.
                val formattedDefault = n.apply {
                    n.currency = defaultCurrency
                }.format(dCents)
                formattedDefault.replace(
                    defaultCurrency.symbol,
                    it,
                    true
                ) // Reemplazo sin distinguir mayúsculas y minúsculas
            } ?: NumberFormat.getInstance().format(dCents)
        }
    }

    /**
     * Strips the locale's currency symbol and grouping separator, turns its decimal separator into
     * a dot, then rounds value×100; null, empty or unparseable text gives null.
     */
    fun parseCentsFromString(value: String?, locale: Locale): Long? {
        if (value.isNullOrEmpty()) {
            return null
        }
        val symbols = DecimalFormatSymbols.getInstance(locale)
        val currencySymbol: String = symbols.currencySymbol

        val separatorDecimal: String = symbols.decimalSeparator.toString()
        val separatorMiles: String = symbols.groupingSeparator.toString()
        // Grouping is removed before the decimal mark is replaced; with "." for grouping and ","
        // for decimals the reverse order would delete the new dot too. Trace: "1.234,56" →
        // "1234,56" → "1234.56" → 123456.
        val formatteString = value.replace(currencySymbol, "")
            .replace(separatorMiles, "")
            .replace(separatorDecimal, ".")
            .trim()
        // Rounding rather than truncating matters because 19.99 * 100 is 1998.9999999999998 as a
        // Double, which rounds to 1999.
        return formatteString.toDoubleOrNull()?.let {
            ((it * 100).roundToLong())
        }
    }

    /**
     * Formats in the configured locale's own currency, then replaces that symbol,
     * case-sensitively, with currencySymbol when one is given. Null or empty keeps the default
     * symbol, and if the default symbol does not appear in the output nothing is replaced.
     */
    @JvmStatic
    fun formatSymbolCurrency(cents: Long, currencySymbol: String?): String {
        val dCents = cents.toDouble().div(100.0)
        val n = NumberFormat.getCurrencyInstance(CoreIntegrator.getConfigProvider().localeFormat)
        val defaultSymbol =
            Currency.getInstance(CoreIntegrator.getConfigProvider().localeFormat).symbol

        n.minimumFractionDigits = 2
        n.maximumFractionDigits = 2
        return if (!currencySymbol.isNullOrEmpty()) {
            val formattedDefault = n.format(dCents)
            formattedDefault.replace(defaultSymbol, currencySymbol, false)
        } else {
            n.format(dCents)
        }
    }

    /**
     * Sets 75% size from the configured locale's first decimal separator to the end, so the cents
     * and any trailing symbol look smaller; e.g. in "12,50 €" the span covers indexes 2 to 7. With
     * no separator the input comes back unchanged, and null gives an empty SpannableString.
     */
    @JvmStatic
    fun balanceFormat(balanceAmount: SpannableString?): SpannableString {
        when (balanceAmount) {
            null -> return SpannableString("")
            else -> {
                val currencySymbol = DecimalFormatSymbols.getInstance(
                    CoreIntegrator.getConfigProvider().localeFormat
                )

                val decimalCharIndex = 0
                val pos = balanceAmount.indexOf(currencySymbol.decimalSeparator, decimalCharIndex)
                if (pos > -1) {
                    val newSpan = SpannableString(balanceAmount)
                    newSpan.setSpan(RelativeSizeSpan(0.75f), pos, balanceAmount.length, 0)
                    return SpannableString(newSpan)

                }
            }
        }
        return balanceAmount
    }

    /**
     * String entry point used by the sized adapters; unlike the SpannableString overload, null
     * stays null here.
     */
    @JvmStatic
    fun balanceFormat(balanceAmount: String?): SpannableString? {
        if (balanceAmount == null) return null
        val amount = SpannableString(balanceAmount)
        return balanceFormat(amount)
    }

}
