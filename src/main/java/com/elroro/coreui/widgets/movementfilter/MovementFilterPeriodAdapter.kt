/*
 * Binds each MovementFilterPeriod into a row and shows at most one row as selected, with a
 * green-tinted icon, bold label and checked mark, while all other rows get the plain style. A tap
 * stores that row's index as the selection, reports the period's value and index to the listener,
 * then redraws every row so the old selection clears. The selection is only the index kept in this
 * adapter.
 */
package com.elroro.coreui.widgets.movementfilter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.coreutils.ColorUtils
import com.elroro.databinding.ItemMovementsFilterPeriodBinding

/**
 * A selectedPosition of -1 matches no index, so no row starts selected.
 */
class MovementFilterPeriodAdapter(private val periods: List<MovementFilterPeriod>,
                                  private val context: Context,
                                  private val listener: MovementFilterPeriodInterface,
                                  private var selectedPosition: Int = -1): RecyclerView.Adapter<MovementFilterPeriodAdapter.ViewHolder>() {
    override fun getItemCount(): Int = periods.size

    /**
     * This only clears the index; rows keep their current look until the adapter is notified or
     * the rows are bound again.
     */
    fun resetSelection(){
        selectedPosition = -1
    }

    inner class ViewHolder(val binding: ItemMovementsFilterPeriodBinding): RecyclerView.ViewHolder(binding.root){

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.period = periods[position]


        // Both branches set all three views because holders are recycled; if either branch left
        // one out, a reused row could keep the previous row's look.
        if (selectedPosition == position){
            holder.binding.ivPeriod.setColorFilter(ColorUtils.getBrarotoGreen(context))
            holder.binding.tvPeriod.setTypeface(null, Typeface.BOLD)
            holder.binding.ivPeriodCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_on))
        }else {
            holder.binding.ivPeriod.clearColorFilter()
            holder.binding.tvPeriod.setTypeface(null, Typeface.NORMAL)
            holder.binding.ivPeriodCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_off))
        }

        // The listener uses the position captured at bind time. For example, with row 0 selected,
        // tapping row 2 sets selectedPosition to 2 and sends the value from periods[2] with 2.
        // Redrawing all rows then restyles both row 0 and row 2.
        holder.itemView.setOnClickListener {
            selectedPosition = position
            listener.selectedPeriod(periods[position].value, position)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_movements_filter_period, parent, false))
    }
}
