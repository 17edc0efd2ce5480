/*
 * Data binding adapters that turn card status names, dates, movement states and balance amounts
 * into view colors, images, visibility, text and pie slices. Generated binding code calls each
 * @BindingAdapter function when its attribute's bound value changes, and the object holds no state
 * between calls. Status adapters compare the string against CardState enum names. setStatusBullet
 * gets its color from getBulletColorByStatus. The pie graph adapter converts amounts with
 * parseValue and builds each slice through getPieSlice.
 */
package com.braroto.empresas.cards.presentation.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.braroto.core.ui.widgets.piegraph.PieGraph
import com.braroto.core.ui.widgets.piegraph.PieSlice
import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.domain.model.CardState
import com.braroto.empresas.cards.presentation.model.CardMovementVO
import com.braroto.empresas.cards.presentation.model.CardVO
import com.elroro.CoreIntegrator
import com.elroro.coreui.widgets.customgauge.CustomGauge
import com.elroro.coreutils.DateUtils
import java.text.SimpleDateFormat

object CardBindingAdapters {

    /**
     * Tints the bullet_card_status drawable with the color from getBulletColorByStatus and sets it
     * as the view background, so a null or unknown status gets braroto_green; if getDrawable
     * returns null, the background is left as it was.
     */
    @BindingAdapter("statusBullet")
    @JvmStatic
    fun setStatusBullet(v: View, status: String?) {
        val shape = ContextCompat.getDrawable(v.context, R.drawable.bullet_card_status)
        shape?.let {
            val drawableWrapper = DrawableCompat.wrap(shape)
            DrawableCompat.setTint(
                drawableWrapper,
                ContextCompat.getColor(v.context, getBulletColorByStatus(status))
            )
            v.background = drawableWrapper
        }
    }

    /**
     * Matches on CardState names; null or any other string falls back to braroto_green.
     */
    fun getBulletColorByStatus(status: String?): Int = when (status) {
        CardState.APAGADA.name -> R.color.card_status_off
        CardState.BAJA.name -> R.color.card_status_off
        CardState.PENDIENTE_ACTIVAR_RENOVACION.name -> R.color.card_status_activation_pending
        CardState.PENDIENTE_ACTIVAR_NUEVA.name -> R.color.card_status_activation_pending
        CardState.CADUCADA.name -> R.color.card_status_expiring
        CardState.ACTIVA.name -> R.color.card_status_activated
        CardState.BLOQUEADA.name -> R.color.card_status_blocked
        else -> R.color.braroto_green
    }

    /**
     * Uses the same state-to-color mapping as getBulletColorByStatus but has no fallback branch. A
     * null or unmatched status leaves whatever text color the view already had from an earlier
     * bind.
     */
    @BindingAdapter("statusText")
    @JvmStatic
    fun setStatusText(tv: TextView, status: String?) {
        when {
            status == CardState.APAGADA.name -> tv.setTextColor(
                ContextCompat.getColor(
                    tv.context,
                    R.color.card_status_off
                )
            )
            status == CardState.BAJA.name -> tv.setTextColor(
                ContextCompat.getColor(
                    tv.context,
                    R.color.card_status_off
                )
            )
            status == CardState.PENDIENTE_ACTIVAR_RENOVACION.name -> tv.setTextColor(
                ContextCompat.getColor(
                    tv.context,
                    R.color.card_status_activation_pending
                )
            )
            status == CardState.PENDIENTE_ACTIVAR_NUEVA.name -> tv.setTextColor(
                ContextCompat.getColor(
                    tv.context,
                    R.color.card_status_activation_pending
                )
            )
            status == CardState.CADUCADA.name -> tv.setTextColor(
                ContextCompat.getColor(
                    tv.context,
                    R.color.card_status_expiring
                )
            )
            status == CardState.ACTIVA.name -> tv.setTextColor(
                ContextCompat.getColor(
                    tv.context,
                    R.color.card_status_activated
                )
            )
            status == CardState.BLOQUEADA.name -> tv.setTextColor(
                ContextCompat.getColor(
                    tv.context,
                    R.color.card_status_blocked
                )
            )
        }
    }


