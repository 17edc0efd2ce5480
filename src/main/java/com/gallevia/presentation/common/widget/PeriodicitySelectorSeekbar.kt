/*
 * A card widget that steps through an ordered list of periodicities with a seekbar and less/more
 * buttons, and shows the chosen description and a formatted send amount. Seekbar progress equals
 * the list index, and onProgressChanged is the one place that updates the label, notifies the
 * listener and stores currentIndex. setPeriodicities must run before getCurrentPeriodicity,
 * setCurrentPeriodicity or the buttons do anything.
 */
package com.gallevia.presentation.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.SeekBar

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.elroro.CoreIntegrator
import com.gallevia.R
import com.gallevia.presentation.common.model.PeriodicityVO

import java.text.NumberFormat
import java.util.Currency

import kotlinx.android.synthetic.main.periodicity_selector_seekbar.view.*

class PeriodicitySelectorSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    // Receives the newly selected periodicity whenever the seekbar progress changes, whether from
    // a drag, a button or setCurrentPeriodicity.
    interface OnPeriodicitySelectedChangeListener {
        fun onPeriodicitySelectedChanged(currentPeriodicity: PeriodicityVO)
    }

    private var periodicities = listOf<PeriodicityVO>() // first, initialize to an empty list
    private var mOnPeriodicitySelectedChangeListener: PeriodicitySelectorSeekbar.OnPeriodicitySelectedChangeListener? = null
    private var currentIndex = 0

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.periodicity_selector_seekbar, this)
        val color = Color.BLACK
        periodicitySeekbar.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        val thumbColor = ContextCompat.getColor(context, R.color.braroto_gray_light)
        periodicitySeekbar.thumb.setColorFilter(thumbColor, PorterDuff.Mode.SRC_IN)
        // Converts dp to pixels for the current density, so 12 dp becomes 24 px at density 2.0.
        this.radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12.0f,
            this.resources.displayMetrics
        )
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            this.resources.displayMetrics
        ).toInt()
        setContentPadding(padding, padding, padding, padding)
        cardElevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            this.resources.displayMetrics
        )
    }

    private fun formatCurrency(amount: Long?, currencyCode:String?): String {
        if(amount == null) return ""
        // Amounts arrive in cents, so 1234 becomes 12.34. The currency formats show exactly two
        // decimals.
        val amountDouble: Double = amount.toDouble() / 100
        var formattedAmount = ""
        val format = NumberFormat.getCurrencyInstance(CoreIntegrator.getLocaleProvider().getLocale())
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        try {
            // An unknown code throws IllegalArgumentException and a null code throws
            // NullPointerException, and both land in the catch below.
            val currency = Currency.getInstance(currencyCode)
            format.currency = currency
            formattedAmount = format.format(amountDouble)
        } catch (e: Exception) {

            // In the null-code branch, the plain NumberFormat keeps its default fraction digits,
            // so 1250 cents shows as 12.5.
            if(currencyCode != null) {
                // Código de moneda no válido: se formatea con la moneda del locale y
                // se sustituye su símbolo por el código que nos llega
                val defaultCurrency: Currency = Currency.getInstance(CoreIntegrator.getLocaleProvider().getLocale())
                format.currency = defaultCurrency
                val formatted = format.format(amountDouble)
                val defaultSymbol: String = defaultCurrency.symbol
                // Matching ignores case. If the locale symbol is absent from the text, the string
                // is kept unchanged.
                formattedAmount = formatted.replace(defaultSymbol,currencyCode, true)
                if(formattedAmount == null) {
                    formattedAmount = NumberFormat.getInstance().format(amountDouble)
                }
            } else {
                // Sin código de moneda, se formatea solo el número
                formattedAmount = NumberFormat.getInstance().format(amountDouble)
            }

        }
        return formattedAmount
    }

    // Throws if called before setPeriodicities, because the list starts empty.
    fun getCurrentPeriodicity(): PeriodicityVO = periodicities[currentIndex]

    fun setCurrentPeriodicity(periodicityVO: PeriodicityVO) {
        // Changing the progress runs onProgressChanged, which updates the label, the listener and
        // currentIndex.
        periodicitySeekbar.progress = periodicities.indexOf(periodicityVO)
    }

    fun setOnPeriodicitySelectedChangeListener(mOnPeriodicitySelectedChangeListener: PeriodicitySelectorSeekbar.OnPeriodicitySelectedChangeListener) {
        this.mOnPeriodicitySelectedChangeListener = mOnPeriodicitySelectedChangeListener
    }

    fun setPeriodicities(periodicities: List<PeriodicityVO>) { // don't allow null in input !!!
        this.periodicities = periodicities

        // Progress runs from 0 to size - 1, so three periodicities give the positions 0, 1 and 2,
        // one for each list index.
        periodicitySeekbar.max = periodicities.size - 1

        // Requires a non-empty list. The label starts on the first entry.
        currentOptionName.text = periodicities[0].description

        // Calling setPeriodicities again replaces all three listeners instead of adding to them.
        lessButton.setOnClickListener {
            if (currentIndex > 0) {
                // Each button moves currentIndex first and then sets the progress, stopping at 0
                // and at max. onProgressChanged then writes the same index back.
                periodicitySeekbar.progress = --currentIndex
            }
        }
        moreButton.setOnClickListener {
            if (currentIndex < periodicitySeekbar.max) {
                periodicitySeekbar.progress = ++currentIndex
            }
        }

        periodicitySeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                currentOptionName.text = periodicities[progress].description
                // The listener runs before currentIndex is stored, so after a drag,
                // getCurrentPeriodicity still returns the previous entry inside the callback.
                mOnPeriodicitySelectedChangeListener?.onPeriodicitySelectedChanged(
                    periodicities[progress]
                )
                currentIndex = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
    }

    fun setSendAmount(amountCents: Long?, currencyCode:String?) {
        // The formatted amount fills the periodicity_send_amount string resource, and a null
        // amount inserts an empty string.
        sendAmount.text = context.getString(R.string.periodicity_send_amount, formatCurrency(amountCents, currencyCode))
    }

}
