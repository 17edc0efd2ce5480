/*
 * Renders a list of SuccessOption items in a RecyclerView, with one row layout per option subtype.
 * getItemViewType maps each item to its subtype's type value, onCreateViewHolder maps that value
 * back to a layout, and onBindViewHolder passes the item to the matching bind method on
 * SuccessHolder. Every row shares that one holder class, which looks views up by id on each bind.
 * A bind method therefore has to set every field it owns, because a recycled row keeps whatever
 * the previous bind left behind.
 */
package com.teldelix.widgets.components.success.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldelix.widgets.components.labels.AmountLabel
import com.teldelix.widgets.components.success.AlertColor
import com.teldelix.widgets.components.success.SuccessOption
import com.teldelix.widgets.utils.ColorUtils
import com.teldelix.widgetsdemo.R

/**
 * Count and items are read straight from this list, and nothing here signals changes, so altering
 * its contents needs a notify call elsewhere.
 */
class SuccessAdapter(val list: List<SuccessOption>) :
    RecyclerView.Adapter<SuccessAdapter.SuccessHolder>() {

    override fun getItemCount(): Int = list.size
    /**
     * The when covers all six subtypes, so it needs no else. Except for Header, each type value is
     * read from a newly built default instance, so those subtypes must be constructible with no
     * arguments.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when (item) {
            is SuccessOption.Header -> SuccessOption.Header.type
            is SuccessOption.Amount -> SuccessOption.Amount().type
            is SuccessOption.Action -> SuccessOption.Action().type
            is SuccessOption.CustomView -> SuccessOption.CustomView().type
            is SuccessOption.AlternativeHeader -> SuccessOption.AlternativeHeader().type
            is SuccessOption.Alert -> SuccessOption.Alert().type
        }
    }

    /**
     * Header rows fall into the else branch and are never bound, so they show only what their
     * inflated layout contains.
     */
    override fun onBindViewHolder(holder: SuccessHolder, position: Int) {
        when (val item = list[position]) {
            is SuccessOption.Amount -> holder.bindAmount(item)
            is SuccessOption.Action -> holder.bindAction(item)
            is SuccessOption.CustomView -> holder.bindCustomView(item)
            is SuccessOption.AlternativeHeader -> holder.bindAlternativeHeader(item)
            is SuccessOption.Alert -> holder.bindAlert(item)
            else -> Unit
        }
    }

    /**
     * A view type that matches no branch falls back to the header layout instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuccessHolder {
        val layoutId = when (viewType) {
            SuccessOption.Header.type -> R.layout.success_header
            SuccessOption.Amount().type -> R.layout.success_amount_item
            SuccessOption.Action().type -> R.layout.success_option_item
            SuccessOption.CustomView().type -> R.layout.custom_view_item
            SuccessOption.AlternativeHeader().type -> R.layout.alternative_success_header
            SuccessOption.Alert().type -> R.layout.success_alert_item
            else -> R.layout.success_header
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return SuccessHolder(view)
    }

    inner class SuccessHolder(val currentView: View) : RecyclerView.ViewHolder(currentView) {

        fun bindAction(actionItem: SuccessOption.Action) {
            // The listener is set for every item, and the optional onClick receives the item that
            // was bound.
            currentView.setOnClickListener {
                actionItem.onClick?.invoke(actionItem)
            }
            // A null iconRes is passed as 0, so a recycled row does not keep the previous item's
            // icon.
            currentView.findViewById<ImageView>(R.id.successOptionIconImageView)
                .setImageResource(actionItem.iconRes ?: 0)
            currentView.findViewById<ImageView>(R.id.successOptionIconActionImageView).visibility =
                if (actionItem.hasAction) View.VISIBLE else View.GONE
            currentView.findViewById<TextView>(R.id.successOptionTitleTextView).text = actionItem.title
            currentView.findViewById<TextView>(R.id.successOptionSubtitleTextView).text = actionItem.subtitle
            currentView.findViewById<View>(R.id.successOptionTopSeparatorView).visibility =
                if (actionItem.showTopDivider) View.VISIBLE else View.GONE
            currentView.findViewById<View>(R.id.successOptionBottomSeparatorView).visibility =
                if (actionItem.showBottomDivider) View.VISIBLE else View.GONE
            // These assignments must come after setOnClickListener, which marks the view
            // clickable; when hasAction is false they turn that back off.
            currentView.isClickable = actionItem.hasAction
            currentView.isFocusable = actionItem.hasAction
        }

        fun bindAlert(actionItem: SuccessOption.Alert) {
            // A null title falls back to a generic string chosen by colour: RED gives the
            // important title, and any other colour gives the notices title.
            if (actionItem.title != null) {
                currentView.findViewById<TextView>(R.id.succcesTitleAlert).text = actionItem.title
            } else {
                currentView.findViewById<TextView>(R.id.succcesTitleAlert).text = currentView.resources.getString(
                    if (actionItem.color == AlertColor.RED) R.string.success_alert_title_important
                    else R.string.success_alert_title_notices
                )
            }

            currentView.findViewById<TextView>(R.id.succcesContentAlert).text = actionItem.content

            // The tint and the background below follow the same split: RED gets the red tint and
            // red background, and every other colour gets the dark orange tint and yellow
            // background.
            ImageViewCompat.setImageTintList(
                currentView.findViewById<ImageView>(R.id.successIconAlert),
                ColorStateList.valueOf(if (actionItem.color == AlertColor.RED) ColorUtils.getBrarotoRed(
                    currentView.context
                )
                else ContextCompat.getColor(currentView.context, R.color.braroto_orange_dark))
            )
            currentView.findViewById<View>(R.id.successAlertLayout).setBackgroundResource(if (actionItem.color == AlertColor.RED) R.drawable.bg_success_alert_red else R.drawable.bg_success_alert_yellow)

        }

        fun bindAlternativeHeader(actionItem: SuccessOption.AlternativeHeader) {
            currentView.findViewById<TextView>(R.id.alternativeHeaderMessageTextView).text = actionItem.messageResult
            currentView.findViewById<TextView>(R.id.alternativeHeaderReadyTextView).text = actionItem.title
        }

        fun bindAmount(actionItem: SuccessOption.Amount) {
            currentView.findViewById<AmountLabel>(R.id.amountLabel).formatText(actionItem.amount, actionItem.currency)
            // A null title is written as an empty string, so a recycled row does not show the
            // previous amount's caption.
            if (actionItem.title != null) {
                currentView.findViewById<TextView>(R.id.amountInfoLabel).text = actionItem.title
            } else {
                currentView.findViewById<TextView>(R.id.amountInfoLabel).text = ""
            }
        }

        /**
         * The view is detached from any previous parent first, since ViewGroup.addView throws if it has one.
         */
        fun bindCustomView(actionItem: SuccessOption.CustomView) {
            val container = currentView.findViewById<FrameLayout>(R.id.customViewContainer)
            // Clearing first drops any view left by an earlier bind of this recycled holder; with
            // a null view the container stays empty.
            container.removeAllViews()
            actionItem.view?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                container.addView(it)
            }
        }

    }
}
