/*
 * A closed set of row kinds a success screen can list, each holding only the fields its row needs,
 * nullable or defaulted. Every kind passes its own integer code from the companion to the base
 * class as type, so code handling a mixed list can tell kinds apart by that number.
 */
package com.teldelix.widgets.components.success

import android.view.View

import androidx.annotation.DrawableRes

sealed class SuccessOption(val type: Int) {
    object Header : SuccessOption(HEADER)

    class AlternativeHeader(
        val messageResult: String? = null,
        val title: String? = null
    ) : SuccessOption(ALT_HEADER)

    /**
     * onClick is handed the option itself, so one handler can serve several actions.
     */
    class Action(
        @DrawableRes val iconRes: Int? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val hasAction: Boolean = false,
        val showTopDivider: Boolean = true,
        val showBottomDivider: Boolean = false,
        val onClick: ((option: SuccessOption) -> Unit)? = null
    ) : SuccessOption(ACTION)

    class Amount(
        val amount: Long? = null,
        val currency: String? = null,
        val title: String? = null
    ) : SuccessOption(AMOUNT)

    class Alert(
        val color: AlertColor = AlertColor.RED,
        val title: String? = null,
        val content: String? = null,
        val showDivider: Boolean = true,
    ) : SuccessOption(ALERT)

    class CustomView(
        val view: View? = null
    ) : SuccessOption(CUSTOM_VIEW)

    /**
     * The codes are private and distinct (1 to 6), so they can only be read through an option's
     * type.
     */
    companion object {
        private const val HEADER = 1
        private const val AMOUNT = 2
        private const val ACTION = 3
        private const val CUSTOM_VIEW = 4
        private const val ALT_HEADER = 5
        private const val ALERT = 6

    }
}