    /**
     * Shows a state mask image over the card. ACTIVA uses INVISIBLE, so the view keeps its layout
     * space without drawing anything.
     */
    @BindingAdapter("statusImage")
    @JvmStatic
    fun setStatusImage(iv: ImageView, status: String?) {
        // Resetting to VISIBLE first means a view hidden by an earlier ACTIVA bind reappears for a
        // null or unmatched status, still showing whatever image it held before.
        iv.visibility = View.VISIBLE
        when {
            status == CardState.APAGADA.name -> {
                iv.visibility = View.VISIBLE
                iv.setImageResource(R.drawable.tarjeta_mascara_apagada)
            }
            status == CardState.BAJA.name -> {
                iv.visibility = View.VISIBLE
                iv.setImageResource(R.drawable.tarjeta_mascara_apagada)
            }
            status == CardState.PENDIENTE_ACTIVAR_RENOVACION.name -> {
                iv.visibility = View.VISIBLE
                iv.setImageResource(R.drawable.tarjeta_mascara_pdte_activar)
            }
            status == CardState.PENDIENTE_ACTIVAR_NUEVA.name -> {
                iv.visibility = View.VISIBLE
                iv.setImageResource(R.drawable.tarjeta_mascara_pdte_activar)
            }
            status == CardState.CADUCADA.name -> {
                iv.visibility = View.VISIBLE
                iv.setImageResource(R.drawable.tarjeta_mascara_caducar)
            }
            status == CardState.ACTIVA.name -> iv.visibility = View.INVISIBLE

            status == CardState.BLOQUEADA.name -> {
                iv.visibility = View.VISIBLE
                iv.setImageResource(R.drawable.tarjeta_mascara_bloqueada)
            }
        }
    }


    /**
     * Visible only for a non-null card whose canBeActivated is true; GONE rather than INVISIBLE
     * removes the view from layout.
     */
    @BindingAdapter("canBlockCard")
    @JvmStatic
    fun setCanBlockCard(view: View, card: CardVO?) {
        card?.let {
            view.visibility = if (card.canBeActivated) View.VISIBLE else View.GONE
        } ?: run {
            view.visibility = View.GONE
        }
    }

    /**
     * Applies the same canBeActivated rule as setCanBlockCard, so for the same card both views
     * show and hide together.
     */
    @BindingAdapter("canRequestPin")
    @JvmStatic
    fun setCanRequestPin(view: View, card: CardVO?) {
        card?.let {
            view.visibility = if (card.canBeActivated) View.VISIBLE else View.GONE
        } ?: run {
            view.visibility = View.GONE
        }
    }

    /**
     * Parses the raw expiry string with the format_card_expiry_date_parse pattern in the
     * configured locale, then reformats the resulting millis with format_card_expiry_date_show.
     * Null and empty strings both give blank text.
     */
    @BindingAdapter("cardExpiryDate")
    @JvmStatic
    fun getMovementDate(tv: TextView, date: String?) {
        date?.let {
            if (date.isNotEmpty()) {
                // A new formatter is built on every call. parse throws ParseException when the
                // text does not match the pattern, and nothing here catches it.
                val dateMilliseconds = SimpleDateFormat(
                    tv.context.getString(R.string.format_card_expiry_date_parse),
                    CoreIntegrator.getConfigProvider().localeFormat
                )
                    .parse(date)
                tv.text = DateUtils.formatDate(
                    dateMilliseconds.time,
                    tv.context.getString(R.string.format_card_expiry_date_show)
                )
            } else {
                tv.text = ""
            }
        } ?: run {
            tv.text = ""
        }
    }

    /**
     * Shares its Kotlin name with the String overload; this one serves the movementDate attribute
     * with a Long millis value, and null clears the text.
     */
    @BindingAdapter("movementDate")
    @JvmStatic
    fun getMovementDate(tv: TextView, date: Long?) {
        date?.let {
            tv.text = DateUtils.formatDate(it, tv.context.getString(R.string.format_movements_fecha_expanded))
        }   ?: run {
            tv.text = ""
        }
    }

