/*
 * A numeric keypad that inflates its buttons from a layout and collects them into a keys list. It
 * acts as the click handler of every key and reports each click as an integer read from the
 * clicked view's tag. The appearance properties are key-area width, background tint, text color,
 * font and delete variant. They act on the already inflated views in their setters, so they take
 * effect only when assigned after construction. Only the last listener passed to
 * setOnKeyPressedListener receives clicks.
 */
package com.teldelix.widgets.components.pinKeyboard.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.teldelix.widgetsdemo.R

@VisibleForTesting
class PinKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    private val DEFAULT_PIN_CONTAINER_BUTTONS_STYLE = LayoutWidth.CONTAINED
    private val DEFAULT_PIN_DELETE_BUTTON_STYLE = PinDeleteButtonStyle.ICON

    /**
     * MATCH_PARENT stretches keysContainer. CONTAINED uses the pin_container_buttons dimension,
     * whose pixel value is truncated, so 280.6px becomes 280.
     */
    var layoutWidth = DEFAULT_PIN_CONTAINER_BUTTONS_STYLE
        set(value) {
            field = value

            val layout: ConstraintLayout = findViewById(R.id.keysContainer)
            val params = layout.layoutParams as ConstraintLayout.LayoutParams
            if (layoutWidth == LayoutWidth.MATCH_PARENT) {
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            } else {
                params.width = resources.getDimension(R.dimen.pin_container_buttons).toInt()
            }
            // Assigning the params back makes the view request a new layout. Editing the params
            // object alone would not re-lay it out.
            findViewById<ConstraintLayout>(R.id.keysContainer).layoutParams = params

        }
    /**
     * Holds a color resource id that is resolved against the current theme each time it is set. It
     * tints every key, including both delete views.
     */
    var buttonsColor: Int = R.color.white
        set(value) {
            field = value

            keys.forEach {
                it.backgroundTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        resources,
                        field,
                        context.theme
                    )
                )
            }
        }

    var pinDeleteButtonStyle = DEFAULT_PIN_DELETE_BUTTON_STYLE
        set(value) {
            field = value

            // The setter hides the unused variant with INVISIBLE, so it keeps its space, whereas
            // prepareKeys uses GONE.
            if (pinDeleteButtonStyle == PinDeleteButtonStyle.TEXT) {
                findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = View.VISIBLE
                findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = View.INVISIBLE
            } else {
                findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = View.INVISIBLE
                findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = View.VISIBLE
            }

        }

    var textColor = Color.BLACK
        set(value) {
            field = value

            keys.forEach {
                // Button extends TextView, so the digit keys are recolored too. The ImageButton
                // delete key is skipped.
                if (it is TextView) {
                    it.setTextColor(textColor)
                }
            }
        }

    var font = ResourcesCompat.getFont(context, R.font.roboto_regular)
        set(value) {
            field = value

            // A null font leaves every key's typeface unchanged.
            font?.let {
                keys.forEach {
                    if (it is TextView) {
                        it.typeface = font
                    }
                }
            }
        }

    /**
     * Filled in init before prepareKeys. The setters rely on it, so they must not run before init.
     */
    private lateinit var keys: List<View>
    private var listener: PinKeyboardListener? = null

    init {
        inflate(context, R.layout.fragment_pin_keyboard_widget, this)

        keys = listOf(
            findViewById<Button>(R.id.ibPinKey00),
            findViewById<Button>(R.id.ibPinKey01),
            findViewById<Button>(R.id.ibPinKey02),
            findViewById<Button>(R.id.ibPinKey03),
            findViewById<Button>(R.id.ibPinKey04),
            findViewById<Button>(R.id.ibPinKey05),
            findViewById<Button>(R.id.ibPinKey06),
            findViewById<Button>(R.id.ibPinKey07),
            findViewById<Button>(R.id.ibPinKey08),
            findViewById<Button>(R.id.ibPinKey09),
            findViewById<Button>(R.id.ibPinKey00),
            findViewById<TextView>(R.id.ibtTextPinKeyBack),
            findViewById<ImageButton>(R.id.ibImagePinKeyBack)
        )

        prepareKeys()
    }

    /**
     * The tag must be a String holding an integer. For example, tag "7" calls keyPressed(7).
     * Untagged views are ignored, a non-String tag throws ClassCastException and non-numeric text
     * throws NumberFormatException.
     */
    override fun onClick(v: View?) {
        v?.tag?.let {
            val index = (it as String).toInt()

            listener?.keyPressed(index)
        }
    }

    private fun prepareKeys() {
        keys.forEach {
            it.setOnClickListener(this@PinKeyboardView)
        }

        // During construction the field still holds its default ICON, so init always shows the
        // image and removes the text label. Later changes go through the setter.
        if (pinDeleteButtonStyle == PinDeleteButtonStyle.TEXT) {
            findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = View.GONE
        } else if (pinDeleteButtonStyle == PinDeleteButtonStyle.ICON) {
            findViewById<ImageButton>(R.id.ibImagePinKeyBack).visibility = View.VISIBLE
            findViewById<TextView>(R.id.ibtTextPinKeyBack).visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier listener; only one receives key presses.
     */
    fun setOnKeyPressedListener(listener: PinKeyboardListener) {
        this.listener = listener
    }
}
