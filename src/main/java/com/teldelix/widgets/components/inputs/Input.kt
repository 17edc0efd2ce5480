/*
 * Wraps a Material text field and an optional leading image in a LinearLayout inflated from
 * input_view. Each property stores its value and forwards it to the edit text, the text input
 * layout or the image. In init, XML attributes are read into these properties in a fixed order,
 * and that order matters. Property initializers do not run setters, so with null attrs the child
 * views keep their layout settings while the properties still report the defaults.
 */
package com.teldelix.widgets.components.inputs

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class Input
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // These are per-instance values rather than constants; they act as both the initial property
    // values and the attribute fallbacks.
    val DEFAULT_MAX_LINES = 5
    val DEFAULT_MIN_LINES = 1
    val DEFAULT_LINES = 1

    private val inputEditText: TextInputEditText by lazy {
        findViewById(R.id.textInputEditText)
    }

    private val inputLayout: TextInputLayout by lazy {
        findViewById(R.id.textInputLayout)
    }

    private val imageView: ImageView by lazy {
        findViewById(R.id.inputImage)
    }

    private val imageLayout: FrameLayout by lazy {
        findViewById(R.id.imageInputLayout)
    }

    // Reading this returns the last assigned value, not what the user has typed since.
    var text: String = ""
        set(value) {
            field = value
            inputEditText.setText(text)
        }
    var hint: String = ""
        set(value) {
            field = value
            inputEditText.hint = hint
        }
    var helperText: String = ""
        set(value) {
            field = value
            inputLayout.helperText = helperText
        }
    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            inputEditText.inputType = inputType
        }

    var endIconMode: Int = TextInputLayout.END_ICON_NONE
        set(value) {
            field = value
            inputLayout.endIconMode = endIconMode
        }
    var startIconDrawable : Drawable? = null
        set(value) {
            field = value
            imageView.setImageDrawable(startIconDrawable)
        }

    // The image column is hidden only when there is no drawable and indentation is off. Visibility
    // is checked only when this property is set, not when startIconDrawable changes.
    var withIdentation = true
        set(value) {
            field = value
            if (startIconDrawable==null&&!withIdentation){
                imageLayout.visibility = GONE
            } else {
                imageLayout.visibility = VISIBLE
            }
        }

    // Null leaves the image's color filter untouched; a non-null color is applied with SRC_ATOP.
    @ColorInt
    var tint: Int? = null
        set(value) {
            field = value
            tint?.let { imageView.setColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
        }
    var lines: Int = 1
        set(value) {
            field = value
            inputEditText.setLines(lines)
        }
    var maxLines: Int = DEFAULT_MAX_LINES
        set(value) {
            field = value
            inputEditText.maxLines = maxLines
        }
    var minLines: Int = DEFAULT_MIN_LINES
        set(value) {
            field = value
            inputEditText.minLines = minLines
        }
    var imeOptions: Int = EditorInfo.IME_ACTION_SEARCH
        set(value) {
            field = value
            inputEditText.imeOptions = imeOptions
        }

    init {
        inflate(context, R.layout.input_view, this)
        attrs?.let {
            context.styledAttrs(it, R.styleable.Input) {
                text = getString(R.styleable.Input_android_text).orEmpty()
                hint = getString(R.styleable.Input_android_hint).orEmpty()
                inputType = getInt(R.styleable.Input_android_inputType, InputType.TYPE_CLASS_TEXT)
                // With no attribute the value is 0, which is non-null, so the setter still
                // installs a filter.
                tint = getColor(R.styleable.Input_android_tint, 0)
                // TextView.setLines fixes both min and max, and the two assignments that follow
                // override it. For example, lines=3 with no max or min attributes ends as min 1,
                // max 5.
                lines = getInt(R.styleable.Input_android_lines, DEFAULT_LINES)
                maxLines = getInt(R.styleable.Input_android_maxLines, DEFAULT_MAX_LINES)
                minLines = getInt(R.styleable.Input_android_minLines, DEFAULT_MIN_LINES)
                // The XML fallback here is NEXT, while the property initializer is SEARCH, which
                // never reaches the edit text on its own.
                imeOptions = getInt(R.styleable.Input_android_imeOptions, EditorInfo.IME_ACTION_NEXT)
                endIconMode = getInt(R.styleable.Input_endIconMode, TextInputLayout.END_ICON_NONE)
                startIconDrawable = getDrawable(R.styleable.Input_input_startIconDrawable)
                // This runs after startIconDrawable so that the visibility check sees the drawable
                // from XML. Its fallback here is false, unlike the initializer.
                withIdentation = getBoolean(R.styleable.Input_input_withIdentation, false)
                helperText = getString(R.styleable.Input_input_helperText).orEmpty()
            }
        }
    }

    // The error goes to the edit text itself, not to inputLayout, and it is not stored.
    fun setError(error: String) {
        inputEditText.error = error
    }
}
