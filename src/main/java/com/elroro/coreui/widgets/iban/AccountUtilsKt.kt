/*
 * Formats bank account text for display: input starting with two letters is split into
 * space-separated groups of four, and CCC input is reduced to digits with dashes at fixed
 * positions.
 */
@file:JvmName("AccountUtilsKt")

package com.elroro.coreui.widgets.iban

import android.text.TextUtils

fun format(accountNumber: String): String {
    var formattedAccount = ""
    if (!TextUtils.isEmpty(accountNumber)) {
        formattedAccount = accountNumber
        // Only text longer than two characters that starts with two letters is grouped; "ES" alone
        // or digit-first text comes back unchanged.
        if (accountNumber.length > 2 && accountNumber[0].isLetter() && accountNumber[1].isLetter()) {
            formattedAccount = formatAccount(accountNumber)
        }
    }
    return formattedAccount
}

fun formatAccount(accountNumber: String): String {
    val stringBuilder = StringBuilder(accountNumber.replace(" ", ""))
    // Each insert shifts later characters right, so the next gap is five ahead: "ES9121000418"
    // becomes "ES91 2100 0418".
    var i = 4
    while(i < stringBuilder.length) {
        stringBuilder.insert(i, " ")
        i += 5
    }
    return stringBuilder.toString()
}

/**
 * Formats a CCC: removes every character that is not a digit and adds a dash after the 4th, 8th and 10th digits.
 */
fun formatAccountAsIban(accountNumber: String): String {
    val stringBuilder = StringBuilder(accountNumber.replace("\\D".toRegex(),""))
    if (stringBuilder.length > 4) {
        stringBuilder.insert(4, "-")
    }
    if (stringBuilder.length > 9) {
        stringBuilder.insert(9, "-")
    }
    if (stringBuilder.length > 12) {
        stringBuilder.insert(12, "-")
    }
    return stringBuilder.toString()
}
