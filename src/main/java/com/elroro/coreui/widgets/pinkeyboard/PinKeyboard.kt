/*
 * Inflates a keypad layout into a ConstraintLayout and reports digit presses as integers to an
 * attached PinKeyboardListener. The init block first reads an optional key tint from XML
 * attributes, then wires every key to this view's onClick and colours them. onClick turns the
 * pressed view's String tag into an Int before handing it to the listener.
 */
package com.elroro.coreui.widgets.pinkeyboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import com.elroro.R
import com.teldelix.widgets.components.pinKeyboard.keyboard.PinKeyboardListener

/**
 * Custom PinKeyboard view that handles the possible user pressed Keys
 */
@VisibleForTesting
class PinKeyboard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /** Custom Listener for handling key events */
    var listener: PinKeyboardListener? = null
    /** Tint for Key pressed in keyboard */
    var tint: Int = Color.WHITE

    /**
     * Initialization block that configure initial keys behaviour and styles
     */
    init {
        // The layout must be inflated first so that the findViewById calls in prepareKeys can find
        // the key views.
        inflate(context, R.layout.fragment_pin_keyboard, this)

        // attrs is null when the view is built in code, so tint stays white.
        attrs?.let {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.PinKeyboard, 0, 0)
            // Only overrides the white default when the attribute is actually set in XML.
            if(arr.hasValue(R.styleable.PinKeyboard_key_tint)) {
                tint = arr.getColor(R.styleable.PinKeyboard_key_tint, Color.WHITE)
            }
            // TypedArray must be recycled once read so it can be reused.
            arr.recycle()
        }

        // Runs after the tint is read so the keys get the styled colour; tint is applied only
        // here, during construction.
        prepareKeys()
    }

    /**
     * Intializes keys listeners and styles
     */
    private fun prepareKeys() {
        findViewById<Button>(R.id.ibPinKey00).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey01).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey02).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey03).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey04).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey05).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey06).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey07).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey08).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey09).setOnClickListener(this)
        findViewById<Button>(R.id.ibPinKey00).setOnClickListener(this)

        // The back key shares the same click handler, so it is also routed by its tag.
        findViewById<ImageButton>(R.id.ibPinKeyBack).setOnClickListener(this)

        val nullKey = findViewById<ImageButton>(R.id.ibPinKeyNone)
        // INVISIBLE keeps the empty key's space, so the other keys keep their grid positions.
        nullKey.visibility = View.INVISIBLE

        findViewById<Button>(R.id.ibPinKey00).setTextColor(tint)
        findViewById<Button>(R.id.ibPinKey01).setTextColor(tint)
        findViewById<Button>(R.id.ibPinKey02).setTextColor(tint)
        findViewById<Button>(R.id.ibPinKey03).setTextColor(tint)
        findViewById<Button>(R.id.ibPinKey04).setTextColor(tint)
        findViewById<Button>(R.id.ibPinKey05).setTextColor(tint)
        findViewById<Button>(R.id.ibPinKey06).setTextColor(tint)
        findViewById<Button>(R.id.ibPinKey07).setTextColor(tint)
        findViewById<Button>(R.id.ibPinKey08).setTextColor(tint)
        findViewById<Button>(R.id.ibPinKey09).setTextColor(tint)
        findViewById<Button>(R.id.ibPinKey00).setTextColor(tint)
        // The back key is an image, so it is tinted with a colour filter instead of a text colour.
        findViewById<ImageButton>(R.id.ibPinKeyBack).setColorFilter(tint)
    }

    /**
     * Implemented [View.OnClickListener] method for triggering listeners
     */
    override fun onClick(v: View?) {
        // Views without a tag are ignored; a tag that is not a numeric String makes the cast or
        // toInt throw.
        if(v != null && v.tag != null) {
            val key = (v.tag as String).toInt()
            // With no listener set, the press is dropped.
            listener?.keyPressed(key)
        }
    }


    /**
     * Manually sets the [PinKeyboardListener] for handling events produced by this class
     */
    fun setOnKeyPressedListener(listener: PinKeyboardListener) {
        // Same effect as assigning the listener property directly.
        this.listener = listener
    }
}
