/*
 * Feeds a RecyclerView with a paged list of card movements, where a null entry in the list is
 * drawn as a loading row. Callers fill the list through the constructor, appendMovements or
 * updateMovements, and strip the trailing null with removeBottomLoading. Binding the final
 * position asks the PaginationHandler for more. Each movement row hides its date header when the
 * previous movement falls on the same day. One row at a time can be expanded; selectedIndex tracks
 * it and the MovementExpandHandler handed to the binding toggles it.
 */
package com.braroto.empresas.cards.presentation.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.databinding.ItemCardMovementBinding
import com.braroto.empresas.cards.presentation.model.CardMovementVO
import com.elroro.coreutils.DateUtils

/**
 * View type for the loading row; it differs from the default 0 that super.getItemViewType returns
 * for movement rows.
 */
const val LoadingType = 1

class CardsMovementAdapter(
        private var movements: MutableList<CardMovementVO?>,
        private val paginationHandler: PaginationHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with an empty ArrayList, so later appendMovements calls add to a list the adapter
     * owns.
     */
    constructor(paginationHandler: PaginationHandler) : this(arrayListOf(), paginationHandler)

    /**
     * Set in onCreateViewHolder from the parent view; getIcon and the header height lookup read
     * it, so they only work once a holder has been created, which RecyclerView does before any
     * bind.
     */
    lateinit var context: Context
    /**
     * Position of the single expanded row, or null when none is expanded; it is a list index, so
     * it is only meaningful for the current list.
     */
    private var selectedIndex: Int? = null

    /**
     * Adds to the end of the current list, keeping existing indices and so the expanded row; a
     * full refresh follows because the former last row's line visibility can change.
     */
    fun appendMovements(movementList: List<CardMovementVO?>) {
        movements.addAll(movementList)
        notifyDataSetChanged()
    }

    fun updateMovements(movementList: MutableList<CardMovementVO?>) {
        // The list reference is replaced, and the selection is cleared because its index would
        // point into the old list.
        movements = movementList
        selectedIndex = null
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = movements.size

    // A null entry stands for the loading row at the end of the list
    override fun getItemViewType(position: Int): Int {
        return if (movements[position] == null) {
            LoadingType
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding the last position, which may be the loading row, triggers the next page request;
        // this can fire again each time that row is rebound.
        if (movements.size - 1 == position) {
            paginationHandler.onLastItemRendered()
        }

        val vo = movements[position]
        // Loading rows are LoadingViewHolder and fall through with nothing to bind.
        when (holder) {
            is ViewHolder -> {
                holder.binding.apply {
                    mMovement = vo
                    executePendingBindings()
                    // The date header is only shown for the first movement of each day
                    val params = llDateHeader.layoutParams as LinearLayout.LayoutParams
                    // The first row has no previous movement and always shows its header;
                    // otherwise the header shrinks to the movement_header_gone height when the
                    // previous movement is on the same day. Example: days A, A, B show headers at
                    // positions 0 and 2 only.
                    params.height = if (getPreviousMovement(position) == null) {
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        val isSameDay = DateUtils.isSameDay(
                                getPreviousMovement(position)!!.processDate,
                                vo?.processDate
                        )
                        if (isSameDay) {
                            context.resources.getDimension(R.dimen.movement_header_gone)
                                    .toInt()
                        } else {
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        }
                    }
                    llDateHeader.layoutParams = params
                    // The connecting line is shown only when the next entry is a movement on the
                    // same day; it is hidden on the last row and before the loading row, since
                    // getNextMovement returns null for both.
                    if (getNextMovement(position) == null) {
                        vContinueLine.visibility = View.GONE
                    } else {
                        if (DateUtils.isSameDay(
                                        getNextMovement(position)!!.processDate,
                                        vo?.processDate
                                )
                        ) {
                            vContinueLine.visibility = View.VISIBLE
                        }
                        else {
                            vContinueLine.visibility = View.GONE
                        }
                    }
                    var icon: MovementBackground? = null
                    // Only the expanded row shows the extra info container and the highlighted
                    // background; other rows also hide the button container.
                    if (selectedIndex != null && position == selectedIndex) {
                        llExpandedInfoContainer.visibility = View.VISIBLE
                        ivStateContracted.visibility = View.INVISIBLE
                        llItemContent.setBackgroundResource(R.color.braroto_faded_yellow)
                        icon = getIcon(null, true)
                    } else {
                        llExpandedInfoContainer.visibility = View.GONE
                        llButtonContainer.visibility = View.GONE
                        llItemContent.setBackgroundResource(R.color.braroto_activity_default_background)
                        icon = getIcon(null, false)
                    }
                    // SRC_IN tints the icon's existing background drawable, so its shape stays and
                    // only its colour changes.
                    if (icon != null && icon.image != null) {
                        ivMovementType.background.colorFilter =
                                PorterDuffColorFilter(icon.color, PorterDuff.Mode.SRC_IN)
                        ivMovementType.setImageDrawable(icon.image)
                    }

                    // A fresh handler is handed to the binding on each bind; it refers back to
                    // this adapter's list and selection.
                    expandListener = expandListener()
                    executePendingBindings()
                }
            }
        }
    }

    /**
     * Returns null past the end and also for a null loading entry, so callers treat both as no
     * next movement.
     */
    private fun getNextMovement(i: Int): CardMovementVO? {
        return if (i + 1 >= movements.size) null else movements[i + 1]
    }

    /**
     * Returns null at position 0, which makes the first row show its header.
     */
    private fun getPreviousMovement(i: Int): CardMovementVO? {
        return if (i - 1 < 0) null else movements[i - 1]
    }

    private fun expandListener(): MovementExpandHandler {
        return object : MovementExpandHandler {
            override fun toggleExpand(cardMovementVO: CardMovementVO) {
                // The old index is kept before toggling so both the collapsed and the newly
                // expanded rows are refreshed; when the same movement is toggled twice,
                // selectedIndex becomes null and only the old row is redrawn.
                val lastOpenPosition = selectedIndex
                setSelectedIndex(movements.indexOf(cardMovementVO))

                lastOpenPosition?.let {
                    notifyItemChanged(it)
                }
                selectedIndex?.let {
                    notifyItemChanged(it)
                }
            }
        }
    }

    // Selecting the already selected item collapses it
    private fun setSelectedIndex(value: Int?) {
        selectedIndex = if (value == selectedIndex) null else value
    }

    /**
     * Maps a numeric kind to a colour and drawable pair, falling back to a generic pair for
     * unmatched values including null; when isActive, the image is swapped for the collapse icon
     * while the colour is kept.
     */
    private fun getIcon(tipo: Int?, isActive: Boolean): MovementBackground {
        var movementBackground: MovementBackground

        when (tipo) {
            5 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#FF9933"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_5)
                )
            }
            6 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#F0C103"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_6)
                )
            }
            7 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#99CC66"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_7)
                )
            }
            10 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#5A85D7"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_10)
                )
            }
            15 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#990099"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_15)
                )
            }
            16 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#FF9999"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_16)
                )
            }
            17 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#CC6633"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_17)
                )
            }
            20 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#FF9966"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_20)
                )
            }
            21 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#669933"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_21)
                )
            }
            22 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#9999FF"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_22)
                )
            }
            25 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#993366"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_25)
                )
            }
            26 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#FF9999"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_26)
                )
            }
            27 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#CC6699"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_27)
                )
            }
            30 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#DEC3A9"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_30)
                )
            }
            31 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#AAAA55"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_31)
                )
            }
            32 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#99CCCC"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_32)
                )
            }
            33 -> {
                movementBackground = MovementBackground(
                        Color.parseColor("#996699"),
                        ContextCompat.getDrawable(context, R.drawable.card_mov_kind_33)
                )
            }
            else -> movementBackground = MovementBackground(
                    Color.parseColor("#cc3300"),
                    ContextCompat.getDrawable(context, R.drawable.card_mov_kind_generic)
            )
        }
        if (isActive) {
            movementBackground.image =
                    ContextCompat.getDrawable(context, R.drawable.icon_collapse_movimientos)
        }
        return movementBackground
    }

    /**
     * Captures the context for later binds, then inflates the loading layout for LoadingType or
     * the data-bound movement layout for any other type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            LoadingType -> {
                LoadingViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                )
            }
            else -> ViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_card_movement, parent, false
                    )
            )
        }
    }

    /**
     * Removes the trailing null loading entry, if present, with an item-level notification instead
     * of a full refresh; lists that are empty or end in a movement are left unchanged.
     */
    fun removeBottomLoading() {
        val lastIndex = movements.size - 1
        if (!movements.isEmpty()) {
            if (movements[lastIndex] == null) {
                movements.removeAt(lastIndex)
                notifyItemRemoved(lastIndex)
            }
        }
    }

    inner class ViewHolder(val binding: ItemCardMovementBinding) : RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * image is mutable so getIcon can replace it with the collapse icon for the expanded row.
     */
    data class MovementBackground(val color: Int, var image: Drawable?)

    /**
     * Implemented by the owner to load the next page when the last row is bound.
     */
    interface PaginationHandler {
        fun onLastItemRendered()
    }
}
