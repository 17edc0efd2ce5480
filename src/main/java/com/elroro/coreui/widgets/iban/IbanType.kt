/*
 * Three input modes, each pairing the id matched against the XML attribute with its hint string.
 */
package com.elroro.coreui.widgets.iban

import androidx.annotation.StringRes
import com.elroro.R

sealed class IbanType (val id: Int, @StringRes val hintRes: Int) {
    object IbanNumber : IbanType(1, R.string.iban)
    object AccountNumber : IbanType(2, R.string.transfers_account_number)
    object All : IbanType(3, R.string.iban_account_number)
}
