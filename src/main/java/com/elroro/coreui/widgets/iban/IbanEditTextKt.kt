/*
 * Data binding adapters for IbanEditText: two-way binding of isValidIban, which is read back after
 * each text change, and a setter for validatorType. The file also holds shared string and
 * country-prefix constants.
 */
@file:JvmName("IbanEditTextKt")

package com.elroro.coreui.widgets.iban

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@InverseBindingAdapter(attribute = "app:isValidIban")
fun getIsValid(view: IbanEditText): Boolean = view.isValid

@BindingAdapter("app:isValidIban")
fun IbanEditText.setIsValid(isValidIban: Boolean?) {
    // A null value is ignored, and an equal value is not rewritten.
    if (isValidIban != null && this.isValid != isValidIban) {
        this.isValid = isValidIban
    }
}

@BindingAdapter("app:isValidIbanAttrChanged")
fun IbanEditText.setListener (
    listener: InverseBindingListener
) {
    // The widget's onTextChanged updates isValid before any afterTextChanged runs, so the binding
    // reads the new value.
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            listener.onChange()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

@BindingAdapter("validatorType")
fun IbanEditText.setValidatorType(validatorType: IbanType?) {
    // A null type changes nothing; otherwise the filter and hint are rebuilt, but the input type
    // is not.
    validatorType?.let {
        this.validatorType = it
        this.addFilter()
        this.setHintByValidatorType()
    }
}

const val STRING_EMPTY = ""
const val STRING_SPACE = " "

const val ES_PREFIX = "ES"
const val PT_PREFIX = "PT"
