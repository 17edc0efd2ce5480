/*
 * Data-binding adapters for an internal transfer screen fill account-circle initials from a
 * TransferableVO, format a commission sentence, choose commission helper text and its click
 * handler, forward empty-text events and swap an icon when an EditText gains or loses focus. Both
 * initials adapters use the same private helpers. A numeric or null alias falls back to
 * typeDescription, and the initials are the first letters of at most two words. The listener
 * adapters attach their watcher or focus listener each time binding invokes them.
 */
package com.gallevia.presentation.internaltransfer.adapter

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CurrencyUtils
import com.gallevia.R
import com.gallevia.presentation.common.model.TransferableVO

object InternalTransferBindingAdapters {

    @BindingAdapter("destInitials")
    @JvmStatic
    fun destinationInitials(tv: TextView, transferAble: TransferableVO?) {
        // A null item shows the plus text on the empty circle. Otherwise, with alias "123-456"
        // (numeric) and typeDescription "Savings Account", the text becomes "SA".
        transferAble?.let {
            tv.text = it.alias?.let {
                if (isNumeric(it)) {
                    getAliasInitials(transferAble.typeDescription)
                } else getAliasInitials(transferAble.alias)
            } ?: getAliasInitials(transferAble.typeDescription)

            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.braroto_blue))
            tv.background = ContextCompat.getDrawable(tv.context, R.drawable.inbank_transfers_account_circle)
        } ?: run {
            tv.text = tv.context.getText(R.string.plus)
            tv.setTextColor(ContextCompat.getColor(tv.context, android.R.color.white))
            tv.background = ContextCompat.getDrawable(tv.context, R.drawable.inbank_transfers_empty_account_circle)
        }
    }

    @BindingAdapter("sourceInitials")
    @JvmStatic
    fun sourceInitials(tv: TextView, transferAble: TransferableVO?) {
        // This applies the same initials rule as destinationInitials but leaves the text color and
        // background as they are.
        transferAble?.let {
            tv.text = it.alias?.let {
                if (isNumeric(it)) {
                    getAliasInitials(transferAble.typeDescription)
                } else getAliasInitials(transferAble.alias)
            } ?: getAliasInitials(transferAble.typeDescription)
        } ?: run {
            tv.text = tv.context.getText(R.string.plus)
        }
    }

    private fun getAliasInitials(alias: String?): String {
        var initials = ""

        alias?.let {
            // Trimming drops leading and trailing characters up to space, and the string is split
            // on whitespace runs. An empty or blank alias splits to [""], which dropLastWhile
            // removes, so the result is "".
            val names: Array<String> = it.trim { it <= ' ' }.split(Regex("\\s+")).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (names.isNotEmpty()) {
                // With a single word, only its first character is used, guarded against an empty
                // word.
                if (names.size == 1) {
                    if (names[0].isNotEmpty())
                        initials = "${names[0].substring(0, 1)}"
                } else {
                    // With two or more words, only the first two count, so "Ana Maria Lopez" gives
                    // "AM". Splitting on \s+ after trimming leaves no empty inner words.
                    initials = "${names[0].substring(0, 1)}${names[1].substring(0, 1)}"
                }
            }
        }

        return initials
    }

    /**
     * Hyphens are removed before parsing, so "12-34" counts as numeric. An empty string throws
     * NumberFormatException and returns false.
     */
    private fun isNumeric(toCheck: String): Boolean {
        return try {
            toCheck.replace("-", "").toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["justifyCommissionText", "hostCoin", "justifyInfo"])
    fun justifyCommissionText(textView: TextView, commission: String?, hostCoin: String?, justifyInfo: String) {
        // The commission string is parsed to cents using the configured locale format and
        // formatted with hostCoin. That amount fills the justifyInfo format pattern.
        textView.text = String.format(
                justifyInfo,
                CurrencyUtils.formatCurrency(
                        CurrencyUtils.parseCentsFromString(commission, CoreIntegrator.getConfigProvider().localeFormat), hostCoin))
    }

    @BindingAdapter("onEditTextEmpty")
    @JvmStatic
    fun onEditTextEmpty(editText: EditText, listener: TextViewBindingAdapter.OnTextChanged) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The listener fires only when the text has become empty, not on every edit.
                if (s.toString().length == 0) {
                    listener.onTextChanged(s, start, before, count)
                }
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }
        })
    }

    @BindingAdapter(value = ["internalCommissionHelper", "internalCommissionHelperOnClick"], requireAll = false)
    @JvmStatic
    fun setInternalCommissionHelper(view: TextView, showCommissionHelper: Long?, listener: View.OnClickListener?) {
        // The click handler is cleared first so that rebinding to zero or null does not keep an
        // earlier handler.
        view.setOnClickListener(null)
        showCommissionHelper?.let {
            // A zero commission shows the zero-commission text with no click handler and no color
            // change.
            if (it == 0L) {
                view.text = view.context.getText(R.string.comission_zero)
            } else {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.braroto_blue))
                view.text = view.context.getText(R.string.transfers_save_comission)
                listener?.let { listener ->
                    view.setOnClickListener(listener)
                }
            }
        } ?: run {
            // A null value means no saved commission, shown as gray current-rate text.
            view.setTextColor(ContextCompat.getColor(view.context, R.color.braroto_gray))
            view.text = view.context.getText(R.string.transfers_current_rate_comission)
        }
    }

    @BindingAdapter(value = ["updateImage", "resource", "resourceFocus", "onFocusChange"], requireAll = false)
    @JvmStatic
    fun changeIconOnFocusChange(editText: EditText, imageView: ImageView?, initialDrawable: Drawable?, onFocusDrawable: Drawable?, onFocusChange: View.OnFocusChangeListener?) {
        // Assigning here replaces any focus listener already on the EditText.
        editText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // Only losing focus is forwarded to the caller's listener and restores the initial
                // icon. Gaining focus only swaps in the focus icon.
                if (!hasFocus) {
                    onFocusChange?.onFocusChange(view, hasFocus)
                    imageView?.setImageDrawable(initialDrawable)
                } else {
                    imageView?.setImageDrawable(onFocusDrawable)
                }
            }
        }

    }
}
