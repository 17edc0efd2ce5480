/*
 * Data-binding adapters that format operation amounts and pick status texts for TextViews, plus a
 * helper that sizes the cents part of an amount. setCurrencyAndSize passes the bound cent string
 * and currency to setFontSizeAndText. That helper formats the amount through CurrencyUtils and
 * resizes the tail that starts at the locale's decimal separator. The two detail adapters choose
 * string resources from an OperationDetailVO's operationType.
 */
package com.braroto.abancasign.presentation.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView

import androidx.annotation.FontRes
import androidx.databinding.BindingAdapter

import com.braroto.braroto_sign.R
import com.braroto.abancasign.presentation.model.OperationDetailVO
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils

import java.text.DecimalFormatSymbols

/**
 * Both attributes are bound together. A null cent string leaves the current text untouched.
 */
@BindingAdapter("centStyled", "currencyStyled")
fun TextView.setCurrencyAndSize(centStyled: String?, currencyStyled: String?) {
    centStyled?.let {
        this.text =
            resources.getDimensionPixelSize(R.dimen.text_size_36).let { textSize ->
                setFontSizeAndText(
                    it, currencyStyled,
                    textSize
                )
            }
    }
}

@BindingAdapter("operationRemainingDays")
fun TextView.setOperationDetailRemainingDays(operationDetailVO: OperationDetailVO?) {

    // The expired text needs all three conditions: a non-null remainingDays, a value of zero and
    // type CANCELED. Every other case, a null VO included, uses the days text.
    this.text = if (operationDetailVO?.remainingDays != null && operationDetailVO.remainingDays?.toInt() == 0
        && operationDetailVO.operationType == "CANCELED"
    ) {
        context.getString(R.string.remainings_days_expired)
    } else {
        context.getString(R.string.remainings_days, operationDetailVO?.remainingDays).format()
    }
}

@BindingAdapter("operationTitleByType")
fun TextView.setOperationDetailTitleByType(operationDetailVO: OperationDetailVO?) {
    // A null VO, or any type other than SIGNED or CANCELED, shows the pending title.
    this.text = when (operationDetailVO?.operationType) {
        "SIGNED" -> context.getString(R.string.operation_detail_title_signed)
        "CANCELED" -> context.getString(R.string.operation_detail_title_canceled)
        else -> context.getString(R.string.operation_detail_title_pending)
    }
}

private const val DOT = "."
private const val COMMA = ","
private const val ZERO = "0"
private const val EMPTY = ""

/**
 * Decimal separator of the configured format locale, read once when the top-level properties are
 * initialized.
 */
val separator = DecimalFormatSymbols.getInstance(CoreUtils.configuration().localeFormat).decimalSeparator

/**
 * cents must parse as a Long, or toLong throws. The span runs from the last separator to the end
 * of the text. If the formatted text were "12,50 €" with separator ',', the size would apply to
 * ",50 €". With no separator, the text is returned unsized.
 */
fun setFontSizeAndText(cents: String, currency: String?, @FontRes centsFontSize: Int): Spannable {
    val formattedAmount = CurrencyUtils.formatCurrency(
        cents.toLong(),
        currency
    )

    val lastIndex = formattedAmount.lastIndexOf(separator)

    val spannableText = SpannableString(formattedAmount)

    if (lastIndex != -1) {
        spannableText.setSpan(
            AbsoluteSizeSpan(centsFontSize),
            lastIndex,
            formattedAmount.length,
            0
        )
    }

    return spannableText
}
