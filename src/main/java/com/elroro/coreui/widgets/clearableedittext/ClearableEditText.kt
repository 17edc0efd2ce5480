/*
 * Adds an end clear icon to an AppCompatEditText that shows only while the field holds text and
 * empties the field when tapped. Setup in init reads supportMultiline, then installs a TextWatcher
 * that adds or removes the icon and a touch listener that clears on a release over it; ivClear is
 * set by the watcher and measured by the listener.
 */
package com.elroro.coreui.widgets.clearableedittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.elroro.R

/**
 * Expanded AppCompatEditText to have a clear button
 */
open class ClearableEditText(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {
    /**
     * Null until the first non-empty text change loads the icon.
     */
    var ivClear: Drawable? = null

    init {
        setupButton(attrs)
    }

    /**
     * Set up the clear button
     * @param attrs The attributes set in the XML
     */
    private fun setupButton(attrs: AttributeSet) {
        context.obtainStyledAttributes(
            attrs, R.styleable.ClearableEditText, 0, 0
        ).run {
            // The negated supportMultiline value is passed to setSingleLine, and a missing
            // attribute gives a single-line field.
            setSingleLine(!getBoolean(R.styleable.ClearableEditText_supportMultiline, false))
            recycle()
        }
        // ivClear is still null here, so this clears the end slot and no icon shows until text is
        // typed.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ivClear, null)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Empty text drops all compound drawables; non-empty text reloads the icon on
                    // every change.
                    if (it.isEmpty()) setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    else {
                        ivClear = ContextCompat.getDrawable(context, R.drawable.ic_edittext_clear)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            ivClear,
                            null
                        )
                    }
                }
            }
        })
        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                requestFocus()
                if (compoundDrawables[2] == null) {
                    return false
                }
                if (event.action != MotionEvent.ACTION_UP) {
                    return false
                }
                // Hit test on the release: with width 400, paddingRight 16 and a 24 px icon, only
                // x above 360 clears the field.
                if (ivClear != null && event.x > width -
                    paddingRight - ivClear!!.intrinsicWidth) {
                    // The empty text reaches afterTextChanged, which removes the icon.
                    setText("")
                    return true
                }
                return false
            }
        })
    }
}
