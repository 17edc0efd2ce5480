/*
 * Callback through which the adapter reports the Transferible a user tapped.
 */
package com.elroro.coreui.widgets.transferibledialog

import com.elroro.core.models.Transferible

/**
 * Listener for [TransferiblesSelectionAdapter] events
 */
interface TransferiblesSelectionListener {
    fun select(choice: Transferible)
}
