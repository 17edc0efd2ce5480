/*
 * Modal progress dialog whose title and description fall back to default loading strings when not
 * given.
 */
package com.elroro.coreui.widgets.progressdialog

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.elroro.R

/**
 * Progress Dialog showing a Progress Bar
 */
class ProgressDialog(context: Context, title: String? = null, description: String? = null): AppCompatDialog(context, R.style.Braroto_Dialogs_Progress) {

    /**
     * Constructor that sets title and description if any
     */
    init {
        // Content must be set before findViewById can return the text views.
        setContentView(R.layout.dialog_progress)

        if(title != null) {
            // The safe call skips setting text if the layout has no such view.
            findViewById<TextView>(R.id.tvTitle)?.text = title
        } else {
            findViewById<TextView>(R.id.tvTitle)?.text = context.getString(R.string.loading)
        }

        if(description != null) {
            findViewById<TextView>(R.id.tvDescription)?.text = description
        } else {
            // A null description falls back to the default please-wait text.
            findViewById<TextView>(R.id.tvDescription)?.text = context.getString(R.string.loading_please_wait)
        }
    }
}
