/*
 * Lets a host activity know when the tab settings dialog closes.
 */
package com.braroto.features.settings.personalize.interfaces

import android.content.DialogInterface

interface ConfigureTabsDialogInterface {
    fun onConfigureTabsDialogDismiss(dialog: DialogInterface?)
}
