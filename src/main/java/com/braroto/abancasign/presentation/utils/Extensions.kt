/*
 * Builds alert dialogs in the app's custom style, with a continue button that runs funcYes and a
 * discard button that runs funcNo; the Fragment form only supplies the fragment's context.
 */
package com.braroto.abancasign.presentation.utils

import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.braroto.braroto_sign.R

fun Fragment.alert(
    title: String,
    message: String,
    funcYes: (() -> Unit)? = null,
    funcNo: (() -> Unit)? = null,
    cancelable: Boolean
): AlertDialog {

    // requireContext throws when the fragment is not attached.
    val context = requireContext()
    return alertPerformAction(context, title, message, funcYes, funcNo, cancelable)
}

fun alertPerformAction(
    context: Context,
    title: String,
    message: String,
    funcYes: (() -> Unit)? = null,
    funcNo: (() -> Unit)? = null,
    cancelable: Boolean
): AlertDialog {

    val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogCustom).apply {
        setTitle(title)
        setMessage(message)
        // A null callback leaves the button as a plain dismiss.
        setPositiveButton(
            context.getString(R.string.common_alert_button_continue)
        ) { _, _ ->
            funcYes?.invoke()
        }
        setNegativeButton(
            context.getString(R.string.common_alert_button_discard)
        ) { _, _ ->
            funcNo?.invoke()
        }
    }.create()
    // With false, the back key and outside taps do not close the dialog, so it closes only through
    // its two buttons.
    alertDialog.setCancelable(cancelable)

    // The dialog is created but not shown; the caller must call show().
    return alertDialog
}
