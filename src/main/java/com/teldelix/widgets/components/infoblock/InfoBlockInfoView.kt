/*
 * Compound view that inflates a layout holding a title, a subtitle, an info image and a close
 * image, and mirrors its properties into those children through lazily resolved lookups. Setters
 * store the value and then update the child view, so the inflation in init has to happen before
 * any of them runs. Title, subtitle and image can come from XML attributes; closeAction can only
 * be set from code.
 */
package com.teldelix.widgets.components.infoblock

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

/**
 * ## InfoBlockInfoView
 * ### Description
 * Block to show a title and a description
 * ### Xml Attributes
 * |Attribute|Type|Required|Default value|Sample value|
 * |-|-|-|-|-|
 * |`InfoBlockInfoView_title`|`String`|-|""|100 €|
 * |`InfoBlockInfoView_subtitle`|`String`|-|""|-50 €|
 * |`InfoBlockInfoView_image`|`Drawable`|-|-|a|
 * ### Xml Example
 * ```xml
 * <com.teldelix.widgets.components.infoblock.InfoBlockInfoView
 *                 android:id="@+id/infoInfoBlock"
 *                 android:layout_width="match_parent"
 *                 android:layout_height="wrap_content"
 *                 app:InfoBlockInfoView_title="100 €"
 *                 app:InfoBlockInfoView_subtitle="-0 €"
 *                 app:InfoBlockInfoView_image="s" />
 * ```
 */
class InfoBlockInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{
    private val titleText by lazy {
        findViewById<TextView>(R.id.infoBlockInfoTitleText)
    }

    private val subtitleText by lazy {
        findViewById<TextView>(R.id.infoBlockInfoSubtitleText)
    }

    private val infoImage by lazy {
        findViewById<ImageView>(R.id.infoBlockInfoImage)
    }

    private val closeImage by lazy {
        findViewById<ImageView>(R.id.infoBlockInfoCloseImage)
    }

    var title: String = ""
        set(value) {
            field = value
            titleText.text = title
        }

    var subtitle: String = ""
        set(value) {
            field = value
            subtitleText.text = subtitle
        }

    var image: Drawable? = null
        set(value) {
            field = value
            // A null drawable is stored but not pushed to the view, so the ImageView keeps showing
            // what it had before, including the layout's own image when the attribute is absent.
            image?.let {
                infoImage.setImageDrawable(image)
            }
        }

    var closeAction: (() -> Unit)? = null
        set(value) {
            field = value
            // The listener reads closeAction at click time, so it invokes the latest value; after
            // closeAction is set to null, the close image stays clickable but does nothing.
            closeImage.setOnClickListener {
                closeAction?.invoke()
            }
        }

    init {
        View.inflate(context, R.layout.info_block_info_view, this)

        attrs?.let {
            context.styledAttrs(it, R.styleable.InfoBlockInfoView) {
                title = getString(R.styleable.InfoBlockInfoView_InfoBlockInfoView_title) ?: ""
                subtitle = getString(R.styleable.InfoBlockInfoView_InfoBlockInfoView_subtitle) ?: ""
                // Returns null when the attribute is missing, and the image setter ignores that
                // null.
                image = getDrawable(R.styleable.InfoBlockInfoView_InfoBlockInfoView_image)
            }
        }
    }
}
