package com.elroro.coreui.widgets.iban

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.Locale

class BankAccountFilter(val type: IbanType): InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // An empty source is a deletion, and returning "" lets it happen. A source starting with
        // anything but a letter or digit, including a paste, is dropped whole.
        return if (source.isNullOrEmpty() || !source.first().isLetterOrDigit()) {
            ""
        } else {
            // Checks run on the whole text as it would be after the edit, uppercased so country
            // codes match. Only the inserted part is returned.
            val bankAccountText = SpannableStringBuilder(dest)
            bankAccountText.replace(dstart, dend, source, start, end)
            val text = bankAccountText.toString().uppercase(Locale.ROOT)
            when (type) {
                is IbanType.IbanNumber -> getIbanOrEmptyFormatted(text, source)
                is IbanType.AccountNumber -> getAccountNumberAsIbanOrEmpty(text, source)
                else -> {
                    // For All, any source starting with a letter or digit is kept as typed.
                    source
                }
            }
        }
        
    }

    /**
     * Returns the source without any character that is not a digit or a dash if the resulting text
     * seems to be a CCC, otherwise an empty string.
     */
    private fun getAccountNumberAsIbanOrEmpty(originalText: String, source: CharSequence?): String {
        // The whole text is checked, but only the inserted characters are returned, stripped to
        // digits and dashes.
        return if (seemsToBeValidCCC(originalText)) {
            source.toString().replace("[^\\-\\d]".toRegex(), "")
        } else {
            ""
        }
    }

    private fun getIbanOrEmptyFormatted(originalText: String, source: CharSequence?): String {
        return if (seemsToBeValidIban(originalText)) {
            source.toString().uppercase(Locale.ROOT)
        } else {
            ""
        }
    }

    /**
     * Checks whether the text, formatted as a CCC, is not too long and contains only digits and dashes.
     */
    private fun seemsToBeValidCCC(originalText: String): Boolean {
        return try {
            val sourceFormatted = IbanUtils.formatAccountAsIban(originalText)
            // 24 is compared with the formatted length, so characters added by the formatting
            // count toward it.
            return if (sourceFormatted.length < 24) {
                sourceFormatted.isNotEmpty() && (sourceFormatted)
                    .all { it == '-' || it.isDigit() }
            } else {
                false
            }
        } catch (e:Exception) {
            false
        }
    }

    /**
     * Checks whether the text matches an IBAN or the beginning of one:
     * it can not be longer than an IBAN of its country, and its last digit can not be one of the first two characters.
     */
    private fun seemsToBeValidIban(originalText: String): Boolean {
        val sourceFormatted = originalText.replace(" ".toRegex(), "")
        // With fewer than two characters there is no country code yet, so NUMBER_DIGITS_ALL is the
        // limit.
        val lengthFromCountryCode = if (sourceFormatted.length > 1) IbanCountryCodes.getLengthForCountryCode(sourceFormatted.substring(0, 2)) else NUMBER_DIGITS_ALL
        if (sourceFormatted.length <= lengthFromCountryCode) {
            // This ends at the index of the last digit, or at -1 when there is none.
            var firstNotNumberIndex = sourceFormatted.length - 1
            while (firstNotNumberIndex >= 0 && sourceFormatted[firstNotNumberIndex].isDigit().not()) {
                firstNotNumberIndex--
            }
            // Rejects text whose only digits sit in the first two places: "E1" and "1ABC" fail,
            // while "ES" and "ES9" pass.
            return !((firstNotNumberIndex in 0..1))
        }
        return false
    }

    companion object {
        const val NUMBER_DIGITS_ALL = 29
    }
}
