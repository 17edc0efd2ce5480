/*
 * Builds a reusable card from the card_view layout: property setters push title, subtitle, tag,
 * icon and the click indicator straight into child views, and extra content can be added below
 * into a container that starts hidden. The setters touch lateinit views, so setupViews must run
 * before any of them. The init block calls it before it applies the XML attributes. addItemsToShow
 * inflates one layout per CardItemType variant into the container, and the matching bind method
 * fills it by id lookup. addAction wires a click on the root only while activePosition is true.
 */
package com.teldelix.widgets.components.cards

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.text.HtmlCompat
import com.teldelix.widgets.utils.formatAmount
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.squareup.picasso.Picasso

class PositionCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private lateinit var cardRootLayout: View
    private lateinit var cardFrameLayout: FrameLayout
    private lateinit var cardIconImageView: ImageView
    private lateinit var cardClickImageView: ImageView
    private lateinit var cardTitleTextView: TextView
    private lateinit var cardSubtitleTextView: TextView
    private lateinit var cardTagTextView: TextView

    /**
     * Controls only whether the click indicator shows; addAction reads this once when it is
     * called, so switching to false later leaves any listener it already set in place.
     */
    var activePosition: Boolean = true
        set(value) {
            field = value
            if (activePosition) {
                cardClickImageView.visibility = View.VISIBLE
            } else {
                cardClickImageView.visibility = View.GONE
            }
        }

    var titlePosition = DEFAULT_STRING
        set(value) {
            field = value
            cardTitleTextView.text = value
        }

    var subtitlePosition = DEFAULT_STRING
        set(value) {
            field = value
            cardSubtitleTextView.text = value
        }

    private var cardUrlImageView = DEFAULT_STRING
    /**
     * Each assignment starts a Picasso load into the icon; the default card drawable is shown
     * while loading and again if the load fails.
     */
    var cardUrlImage = DEFAULT_STRING
        set(value) {
            field = value
            Picasso.get()
                .load(Uri.parse(cardUrlImage)).placeholder(R.drawable.ic_card_default)
                .error(R.drawable.ic_card_default).into(cardIconImageView)
        }

    /**
     * An empty tag hides its view and any other text shows it, so "" gives GONE and "New" gives
     * VISIBLE.
     */
    var tagPosition = DEFAULT_STRING
        set(value) {
            field = value
            cardTagTextView.text = value
            if (tagPosition.isEmpty()) {
                cardTagTextView.visibility = View.GONE
            } else {
                cardTagTextView.visibility = View.VISIBLE
            }
        }

    /**
     * With null attrs no setter runs, so the child views keep whatever text and visibility the
     * inflated layout gives them.
     */
    init {
        // Inflating with this as parent attaches card_view's children directly to this
        // FrameLayout, which setupViews then searches.
        inflate(context, R.layout.card_view, this)
        setupViews()
        attrs?.let {
            // activePosition falls back to true, and missing text attributes fall back to
            // DEFAULT_STRING, which hides the tag; the image is assigned only when given, so no
            // Picasso load starts without it.
            context.styledAttrs(it, R.styleable.PositionCardView) {
                activePosition = getBoolean(R.styleable.PositionCardView_activePosition, true)
                getString(R.styleable.PositionCardView_urlImagePosition)?.let { cardUrlImage = it }
                titlePosition = getString(R.styleable.PositionCardView_titlePosition) ?: DEFAULT_STRING
                subtitlePosition =
                    getString(R.styleable.PositionCardView_subtitlePosition) ?: DEFAULT_STRING
                tagPosition = getString(R.styleable.PositionCardView_tagPosition) ?: DEFAULT_STRING
            }
        }
    }

    /**
     * Fills the rounded-button layout; the button's click passes the whole item back to its own
     * onClick.
     */
    private fun bindAdviseButtonAction(cardItemType: CardItemType.AdviseButton) {
        with(cardFrameLayout) {
            findViewById<Button>(R.id.cardRoundedButtonAction).setOnClickListener {
                cardItemType.onClick(cardItemType)
            }
            // A null iconRes is passed on as resource id 0.
            findViewById<ImageView>(R.id.cardRoundedButtonIconImageView).setImageResource(cardItemType.iconRes ?: 0)
            findViewById<TextView>(R.id.cardRoundedButtonTitleTextView).text = cardItemType.title
            findViewById<TextView>(R.id.cardRoundedButtonSubtitleTextView).text =
                cardItemType.subtitle
            findViewById<TextView>(R.id.cardRoundedButtonAction).text = cardItemType.textButton
        }
    }

    /**
     * The switch reports each checked change to onClick with the new state.
     */
    private fun bindAdviseSwitchAction(cardItemType: CardItemType.AdviseSwitch) {
        with(cardFrameLayout) {
            findViewById<SwitchCompat>(R.id.cardSwitchButtonAction).setOnCheckedChangeListener { _, isChecked ->
                cardItemType.onClick.invoke(isChecked)
            }
            findViewById<ImageView>(R.id.cardSwitchButtonIconImageView).setImageResource(cardItemType.iconRes ?: 0)
            findViewById<TextView>(R.id.cardSwitchButtonTitleTextView).text = cardItemType.title
            findViewById<TextView>(R.id.cardSwitchButtonSubtitleTextView).text =
                cardItemType.subtitle
        }
    }

    private fun bindInfo(cardItemType: CardItemType.Info) {
        with(cardFrameLayout) {
            findViewById<ImageView>(R.id.cardInfoOptionIcon).setImageResource(cardItemType.iconRes ?: 0)
            findViewById<TextView>(R.id.cardInfoOptionTitleTextView).text = cardItemType.info
        }
    }

    /**
     * Fills the progress layout; progress, availableAmount and consumedAmount are each optional,
     * and a null one leaves its views as the layout made them, except the bar, which is hidden.
     */
    private fun bindProgress(cardItemType: CardItemType.Progress) {
        val progressBar = cardFrameLayout.findViewById<ProgressBar>(R.id.cardProgressProgressBar)
        if(cardItemType.progress != null) {
            // toInt truncates, so a progress of 42.9 sets the bar to 42.
            progressBar.progress = cardItemType.progress.toInt()
        } else {
            progressBar.visibility = View.GONE
        }
        if(cardItemType.availableAmount != null) {
            // This lookup uses the card's own findViewById, which still reaches views inside the
            // container; the amount is truncated first, so 12.9 is formatted as 12 before the
            // currency is appended.
            findViewById<TextView>(R.id.cardProgressAmountAvailable).text =
                "${formatAmount(cardItemType.availableAmount.toInt(), cardItemType.localeFormat)}${cardItemType.currency}"
            findViewById<TextView>(R.id.cardProgressTitleAvailable).text =
                cardItemType.labelAvailable
        }
        if(cardItemType.consumedAmount != null) {
            findViewById<TextView>(R.id.cardProgressAmountConsumed).text =
                "${formatAmount(cardItemType.consumedAmount.toInt(), cardItemType.localeFormat)}${cardItemType.currency}"
            findViewById<TextView>(R.id.cardProgressTitleConsumed).text =
                cardItemType.labelConsumed
        }

    }
    /**
     * The info text is parsed as HTML in legacy mode, and a null info becomes empty text.
     */
    private fun bindSuggestion(cardItemType: CardItemType.Suggestion) {
        cardFrameLayout.findViewById<TextView>(R.id.cardSuggestionOptionTitleTextView).text =
            HtmlCompat.fromHtml(cardItemType.info.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun setupViews() {
        cardRootLayout = findViewById(R.id.cardRootLayout)
        cardIconImageView = findViewById(R.id.cardIconImageView)
        cardClickImageView = findViewById(R.id.cardClickImageView)
        cardTitleTextView = findViewById(R.id.cardTitleTextView)
        cardSubtitleTextView = findViewById(R.id.cardSubtitleTextView)
        cardTagTextView = findViewById(R.id.cardTagTextView)
        cardFrameLayout = findViewById(R.id.cardCustomViewContainer)
        // The container stays hidden until addItemsToShow adds content to it.
        cardFrameLayout.visibility = View.GONE
    }

    /**
     * With no argument a no-op listener is set, which still makes the root clickable while
     * activePosition is true.
     */
    fun addAction(action: () -> Unit = {}) {
        if (activePosition) cardRootLayout.setOnClickListener { action.invoke() }
    }

    /**
     * Each call appends another view and nothing is removed, so repeated calls stack variant
     * layouts in the container.
     */
    fun addItemsToShow(itemType: CardItemType) {
        cardFrameLayout.visibility = View.VISIBLE
        when (itemType) {
            is CardItemType.Suggestion -> {
                // Inflating with a null parent means the root layout_ attributes in the XML are
                // not applied; addView then gives the child FrameLayout's default parameters.
                cardFrameLayout.addView(
                    View.inflate(
                        cardFrameLayout.context,
                        R.layout.card_suggestion_option,
                        null
                    )
                )
                bindSuggestion(itemType)
            }
            is CardItemType.Info -> {
                cardFrameLayout.addView(
                    View.inflate(
                        cardFrameLayout.context,
                        R.layout.card_info_option,
                        null
                    )
                )
                bindInfo(itemType)
            }
            is CardItemType.AdviseButton -> {
                cardFrameLayout.addView(
                    View.inflate(
                        cardFrameLayout.context,
                        R.layout.card_rounded_button_option,
                        null
                    )
                )
                bindAdviseButtonAction(itemType)
            }
            is CardItemType.AdviseSwitch -> {
                cardFrameLayout.addView(
                    View.inflate(
                        cardFrameLayout.context,
                        R.layout.card_switch_button_option,
                        null
                    )
                )
                bindAdviseSwitchAction(itemType)
            }
            is CardItemType.Progress -> {
                cardFrameLayout.addView(
                    View.inflate(
                        cardFrameLayout.context,
                        R.layout.card_progress_option,
                        null
                    )
                )
                bindProgress(itemType)
            }
        }
    }

    companion object {
        /**
         * Default for the text properties; as a tag it hides the tag view.
         */
        const val DEFAULT_STRING = ""
    }
}
