/*
 * Picks a bank logo drawable for an account string from its two-letter country prefix and
 * four-character entity code, then looks the code up in per-country maps. Round and square
 * variants follow the same path and differ only in the maps and default drawable used. The two
 * data-binding adapters push the chosen drawable into an ImageView. Null, too-short, non-IBAN or
 * unknown input yields a default icon.
 */
package com.elroro.coreutils

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.elroro.R
import kotlin.jvm.JvmStatic
import kotlin.ranges.IntRange
import kotlin.text.Regex
import org.apache.commons.lang3.StringUtils

object CountryResources {

    const val ES_PREFIX = "ES"
    const val PT_PREFIX = "PT"

    private val PREFIX_RANGE = 0..1
    /**
     * Both ranges are inclusive public vars taking four characters each, and reassigning one
     * changes extraction for every later lookup.
     */
    var IBAN_RANGE: IntRange = 4..7
    var ACCOUNT_RANGE: IntRange = 0..3

    private fun getEntityCodeByAccount(account: String): String =
        when {
            // An IBAN-shaped string of eight or more chars gives chars 4..7. A shorter one gives
            // an empty code, which no map holds, so the default icon follows.
            isIban(account) && account.length >= 8 -> account.substring(IBAN_RANGE)
            !isIban(account) && account.length >= 4 -> account.substring(ACCOUNT_RANGE)
            else -> ""
        }

    /**
     * Throws on strings shorter than two chars, so callers reach it only after the length check in
     * isIban.
     */
    private fun getPrefixByAccount(account: String): String = account.substring(PREFIX_RANGE)

    // An IBAN starts with a non-numeric country prefix
    private fun isIban(account: String): Boolean = account.length >= 2 && !StringUtils.isNumeric(getPrefixByAccount(account))

    fun String?.getBankIcon(): Int {
        // Spaces and hyphens are stripped first, so grouped input such as ES12 0049 1500 reads the
        // same as compact input.
        val acc = this?.replace(Regex("( |-)"), "")
        val prefix = if (acc != null && isIban(acc)) getPrefixByAccount(acc) else null

        return when (prefix) {
            null -> R.drawable.ic_bank_default
            else -> {
                val entityCode = if (acc != null) getEntityCodeByAccount(acc) else ""
                // Uppercasing lets es or Es match, and any other prefix, such as FR, falls to the
                // default.
                when (prefix.uppercase()) {
                    ES_PREFIX -> Spain[entityCode] ?: R.drawable.ic_bank_default
                    PT_PREFIX -> Portugal[entityCode] ?: R.drawable.ic_bank_default
                    else -> R.drawable.ic_bank_default
                }
            }
        }
    }

    fun String?.getBankIconSquare(): Int {
        val acc = this?.replace(Regex("( |-)"), "")
        val prefix = if (acc != null && isIban(acc)) getPrefixByAccount(acc) else null

        return when (prefix) {
            null -> R.drawable.ic_bank_default_square
            else -> {
                val entityCode = if (acc != null) getEntityCodeByAccount(acc) else ""
                when (prefix.uppercase()) {
                    ES_PREFIX -> SpainSquare[entityCode] ?: R.drawable.ic_bank_default_square
                    PT_PREFIX -> PortugalSquare[entityCode] ?: R.drawable.ic_bank_default_square
                    else -> R.drawable.ic_bank_default_square
                }
            }
        }
    }

    /**
     * JvmStatic gives a static method, which data binding needs for an adapter declared inside an
     * object. It backs bankIcon attributes.
     */
    @JvmStatic
    @BindingAdapter("bankIcon")
    fun getBankIcon(iv: ImageView, iban: String?) {
        iv.setImageDrawable(ContextCompat.getDrawable(iv.context, iban.getBankIcon()))
    }

    @JvmStatic
    @BindingAdapter("bankIconSquare")
    fun getBankIconSquare(iv: ImageView, iban: String?) {
        iv.setImageDrawable(ContextCompat.getDrawable(iv.context, iban.getBankIconSquare()))
    }

}
