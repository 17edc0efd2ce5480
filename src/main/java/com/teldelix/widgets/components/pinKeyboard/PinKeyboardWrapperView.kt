/*
 * Combines a PinKeyboardView and a PinContainerView, inflated from one layout, into a single
 * widget, and routes every key press from the keyboard straight into the container. Each public
 * property forwards its value to the child views in its setter, so the children must be inflated
 * before any property is assigned; init therefore inflates, then binds, then applies XML
 * attributes. keyboardStyle switches a whole set of appearance settings at once between two
 * presets. The completion listener is registered on the container, not kept by this view alone.
 */
package com.teldelix.widgets.components.pinKeyboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.teldelix.widgets.components.pinKeyboard.keyboard.LayoutWidth
import com.teldelix.widgets.components.pinKeyboard.keyboard.PinDeleteButtonStyle
import com.teldelix.widgets.components.pinKeyboard.keyboard.PinKeyboardView
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView
import com.teldelix.widgets.utils.ColorUtils
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class PinKeyboardWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * These defaults serve both as initial values and as fallbacks for missing XML attributes.
     * Kotlin initializers set the backing field without running the setters, so with no attrs
     * nothing is forwarded and the children keep their layout defaults.
     */
    private val DEFAULT_PIN_LIMIT = 4
    private val DEFAULT_PIN_SPLIT = false
    private val DEFAULT_PIN_TYPE = PinContainerType.PIN
    private val DEFAULT_STYLE = KeyboardWrapperStyle.FLAT

    var keyboardStyle: KeyboardWrapperStyle = DEFAULT_STYLE
        set(value) {
            field = value

            // Any style other than MINIMAL, which today means only FLAT, gets the flat preset
            // below.
            if (value == KeyboardWrapperStyle.MINIMAL) {
                // buttonsColor takes a color resource id, while textColor takes an already
                // resolved color int.
                pinKeyboard.buttonsColor = R.color.white
                pinKeyboard.layoutWidth = LayoutWidth.CONTAINED
                pinKeyboard.textColor = Color.BLACK
                pinKeyboard.font = ResourcesCompat.getFont(context, R.font.roboto_light)
                pinKeyboard.pinDeleteButtonStyle = PinDeleteButtonStyle.ICON
                pinContainer.indicatorStyle = PinContainerView.IndicatorStyle.FILLED
                pinTopSpace.visibility = View.VISIBLE


            } else {
                pinKeyboard.buttonsColor = R.color.braroto_gray_xxlight
                pinKeyboard.layoutWidth = LayoutWidth.MATCH_PARENT
                pinKeyboard.textColor = ColorUtils.getBrarotoBlue(context)
                // This must come after textColor. That setter recolors every TextView key,
                // including this delete label, and would overwrite the black.
                pinKeyboard.findViewById<TextView>(R.id.ibtTextPinKeyBack)
                    .setTextColor(ContextCompat.getColor(context, R.color.braroto_black))
                pinKeyboard.font = ResourcesCompat.getFont(context, R.font.roboto_regular)
                pinKeyboard.pinDeleteButtonStyle = PinDeleteButtonStyle.TEXT
                pinContainer.indicatorStyle = PinContainerView.IndicatorStyle.STROKED
                // GONE removes the spacer's room from the layout; only the minimal preset shows
                // it.
                pinTopSpace.visibility = View.GONE

            }
        }



    var pinLimit = DEFAULT_PIN_LIMIT
        set(value) {
            field = value
            pinContainer.limit = value
        }

    var pinSplit = DEFAULT_PIN_SPLIT
        set(value) {
            field = value
            pinContainer.split = value
        }

    /**
     * The container numbers types from 1; for example, NUMBERS has ordinal 1 and is sent as
     * containerType 2.
     */
    var pinContainerType = DEFAULT_PIN_TYPE
        set(value) {
            field = value
            // The container's types are numbered from 1 (TYPE_PIN, TYPE_NUMBER, TYPE_FREENUMBERS)
            // in this enum's order.
            pinContainer.containerType = value.ordinal + 1
        }

    var onCompleteListener: PinCompleteListener? = null
        set(value) {
            field = value

            // Assigning null clears only this field; the listener registered earlier stays on the
            // container.
            field?.let {
                pinContainer.setPinCompleteListener(it)
            }
        }

    /**
     * The lookup runs once, on first access in init after inflation, and is then cached.
     * pinKeyboard and pinTopSpace below search the tree on every access.
     */
    val pinContainer by lazy {
        findViewById<PinContainerView>(R.id.pinContainer)
    }

    private val pinKeyboard: PinKeyboardView
        get() = findViewById(R.id.pinKeyboard)

    private val pinTopSpace: Space
        get() = findViewById(R.id.pinTopSpace)

    init {
        // This must run first, because the binding and every setter below look child views up by
        // id.
        inflate(context, R.layout.pin_keyboard_view_widget, this)

        // bind
        pinKeyboard.setOnKeyPressedListener(pinContainer)

        // setup from XML attributes
        attrs?.let {
            // Enum attributes map by ordinal, so XML value 0 gives MINIMAL and 1 gives FLAT. A
            // number outside the enum's range throws ArrayIndexOutOfBoundsException.
            context.styledAttrs(attrs, R.styleable.PinKeyboardWrapperView) {
                keyboardStyle = KeyboardWrapperStyle.values()[getInt(
                    R.styleable.PinKeyboardWrapperView_keyboardStyle,
                    DEFAULT_STYLE.ordinal
                )]
                pinLimit = getInt(R.styleable.PinKeyboardWrapperView_limit, DEFAULT_PIN_LIMIT)
                pinSplit = getBoolean(R.styleable.PinKeyboardWrapperView_split, DEFAULT_PIN_SPLIT)
                pinContainerType = PinContainerType.values()[getInt(
                    R.styleable.PinKeyboardWrapperView_containerType,
                    DEFAULT_PIN_TYPE.ordinal
                )]
            }
        }
    }

    /**
     * The order of constants matters: the ordinal is both the XML attribute value and, plus one,
     * the container's type code.
     */
    enum class PinContainerType {
        PIN,
        NUMBERS,
        FREENUMBERS
    }

    /**
     * The ordinals must match the integer values of the keyboardStyle XML attribute.
     */
    enum class KeyboardWrapperStyle {
        MINIMAL,
        FLAT
    }
}
