/*
 * Shows a paginated, date-grouped list of account movements in a RecyclerView, where a null entry
 * stands for a loading row with its own view type. Binding the last position asks the
 * PaginationHandler for more data. The caller then drops the trailing null with
 * removeBottomLoading and adds items with appendMovements, or replaces everything with
 * updateMovements. Each bound row compares dates with its neighbours to decide on a day header and
 * a joining line. At most one row, held in selectedIndex, is expanded, and the listener given to
 * each row toggles it. The context is captured when holders are created and reused for colors and
 * drawables.
 */
package com.braroto.empresascuentas.presentation.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.databinding.ItemAccountMovementBinding
import com.braroto.empresascuentas.presentation.model.AccountMovementVO
import com.elroro.coreutils.ColorUtils
import com.elroro.coreutils.DateUtils

/**
 * View type for null placeholder entries; it differs from the default type 0 that getItemViewType
 * returns for movements.
 */
const val LoadingType = 0x01

class AccountsMovementAdapter(
    private var movements: MutableList<AccountMovementVO?>,
    private val paginationHandler: PaginationHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder from the parent. RecyclerView creates a holder before binding it,
     * so onBindViewHolder and getIcon can read it.
     */
    lateinit var context: Context

    /**
     * Selected movement index
     */
    private var selectedIndex: Int? = null

    /**
     * Starts with an empty ArrayList that appendMovements or updateMovements fills.
     */
    constructor(paginationHandler: PaginationHandler) : this(ArrayList(), paginationHandler)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding the last position, whether a movement or the loading row, asks the handler for
        // the next page. It fires again each time that position is rebound.
        if (movements.size - 1 == position) paginationHandler.onLastItemRendered()

        val movement = movements[position]

        when (holder) {
            is ViewHolder -> {
                holder.binding.mMovement = movement
                // The day header is hidden only when the previous entry is a movement on the same
                // day. The first row, or a row after a null loading entry, always shows it.
                holder.binding.llDateHeader.visibility =
                    if (getPreviousMovement(position)
                            ?.let { DateUtils.isSameDay(it.dateMovement, movement?.dateMovement) } == true
                    ) View.GONE else View.VISIBLE

                // The joining line is drawn only when the next entry is a movement on the same
                // day, so the last movement of each day ends its line.
                if (getNextMovement(position)?.let {
                        DateUtils.isSameDay(it.dateMovement, movement?.dateMovement)
                    } == true)
                    holder.binding.vContinueLine.visibility =
                        View.VISIBLE
                else holder.binding.vContinueLine.visibility = View.GONE

                movement?.let {
                    // Zero and positive cent amounts use black, and negatives use the red from
                    // ColorUtils. A null amount leaves the color the recycled view already had.
                    it.amountMovement?.centsAmount?.let {
                        holder.binding.tvMovementAmount.setTextColor(if (it >= 0L) ContextCompat.getColor(context, R.color.braroto_black) else ColorUtils.getBrarotoRed(context))
                    }
                }

                // The row at selectedIndex is expanded: extra info is shown, the PDF buttons
                // appear only if the movement has a PDF, the attachment marker is hidden, and the
                // row gets a highlight background and two lines for the concept. Every other row
                // gets the collapsed settings, so a recycled expanded view is reset. The !! means
                // a null movement or hasPDF throws here.
                val icon = when (selectedIndex) {
                    position -> {
                        holder.binding.llExpandedInfoContainer.visibility = View.VISIBLE
                        if (movement?.hasPDF?.toBoolean()!!)
                            holder.binding.llButtonContainer.visibility = View.VISIBLE
                        else
                            holder.binding.llButtonContainer.visibility = View.GONE
                        holder.binding.ivAttachedDoc.visibility = View.GONE
                        holder.binding.llItemContent.setBackgroundResource(R.color.braroto_orange_xxlight)
                        holder.binding.tvConcept.maxLines = 2

                        getIcon(movement?.codeTypeMovement?.toInt(), true)
                    }
                    else -> {
                        holder.binding.llExpandedInfoContainer.visibility = View.GONE
                        holder.binding.llButtonContainer.visibility = View.GONE
                        if (movement?.hasPDF?.toBoolean()!!)
                            holder.binding.ivAttachedDoc.visibility = View.VISIBLE
                        else
                            holder.binding.ivAttachedDoc.visibility = View.GONE
                        holder.binding.llItemContent.setBackgroundResource(R.color.braroto_activity_default_background)
                        holder.binding.tvConcept.maxLines = 1
                        getIcon(movement?.codeTypeMovement?.toInt(), false)
                    }
                }
                // The type's color tints the icon view's background with SRC_IN, which keeps the
                // background's shape. Both steps run only when a drawable was found.
                icon.image?.let { holder.binding.ivMovementType.background.colorFilter = PorterDuffColorFilter(icon.color, PorterDuff.Mode.SRC_IN) ; holder.binding.ivMovementType.setImageDrawable(it) }

                // A new handler is created on each bind. It finds the movement with indexOf, which
                // compares by equals, so equal movements resolve to the first match.
                holder.binding.expandListener = expandListener()
                // Applies the bound values right away instead of on the next frame, so the row is
                // measured with this movement's data.
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int {
        return movements.size
    }

    override fun getItemId(position: Int): Long {
        // A null loading entry gets id 0; movements use their hashCode.
        return movements[position]?.hashCode()?.toLong() ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (movements[position] == null) {
            LoadingType
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.getContext()
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            // The loading row is a plain inflated layout with no binding, and onBindViewHolder's
            // when ignores it.
            LoadingType -> LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false))
            else -> {
                    val binding: ItemAccountMovementBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_account_movement,
                            parent,
                            false
                        )
                    ViewHolder(
                        binding
                    )
                }
        }
    }

    /**
     * Removes the trailing null placeholder if there is one. The size check avoids indexing -1,
     * which lastIndex returns for an empty list.
     */
    fun removeBottomLoading() {
        val position = movements.lastIndex
        if (movements.size >= 1 && movements[position] == null) {
            movements.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Adds to the end and redraws every row, so the last-row, header and line checks run again.
     * selectedIndex is kept because earlier positions do not move.
     */
    fun appendMovements(movementList: List<AccountMovementVO?>) {
        this.movements.addAll(movementList)
        notifyDataSetChanged()
    }

    fun updateMovements(movementList: List<AccountMovementVO?>) {
        // The list is copied, so later appends and removals do not touch the caller's list.
        // The selection is cleared, since its position may not match the new list.
        this.movements = movementList.toMutableList()
        selectedIndex = null
        notifyDataSetChanged()
    }

    /**
     * Tapping the selected row collapses it, and tapping another row moves the selection. Example:
     * with row 3 expanded, tapping row 5 rebinds rows 3 and 5; tapping row 5 again sets
     * selectedIndex to null and rebinds only row 5.
     */
    private fun expandListener() = object : MovementExpandHandler {
        override fun toggleExpand(m: AccountMovementVO) {
            // The old index is read before the update so the previously expanded row can be
            // rebound collapsed.
            val current = selectedIndex
            updateSelectedIndex(movements.indexOf(m))

            current?.let {
                notifyItemChanged(it)
            }
            selectedIndex?.let {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Toggles: the same index clears the selection, and any other index replaces it.
     */
    private fun updateSelectedIndex(value: Int?) {
        selectedIndex = if (value != selectedIndex) value else null
    }

    /**
     * Returns null before the start; a null loading entry also comes back as null.
     */
    private fun getPreviousMovement(idx: Int): AccountMovementVO? {
        val prevIdx = idx - 1
        return if(prevIdx < 0) null else movements[prevIdx]
    }

    /**
     * Bounded by the current size, so the last entry has no next movement.
     */
    private fun getNextMovement(idx: Int): AccountMovementVO? {
        val nextIdx = idx + 1
        return if(nextIdx >= movements.size) null else movements[nextIdx]
    }

    /**
     * Maps a movement type code to a tint color and a drawable. A null code, or any code not
     * listed, falls to the else branch and its generic drawable. Several codes share a branch, and
     * some colors repeat across branches. ContextCompat.getDrawable may return null, and in that
     * case onBindViewHolder skips the icon.
     */
    private fun getIcon(tipo: Int?, selected: Boolean): MovementBackground {
        val icon: MovementBackground

        when (tipo) {

            0, 1, 2, 97 -> {
                icon = MovementBackground(Color.parseColor("#FF9933"), ContextCompat.getDrawable(context, R.drawable.card_mov_ingresos))
            }
            4 -> {
                icon = MovementBackground(Color.parseColor("#F0C103"), ContextCompat.getDrawable(context, R.drawable.card_mov_pensiones))
            }
            7 -> {
                icon = MovementBackground(Color.parseColor("#99CC66"), ContextCompat.getDrawable(context, R.drawable.card_mov_dividendos))
            }
            8 -> {
                icon = MovementBackground(Color.parseColor("#5A85D7"), ContextCompat.getDrawable(context, R.drawable.card_mov_leasing))
            }
            10 -> {
                icon = MovementBackground(Color.parseColor("#990099"), ContextCompat.getDrawable(context, R.drawable.card_mov_abonos))
            }
            11, 12, 13 -> {
                icon = MovementBackground(Color.parseColor("#FF9999"), ContextCompat.getDrawable(context, R.drawable.card_mov_intereses))
            }
            14, 15 -> {
                icon = MovementBackground(Color.parseColor("#CC6633"), ContextCompat.getDrawable(context, R.drawable.card_mov_intereses_pagados))
            }
            20 -> {
                icon = MovementBackground(Color.parseColor("#FF9966"), ContextCompat.getDrawable(context, R.drawable.card_mov_reintegros_efectivo))
            }
            22, 18, 19, 51, 80 -> {
                icon = MovementBackground(Color.parseColor("#669933"), ContextCompat.getDrawable(context, R.drawable.card_mov_transferencias))
            }
            23, 100, 101, 102 -> {
                icon = MovementBackground(Color.parseColor("#9999FF"), ContextCompat.getDrawable(context, R.drawable.card_mov_comisiones))
            }
            24, 92 -> {
                icon = MovementBackground(Color.parseColor("#993366"), ContextCompat.getDrawable(context, R.drawable.card_mov_electricidad))
            }
            25 -> {
                icon = MovementBackground(Color.parseColor("#FF9999"), ContextCompat.getDrawable(context, R.drawable.card_mov_telefono))
            }
            26 -> {
                icon = MovementBackground(Color.parseColor("#CC6699"), ContextCompat.getDrawable(context, R.drawable.card_mov_recibos))
            }
            91 -> {
                icon = MovementBackground(Color.parseColor("#DEC3A9"), ContextCompat.getDrawable(context, R.drawable.card_mov_recibo_agua))
            }
            27 -> {
                icon = MovementBackground(Color.parseColor("#AAAA55"), ContextCompat.getDrawable(context, R.drawable.card_mov_contribuciones_impuestos))
            }
            30 -> {
                icon = MovementBackground(Color.parseColor("#99CCCC"), ContextCompat.getDrawable(context, R.drawable.card_mov_cargos_varios))
            }
            31 -> {
                icon = MovementBackground(Color.parseColor("#996699"), ContextCompat.getDrawable(context, R.drawable.card_mov_comision))
            }
            32, 93 -> {
                icon = MovementBackground(Color.parseColor("#F0C103"), ContextCompat.getDrawable(context, R.drawable.card_mov_cheques_gasolina))
            }
            37 -> {
                icon = MovementBackground(Color.parseColor("#99CC66"), ContextCompat.getDrawable(context, R.drawable.card_mov_abono_recibos))
            }
            40 -> {
                icon = MovementBackground(Color.parseColor("#5A85D7"), ContextCompat.getDrawable(context, R.drawable.card_mov_compraventa_valores))
            }
            41 -> {
                icon = MovementBackground(Color.parseColor("#990099"), ContextCompat.getDrawable(context, R.drawable.card_mov_operaciones_prestamos))
            }
            45 -> {
                icon = MovementBackground(Color.parseColor("#FF9999"), ContextCompat.getDrawable(context, R.drawable.card_mov_traspaso))
            }
            47 -> {
                icon = MovementBackground(Color.parseColor("#CC6633"), ContextCompat.getDrawable(context, R.drawable.card_mov_anulacion_operacion))
            }
            49, 57, 90 -> {
                icon = MovementBackground(Color.parseColor("#FF9966"), ContextCompat.getDrawable(context, R.drawable.card_mov_cajero_automatico))
            }
            62, 85, 86, 87 -> {
                icon = MovementBackground(Color.parseColor("#669933"), ContextCompat.getDrawable(context, R.drawable.card_mov_tarjeta))
            }
            64 -> {
                icon = MovementBackground(Color.parseColor("#9999FF"), ContextCompat.getDrawable(context, R.drawable.card_mov_comision))
            }
            65 -> {
                icon = MovementBackground(Color.parseColor("#9999FF"), ContextCompat.getDrawable(context, R.drawable.card_mov_inem))
            }
            66 -> {
                icon = MovementBackground(Color.parseColor("#993366"), ContextCompat.getDrawable(context, R.drawable.card_mov_impuesto))
            }
            69, 70, 71, 72 -> {
                icon = MovementBackground(Color.parseColor("#FF9999"), ContextCompat.getDrawable(context, R.drawable.card_mov_traspaso))
            }
            73, 81, 89 -> {
                icon = MovementBackground(Color.parseColor("#CC6699"), ContextCompat.getDrawable(context, R.drawable.card_mov_tpv))
            }
            76 -> {
                icon = MovementBackground(Color.parseColor("#DEC3A9"), ContextCompat.getDrawable(context, R.drawable.card_mov_penalizacion_reintegro))
            }
            78 -> {
                icon = MovementBackground(Color.parseColor("#AAAA55"), ContextCompat.getDrawable(context, R.drawable.card_mov_cancelacion))
            }
            83 -> {
                icon = MovementBackground(Color.parseColor("#99CCCC"), ContextCompat.getDrawable(context, R.drawable.card_mov_credito_instantaneo))
            }
            88 -> {
                icon = MovementBackground(Color.parseColor("#996699"), ContextCompat.getDrawable(context, R.drawable.card_mov_seguros))
            }
            94 -> {
                icon = MovementBackground(Color.parseColor("#F0C103"), ContextCompat.getDrawable(context, R.drawable.card_mov_verificaciones))
            }
            else -> {
                icon = MovementBackground(Color.parseColor("#cc3300"), ContextCompat.getDrawable(context, R.drawable.card_mov_kind_generic))
            }
        }

        // The expanded row keeps its type color but swaps the image for the collapse icon, which
        // is why MovementBackground.image is a var.
        if (selected) {
            icon.image = ContextCompat.getDrawable(context, R.drawable.icon_collapse_movimientos)
        }

        return icon
    }

    inner class ViewHolder(val binding: ItemAccountMovementBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Holds the loading layout only; it has no data to bind.
     */
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Called from onBindViewHolder whenever the last position is bound, which can happen more than
     * once for the same page.
     */
    interface PaginationHandler {
        fun onLastItemRendered()
    }

    /**
     * color is the tint for the icon background. image is null when no drawable was found, and
     * getIcon may replace it.
     */
    data class MovementBackground(val color: Int, var image: Drawable?)
}
