/*
 * Data-binding adapter that shows an IBAN in space-separated groups of four.
 */
package com.elroro.coreutils

import android.widget.TextView
import androidx.databinding.BindingAdapter

object IbanUtils {

    @JvmStatic
    @BindingAdapter("ibanToFormat")
    fun setIbanFormated(tv: TextView, iban: String?){
        if (iban.isNullOrEmpty()){
            tv.text = ""
        }else{
            var IBAN = iban.replace(Regex(" "), "")
            val sb = StringBuffer(IBAN)
            // Steps by 5 because each insert shifts later text: "ES9121000418" becomes "ES91 2100
            // 0418".
            var i = 4
            while (i < sb.length) {
                sb.insert(i, " ")
                i += 5
            }
            tv.text = sb.toString()
        }
    }
}
