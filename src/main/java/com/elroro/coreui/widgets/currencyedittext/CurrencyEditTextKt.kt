/*
 * Data-binding adapters for two-way binding of an amount in cents to CurrencyEditText, plus its
 * currency symbol settings. setListener's watcher signals each text change, binding reads the
 * value through getModelActionValue, and setModelActionValue pushes values back.
 */
@file:JvmName("CurrencyEditTextKt")

package com.elroro.coreui.widgets.currencyedittext

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CurrencyUtils

@InverseBindingAdapter(attribute = "modelActionValue")
fun getModelActionValue(cet: CurrencyEditText): Long? {
    // While focused the text is raw, unformatted input, so it is parsed with the locale; otherwise
    // it carries formatting, so the stored cents are returned.
    if(cet.isFocused){
        return CurrencyUtils.parseCentsFromString(cet.text.toString(),
            CoreIntegrator.getConfigProvider().localeFormat)
    }else{
        return cet.modelActionValue
    }
}

@BindingAdapter("currencySymbol", "addCurrencyCode")
fun setCurrencySymbol(cet: CurrencyEditText, mav: String?, addCurrencyCode: Boolean?) {
    // A null symbol ignores both attributes; the text is not reformatted until the next initMav or
    // focus loss.
    if (mav != null) {
        cet.apply {
            cet.addCurrencyCode = addCurrencyCode ?: true
            cet.currencySymbol = mav
        }
    }
}

@BindingAdapter("modelActionValueAttrChanged")
fun setListener(editText: CurrencyEditText, a: InverseBindingListener?) {
    if (a != null) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) = Unit

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit

            override fun afterTextChanged(editable: Editable) {
                // Also fires for programmatic setText, such as from initMav.
                a.onChange()
            }
        })
    }
}

@BindingAdapter("modelActionValue")
fun setModelActionValue(cet: CurrencyEditText, mav: Long?) {
    // Each bound value reformats the text, unless it matches the live entry while focused; an
    // unchanged amount keeps rawValue.
    if (cet.isFocused && getModelActionValue(cet) == mav) return
    cet.initMav(mav)
}
