/*
 * Data binding adapters for the transfer screen: one swaps an ImageView's drawable as an EditText
 * gains or loses focus, the other sets a commission hint's text, color and click handler from a
 * nullable commission value.
 */
package com.gallevia.presentation.transfer.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.gallevia.R

object TransferBindingAdapters {

    @JvmStatic
    @BindingAdapter(
        value = ["updateImage", "resource", "resourceFocus", "onFocusChange"],
        requireAll = false,
    )
    /**
     * Every attribute is optional, so any argument may be null; binding replaces any focus
     * listener already on the EditText.
     */
    fun changeIconOnFocusChange(
        editText: EditText,
        updateImage: ImageView?,
        resource: Drawable?,
        resourceFocus: Drawable?,
        onFocusChange: View.OnFocusChangeListener?
    ) {
        editText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // The caller's listener is forwarded only when focus is lost; gaining focus only
                // swaps the icon.
                if (!hasFocus) {
                    if (onFocusChange != null) {
                        onFocusChange.onFocusChange(v, hasFocus)
                    }
                    updateImage?.setImageDrawable(resource)
                } else
                    updateImage?.setImageDrawable(resourceFocus)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["commissionHelper", "commissionHelperOnClick"],
        requireAll = false,
    )
    /**
     * Three cases: null shows the gray current-rate text, zero shows the zero-commission text, and
     * any other value, e.g. 350, shows the blue save-commission text and is clickable.
     */
    fun setCommissionHelper(
        view: TextView,
        showCommissionHelper: Long?,
        listener: View.OnClickListener?
    ) {
        // Cleared first so a listener from an earlier binding stays active only in the nonzero
        // case.
        view.setOnClickListener(null)
        if (showCommissionHelper != null) {
            if (showCommissionHelper != 0L) {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.braroto_blue))
                view.text = view.context.getText(R.string.transfers_save_comission)
                view.setOnClickListener(listener)
            } else
                view.text = view.context.getText(R.string.comission_zero)
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.braroto_gray))
            view.text = view.context.getText(R.string.transfers_current_rate_comission)
        }
    }
}
