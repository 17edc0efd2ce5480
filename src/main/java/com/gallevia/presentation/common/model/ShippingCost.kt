/*
 * Three fixed shipping-cost options, each pairing a string resource for display with the
 * one-letter code it carries.
 */
package com.gallevia.presentation.common.model

import androidx.annotation.StringRes
import com.gallevia.R

/**
 * The codes S, O and B are all different, so code alone identifies an option.
 */
sealed class ShippingCost(
    @StringRes val textId: Int,
    val code: String
) {
    object Shared : ShippingCost(R.string.share_shipping_cost_text, "S")
    object Payer : ShippingCost(R.string.payer_shipping_cost_text, "O")
    object Beneficiary : ShippingCost(R.string.beneficiary_shipping_cost_text, "B")
}
