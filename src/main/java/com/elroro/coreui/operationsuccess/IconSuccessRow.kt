package com.elroro.coreui.operationsuccess

import androidx.annotation.DrawableRes

/**
 * Success row showing an icon, with a line on each side when hasLines.
 */
interface IconSuccessRow : SuccessRow {
    @get:DrawableRes
    val iconResource: Int
    val hasLines: Boolean
}
