/*
 * Joins the notice phone and mails into one text, separated by " \n ".
 */
@file:JvmName("NoticesVOKt")

package com.gallevia.presentation.destinatary.model

import android.text.TextUtils

fun NoticesVO.getAllNoticesFormatted(): String { 
    var strNotices: String = ""
    if (!TextUtils.isEmpty(phone))
        strNotices = phone+" \n "
    // A null list adds nothing; phone "1" with mails a and b gives "1 \n a \n b".
    strNotices += mails?.joinToString(" \n ") {it.mail} ?: ""
    return strNotices
}
