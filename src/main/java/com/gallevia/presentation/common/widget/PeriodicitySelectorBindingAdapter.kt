/*
 * Data-binding adapters that drive a PeriodicitySelectorSeekbar from layout attributes. The
 * periodicity list decides whether the widget is shown, and the amount and currency produce its
 * send-amount text.
 */
package com.gallevia.presentation.common.widget

import android.view.View

import androidx.databinding.BindingAdapter

import com.gallevia.presentation.common.model.PeriodicityVO

object PeriodicitySelectorBindingAdapter {
    @JvmStatic
    @BindingAdapter("periodicities")
    fun setPeriodicities(periodicitySelectorSeekbar: PeriodicitySelectorSeekbar, periodicities: List<PeriodicityVO>?) {
        // Hiding on a null or empty list also keeps setPeriodicities from reading index 0 of an
        // empty list.
        if (periodicities.isNullOrEmpty()) {
            periodicitySelectorSeekbar.visibility = View.GONE
        } else {
            periodicitySelectorSeekbar.visibility = View.VISIBLE
            periodicitySelectorSeekbar.setPeriodicities(periodicities)
        }
    }

    @JvmStatic
    @BindingAdapter("amountCents", "currencyHost")
    fun setSendAmount(seekbar: PeriodicitySelectorSeekbar, amountCents: Long?, currencyHost: String?) {
        if (amountCents != null && currencyHost != null) {
            seekbar.setSendAmount(amountCents, currencyHost)
        } else {
            seekbar.setSendAmount(0L, currencyHost)
        }
    }
}
