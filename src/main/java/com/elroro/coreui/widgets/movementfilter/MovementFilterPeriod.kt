/*
 * One period-list row: icon, label and the value setPeriodDates matches.
 */
package com.elroro.coreui.widgets.movementfilter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MovementFilterPeriod(

    @DrawableRes
    val imageRes: Int ,

    @StringRes
    val name: Int,

    val value: Int
)
