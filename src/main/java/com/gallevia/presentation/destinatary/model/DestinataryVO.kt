/*
 * Holds one recipient, a phone or a mail address told apart by type, plus the edit and checked
 * flags that a list can bind to.
 */
package com.gallevia.presentation.destinatary.model

import androidx.databinding.BaseObservable

import java.io.Serializable

class DestinataryVO(
        val beneficiary: String,
        val firstLetter:String = beneficiary.first().toString().toUpperCase(),
        val type: Int
): BaseObservable(), Serializable{

    var editMode: Boolean = false
    var checked: Boolean = false

    companion object{
        const val TYPE_PHONE = 2001
        const val TYPE_MAIL = 2002
    }
}
