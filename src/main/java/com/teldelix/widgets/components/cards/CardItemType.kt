/*
 * Models the kinds of card rows as a closed set of variants, each holding optional display data
 * and passing a fixed integer tag, 0 to 4, to the shared type field.
 */
package com.teldelix.widgets.components.cards

import androidx.annotation.DrawableRes
import java.util.Locale

/**
 * Tags are set by hand in each subclass and nothing checks them, so a new variant must choose an
 * unused number.
 */
sealed class CardItemType(val type: Int) {
    class Suggestion(val info: String? = null) : CardItemType(0)

    class Info(
        @DrawableRes val iconRes: Int? = null,
        val info: String? = null
    ) : CardItemType(1)

    class AdviseButton(
        @DrawableRes val iconRes: Int? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val textButton: String? = null,
        val onClick: (item: CardItemType) -> Unit = {}
    ) : CardItemType(2)

    class AdviseSwitch(
        @DrawableRes val iconRes: Int? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val onClick: (isChecked: Boolean) -> Unit = {}
    ) : CardItemType(3)

    /**
     * Progress is its own field here, not derived from the consumed and available amounts.
     */
    class Progress(
        val labelConsumed: String? = null,
        val labelAvailable: String? = null,
        val currency: String? = null,
        val localeFormat: Locale? = null,
        val availableAmount: Double? = null,
        val consumedAmount: Double? = null,
        val progress: Double? = null
    ) : CardItemType(4)
}