    @BindingAdapter("movementGroupDate")
    @JvmStatic
    fun getMovementGroupDate(tv: TextView, date: Long?) {
        date?.let {
            // Zero counts as no date and blanks the text, the same as null.
            if (it != 0L) {
                // Only visible headers get their date text refreshed
                if (tv.visibility == View.VISIBLE) {
                    // capitalize upper-cases only the first character of the formatted string.
                    tv.text = DateUtils.formatDate(it, tv.context.getString(R.string.format_movements_header_date)).capitalize()
                }
            } else {
                tv.text = ""
            }
        } ?: run {
            tv.text = ""
        }
    }

    /**
     * Null hides the icon with GONE. CardMovementVO.SETTLED shows icon_liquidado, and any other
     * non-null string, including an empty one, shows icon_no_liquidado.
     */
    @BindingAdapter(value = ["estadoMovimientoTarjeta"], requireAll = false)
    @JvmStatic
    fun setEstadoMovimientoTarjeta(imageView: ImageView, value: String?) {
        value?.let { estado ->
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(if (estado == CardMovementVO.SETTLED) R.drawable.icon_liquidado else R.drawable.icon_no_liquidado)
        } ?: run {
            imageView.visibility = View.GONE
        }
    }

    @BindingAdapter("gaugeValue")
    @JvmStatic
    fun setValue(gauge: CustomGauge, value: Int?) {
        // A null binding value draws the gauge at 0.
        gauge.value = value ?: 0
    }

    @BindingAdapter("graphValues")
    @JvmStatic
    fun setGraphValues(pieGraph: PieGraph, tarjeta: CardVO?) {
        // Clearing first keeps repeated binds from stacking new slices onto the previous ones.
        pieGraph.removeSlices()
        // Density is truncated to an int before scaling, e.g. 2.75 becomes 2 and the ring is 40 px
        // rather than 55.
        pieGraph.thickness = pieGraph.context.resources.displayMetrics.density.toInt() * 20
        pieGraph.slicePadding = 0f
        // parseValue strips the dot, so "0.1" becomes "01" and this white slice has value 1.0. It
        // is added on every call, so a null card yields a graph holding only this slice.
        pieGraph.addSlice(getPieSlice(pieGraph.context, parseValue("0.1"), android.R.color.white))
        val vencido = parseValue(tarjeta?.dueBanlance?.amount)
        val dispuesto = parseValue(tarjeta?.drawnBalance?.amount)
        val disponible = parseValue(tarjeta?.availableBalance?.amount)
        // Null, empty or non-positive amounts add no slice. The others follow the white slice in
        // the order due, drawn, available.
        if (vencido > 0) pieGraph.addSlice(
            getPieSlice(
                pieGraph.context,
                vencido,
                R.color.color_grafico_vencido
            )
        )
        if (dispuesto > 0) pieGraph.addSlice(
            getPieSlice(
                pieGraph.context,
                dispuesto,
                R.color.color_grafico_dispuesto
            )
        )
        if (disponible > 0) pieGraph.addSlice(
            getPieSlice(
                pieGraph.context,
                disponible,
                R.color.braroto_gray_light
            )
        )
        // Requests a redraw because the slice list changed since the view was last drawn.
        pieGraph.invalidate()
    }

    /**
     * colorRes must be a color resource id; getColor throws Resources.NotFoundException for an id
     * that doesn't resolve.
     */
    @BindingAdapter("textColorRes")
    @JvmStatic
    fun setTextColorRes(textView: TextView, @ColorRes colorRes: Int) =
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))


    /**
     * Resolves the color resource to an ARGB int, so the slice stores a concrete color.
     */
    private fun getPieSlice(context: Context, value: Float, colorResId: Int): PieSlice {
        val slice = PieSlice()
        slice.color = ContextCompat.getColor(context, colorResId)
        slice.value = value
        return slice
    }

    // Amounts use '.' as thousands separator and ',' as decimal separator
    private fun parseValue(value: String?): Float {
        var resultado = 0.0f
        if (value != null && "" != value) {
            // e.g. "1.234,56" becomes "1234,56", then "1234.56", giving 1234.56f. Text that is
            // still not a number after the swap makes toFloat throw NumberFormatException.
            resultado = value.replace(".", "").replace(",", ".").toFloat()

        }

        return resultado
    }
}
