/*
 * Moves input focus to an EditText and asks the input method to show the keyboard for it.
 */
package com.elroro.coreutils.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.focus() {
    requestFocus()

    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
        toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
    }
}
