package com.teldelix.widgets.components.labels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

/**
 * Label view that includes a title and a subtitle texts. Used for add neutral content inside
 * different views.
 *
 * It's created using [ConstraintLayout].
 *
 * XML attributes are:
 *  - label_title
 *  - label_subtitle
 *  - label_showDivider
 *
 * @see TextView
 */
class Label @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first use, which is only safe after the layout is inflated in init.
     */
    private val titleText: TextView by lazy { findViewById(R.id.labelTitleText) }
    private val subtitleText: TextView by lazy { findViewById(R.id.labelSubtitleText) }
    private val divider: View by lazy { findViewById(R.id.dividerView) }

    /**
     * Set the title text.
     */
    var title: String = ""
        set(value) {
            field = value
            titleText.text = value
        }

    /**
     * Set the subtitle text.
     */
    var subtitle: String = ""
        set(value) {
            field = value
            subtitleText.text = value
        }

    /**
     * Set the visibility of the divider
     */
    var showDivider: Boolean = false
        set(value) {
            field = value
            // GONE, so a hidden divider takes no space.
            divider.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        // Must run before reading attributes, because the setters write into the inflated child
        // views.
        inflate(context, R.layout.label_view, this)
        // Views created without attributes keep the empty defaults and never call the setters.
        attrs?.run {
            context.styledAttrs(attrs, R.styleable.Label) {
                title = getString(R.styleable.Label_label_title).orEmpty()
                subtitle =
                    getString(R.styleable.Label_label_subtitle).orEmpty()
                showDivider =
                    getBoolean(R.styleable.Label_label_showDivider, false)
            }
        }
    }
}
