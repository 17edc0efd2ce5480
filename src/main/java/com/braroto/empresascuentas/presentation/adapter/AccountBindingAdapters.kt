/*
 * Data binding adapters that turn nullable Long dates into TextView text with DateUtils.formatDate
 * and format patterns from string resources. A null date clears the text in each of them.
 */
package com.braroto.empresascuentas.presentation.adapter

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.braroto.empresascuentas.R
import com.elroro.coreutils.DateUtils
import kotlin.jvm.JvmStatic

object AccountBindingAdapters {


    @BindingAdapter("movementDate")
    @JvmStatic
    fun getMovementDate(tv: TextView, date: Long?) {
        date?.let {
            val format = tv.context.getString(R.string.format_movements_fecha_expanded)
            tv.text = DateUtils.formatDate(it, format)
        } ?: run {
            tv.text = ""
        }
    }

    @BindingAdapter("movementGroupDate")
    @JvmStatic
    fun getMovementGroupDate(tv: TextView, date: Long?) {
        // Zero also counts as no date here, unlike the other two adapters. The header is only
        // formatted while the view is visible, so a hidden header with a real date keeps its
        // previous text; capitalize uppercases the first character.
        if (date != null && date != 0L) {
            if (tv.visibility == View.VISIBLE) {
                val format = tv.context.getString(R.string.format_movements_header_date)
                tv.text = DateUtils.formatDate(date, format).capitalize()
            }
        } else {
            tv.text = ""
        }
    }

    @BindingAdapter("movementTime")
    @JvmStatic
    fun setMovementTime(tv: TextView, date: Long?) {
        date?.let {
            val format = tv.context.resources.getString(R.string.format_movements_time)
            val time = DateUtils.formatDate(it, format)
            // The formatted time is placed into the text_movements_time template through
            // String.format.
            tv.text =
                String.format(tv.context.resources.getString(R.string.text_movements_time), time)
        } ?: kotlin.run {
            tv.text = ""
        }
    }
}
