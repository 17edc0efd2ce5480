/*
 * Data binding adapters that pass the accountIban, accountInfoName and accountInfoDescription
 * layout attributes to AccountInfoView's setters. A fourth adapter formats a periodicity into a
 * plain TextView.
 */
@file:JvmName("AccountInfoViewKt")

package com.braroto.abancasign.presentation.widget

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.braroto.braroto_sign.R

@BindingAdapter("accountIban")
fun setAccountIban(accountInfoView: AccountInfoView, iban: String?) {
    accountInfoView.setBankImage(iban)
}

@BindingAdapter("accountInfoName")
fun setAccountInfo(accountInfoView: AccountInfoView, name: String?) {
    accountInfoView.setName(name)
}

@BindingAdapter("accountInfoDescription")
fun setAccountInfoDescription(accountInfoView: AccountInfoView, description: String?) {
    accountInfoView.setDescription(description)
}

@BindingAdapter("operationPeriodicity")
fun setOperationPeriodicity(textView: TextView, periodicity: String?) {
    // periodicity is passed to the format string unchanged, even when it is null.
    textView.text = textView.context.getString(R.string.operation_periodic_sending, periodicity)
}
