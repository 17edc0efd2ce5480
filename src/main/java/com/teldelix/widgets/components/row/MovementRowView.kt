/*
 * A reusable list row that inflates view_row_movement into itself, binds its child views once, and
 * then pushes each public property into those views through the property's setter. Every setter
 * stores the value and at once updates text, colour, icon or visibility, so the child views must
 * be bound before any setter runs. Only icon, title, date and quantity can be read from XML
 * attributes; categories, settled state and the attachment flag are set from code.
 */
package com.teldelix.widgets.components.row

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.teldelix.widgets.utils.ColorUtils
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class MovementRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_STRING = ""
        const val SETTLED = "settled"
        const val NOT_SETTLED = "not_settled"
        const val NEGATIVE = "-"
    }

    /**
     * These are assigned in setupViews; touching any setter before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ivIcon: ImageView
    lateinit var tvTitle: TextView
    lateinit var ivAttachment: ImageView
    lateinit var tvDate: TextView
    lateinit var tvQuantity: TextView
    lateinit var ivSettled: ImageView
    lateinit var tvCategoryMore: TextView
    lateinit var tvCategory1: TextView
    lateinit var tvCategory2: TextView
    lateinit var tvCategory3: TextView

    /**
     * A property initializer writes the backing field directly without calling the setter, so this
     * default does not reach ivIcon until iconRow is assigned, either from XML or from code.
     */
    @DrawableRes
    var iconRow: Int = R.drawable.ic_mov_generico
        set(value) {
            field = value
            ivIcon.setImageDrawable(ContextCompat.getDrawable(context, value))
        }

    var titleRow: String = DEFAULT_STRING
        set(value) {
            field = value
            tvTitle.text = value
        }

    var dateRow: String = DEFAULT_STRING
        set(value) {
            field = value
            tvDate.text = value
        }

    /**
     * Besides the text, the setter picks the colour from the sign, for example "-12.50" turns red
     * and "12.50" black.
     */
    var quantityRow: String = DEFAULT_STRING
        set(value) {
            field = value
            tvQuantity.text = value
            setQuantityTextColor(value)
        }

    /**
     * The list size picks the layout: five labels show the first three chips plus the more marker,
     * and the fourth and fifth labels are not displayed.
     */
    var categoriesRow: List<String> = emptyList()
        set(value) {
            field = value
            setCategoryViews(value)
        }

    /**
     * Only the exact strings SETTLED and NOT_SETTLED show an icon; null or any other text hides
     * it.
     */
    var settledRow: String? = null
        set(value) {
            field = value
            setSettledIcon(value)
        }

    var hasAttachmentRow: Boolean = false
        set(value) {
            field = value
            ivAttachment.visibility = getVisibilityByBoolean(value)
        }

    init {
        // Inflation and view binding must come before the attribute block, because the assignments
        // there go through setters that write into the child views.
        inflate(context, R.layout.view_row_movement, this)
        setupViews()

        // Without attrs, no setter runs, so the views keep whatever the layout file gives them.
        attrs?.let { set ->
            context.styledAttrs(set, R.styleable.MovementRowView) {
                // A missing attribute falls back to the generic icon, and missing strings fall
                // back to DEFAULT_STRING.
                iconRow = this.getResourceId(R.styleable.MovementRowView_iconRow, R.drawable.ic_mov_generico)
                titleRow = this.getString(R.styleable.MovementRowView_titleRow) ?: DEFAULT_STRING
                dateRow = this.getString(R.styleable.MovementRowView_dateRow) ?: DEFAULT_STRING
                quantityRow = this.getString(R.styleable.MovementRowView_quantityRow) ?: DEFAULT_STRING
            }
        }
    }

    /**
     * Every chip and the more marker are hidden, and GONE removes them from the layout rather than
     * leaving blank space.
     */
    private fun categoryEmpty() {
        tvCategory1.visibility = GONE
        tvCategory2.visibility = GONE
        tvCategory3.visibility = GONE
        tvCategoryMore.visibility = GONE
    }

    /**
     * Each case sets every chip's visibility, not only the ones it fills, so a longer list set
     * earlier does not leave extra chips showing.
     */
    private fun categoryOneItem(value: List<String>) {
        tvCategory1.text = value[0]
        tvCategory1.isVisible = true
        tvCategory2.isVisible = false
        tvCategory3.isVisible = false
        tvCategoryMore.isVisible = false
    }

    private fun categoryTwoItems(value: List<String>) {
        tvCategory1.text = value[0]
        tvCategory1.isVisible = true
        tvCategory2.text = value[1]
        tvCategory2.isVisible = true
        tvCategory3.isVisible = false
        tvCategoryMore.isVisible = false
    }

    private fun categoryThreeItems(value: List<String>) {
        tvCategory1.text = value[0]
        tvCategory1.isVisible = true
        tvCategory2.text = value[1]
        tvCategory2.isVisible = true
        tvCategory3.text = value[2]
        tvCategory3.isVisible = true
        tvCategoryMore.isVisible = false
    }

    /**
     * Here each of the three chips gets the fixed pixel width of max_width_category, and the more
     * marker is shown.
     */
    private fun categoryThreeOrMoreItems(value: List<String>) {
        tvCategory1.text = value[0]
        tvCategory1.width = resources.getDimensionPixelSize(R.dimen.max_width_category)
        tvCategory1.isVisible = true
        tvCategory2.text = value[1]
        tvCategory2.width = resources.getDimensionPixelSize(R.dimen.max_width_category)
        tvCategory2.isVisible = true
        tvCategory3.text = value[2]
        tvCategory3.width = resources.getDimensionPixelSize(R.dimen.max_width_category)
        tvCategory3.isVisible = true
        tvCategoryMore.isVisible = true
    }

    private fun setCategoryViews(value: List<String>) {
        // Exactly three labels go to categoryThreeItems; the else branch only sees four or more,
        // since a size is never negative.
        when (value.size) {
            0 -> {
                categoryEmpty()
            }
            1 -> {
                categoryOneItem(value)
            }
            2 -> {
                categoryTwoItems(value)
            }
            3 -> {
                categoryThreeItems(value)
            }
            else -> {
                categoryThreeOrMoreItems(value)
            }
        }
    }

    private fun getVisibilityByBoolean(isVisible: Boolean): Int {
        return if (isVisible) VISIBLE else GONE
    }

    /**
     * Only a leading minus sign counts, so "(5)" or " -5" stays black.
     */
    private fun setQuantityTextColor(value: String) {
        if (value.startsWith(NEGATIVE)) {
            tvQuantity.setTextColor(ColorUtils.getBrarotoRed(context))
        } else {
            tvQuantity.setTextColor(
                ContextCompat.getColor(context, R.color.braroto_black)
            )
        }
    }

    private fun setSettledIcon(value: String?) {
        when (value) {
            SETTLED -> {
                ivSettled.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check))
                ivSettled.visibility = VISIBLE
            }
            NOT_SETTLED -> {
                ivSettled.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_time))
                ivSettled.visibility = VISIBLE
            }
            else -> {
                ivSettled.visibility = GONE
            }
        }
    }

    /**
     * findViewById searches the children inflated in init, so this must run after inflate.
     */
    private fun setupViews() {
        ivIcon = findViewById(R.id.rowMovementIconImageView)
        tvTitle = findViewById(R.id.rowMovementTextTextView)
        ivAttachment = findViewById(R.id.rowMovementAttachmentImageView)
        tvDate = findViewById(R.id.rowMovementDateTextView)
        tvQuantity = findViewById(R.id.rowMovementQuantityTextView)
        ivSettled = findViewById(R.id.rowMovementSettledImageView)
        tvCategory1 = findViewById(R.id.rowMovementCategory1View)
        tvCategory2 = findViewById(R.id.rowMovementCategory2View)
        tvCategory3 = findViewById(R.id.rowMovementCategory3View)
        tvCategoryMore = findViewById(R.id.rowMovementCategoryMoreView)
    }
}
