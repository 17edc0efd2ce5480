/*
 * Formats account numbers as HTML with a bold first group of four characters, and feeds two data
 * binding adapters: one sets IBAN text and one sets an amount-to-limit progress bar.
 */
package com.braroto.empresascuentas.presentation.utilities

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.elroro.coreutils.extensions.fromHtml

object AccountUtils {

    //Method for format html
    @JvmStatic
    fun accountNumberFormatHtml(inputAccount: CharSequence): CharSequence {
        var finalAccount = inputAccount.toString()
        //White space
        finalAccount = Regex(" ").replace(finalAccount, "")

        val stringBuffer = StringBuffer(finalAccount)
        var separation: Int
        var i = 4
        var rang = 0
        // Each pass inserts at i, then skips the separator plus four characters: "</b> " moves i
        // from 4 to 13, and each later space adds 5, so "AB12 3456 7890" becomes "<b>AB12</b> 3456
        // 7890".
        while (i < stringBuffer.length) {
            if (rang == 0) {
                /*first part of account*/
                stringBuffer.insert(i, "</b> ")
                separation = 9
            } else {
                /*middle part of account*/
                stringBuffer.insert(i, " ")
                separation = 5
            }
            i += separation
            rang++
        }

        stringBuffer.insert(0, "<b>")
        finalAccount = stringBuffer.toString()
        
        return finalAccount
    }
    
    @BindingAdapter("iban")
    @JvmStatic
    fun setIban(tv: TextView, iban: String?) {
        // Null or empty values clear the text rather than producing bold tags.
        if (iban.isNullOrEmpty()) {
            tv.text = ""
        } else {
            tv.text = accountNumberFormatHtml(iban).toString().fromHtml()
        }
    }

    @BindingAdapter("totalAmount", "limitedAmount")
    @JvmStatic
    fun setProgress(progressBar: ProgressBar, totalAmount: Long?, limitedAmount: Long?) {
        var amountTotal: Int
        if (totalAmount != null && limitedAmount != null) {
            // Totals above the limit cap at 100; otherwise the percentage is truncated, so 250 of
            // 1000 gives 25.
            amountTotal = if (totalAmount > limitedAmount) {
                100
            } else {
                (totalAmount * 100f / limitedAmount).toInt()
            }
            // A zero limit always shows a full bar, overriding the division result.
            if (limitedAmount.toInt() == 0) {
                amountTotal = 100
            }
            progressBar.progress = amountTotal
            progressBar.visibility = View.VISIBLE
        } else {
            // The bar is hidden when either amount is missing.
            progressBar.visibility = View.GONE
        }
    }
}
