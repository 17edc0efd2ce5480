/*
 * Input for SummaryView.setContent: only the icon, protection flag and detail click have defaults,
 * so the texts and slider settings must be supplied.
 */
package com.teldelix.widgets.components.summary

import android.graphics.drawable.Drawable

import com.teldelix.widgets.components.slider.SliderLimitParams

data class SummaryParams(
    val currentLimit: String,
    val currency: String,
    val fixedMonthlyFee: String,
    val iconDrawable: Drawable? = null,
    val hasSecurityProtection: Boolean = false,
    val sliderLimitParams: SliderLimitParams,
    val seeOperationDetailClick: () -> Unit = {},
)
