/*
 * Shows a loading dialog whose look is chosen entirely from LoadingParams.loadingType when the
 * controller is constructed. Each private field maps the type to an animation asset, a background
 * color, text colors or a view visibility, and setLoading, run from onCreate, applies them to
 * views found by id. After that, changeText and changeTitle can swap the text from string
 * resources while the dialog is up. Any type other than the three constants falls to the else
 * branches: no animation, white background, no progress bar, and only the text visible.
 */
package com.elroro.coreui.widgets.loadingcontroller

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.elroro.R
import com.elroro.coreutils.ColorUtils
import com.airbnb.lottie.LottieAnimationView

class LoadingController(context : Context, style : Int, private var loadingParams: LoadingParams) : Dialog(context, style) {

    internal val context = context

    /**
     * Lottie asset name loaded by file name; it is null for LOADING_TRANSLUCENT or an unknown
     * type, which hides the animation view.
     */
    private var animation : String? = when(loadingParams.loadingType) {
        LoadingParams.LOADING_PROVISION -> {"gauge_provision.json"}
        LoadingParams.LOADING_DEFAULT -> {"gauge-mobile-start.json"}
        else -> {null}
    }

    private var backgroundColor : Int = when(loadingParams.loadingType) {
        LoadingParams.LOADING_TRANSLUCENT -> {android.R.color.transparent}
        else -> {android.R.color.white}
    }

    /**
     * The title is visible only for LOADING_DEFAULT, so a title passed with another type is set
     * but stays hidden.
     */
    private var showTitle : Int = when(loadingParams.loadingType) {
        LoadingParams.LOADING_DEFAULT -> {View.VISIBLE}
        else -> {View.GONE}
    }

    private var showText : Int = View.VISIBLE

    private var showProgressBar : Int = when(loadingParams.loadingType) {
        LoadingParams.LOADING_TRANSLUCENT -> {View.VISIBLE}
        else -> {View.GONE}
    }

    /**
     * Both color fields hold resource ids, not color values; setLoading resolves them with
     * ContextCompat.getColor.
     */
    private var titleTextColor : Int = when(loadingParams.loadingType) {
        LoadingParams.LOADING_TRANSLUCENT -> {android.R.color.white}
        else -> {ColorUtils.getBrarotoBlueRes(context)}
    }

    private var textTextColor : Int = when(loadingParams.loadingType) {
        LoadingParams.LOADING_TRANSLUCENT -> {android.R.color.white}
        else -> {ColorUtils.getBrarotoBlueRes(context)}
    }

    private fun setLoading() {

        val vBackground : ConstraintLayout = findViewById(R.id.vBackground)
        vBackground.background = ContextCompat.getDrawable(context, backgroundColor)

        // A null title or text leaves whatever the layout already shows.
        loadingParams.title?.let {
            val tvLoadingTitle : TextView = findViewById(R.id.tvLoadingTitle)
            tvLoadingTitle.text = context.resources.getText(it)
        }

        loadingParams.text?.let {
            val tvLoadingText : TextView = findViewById(R.id.tvLoadingText)
            tvLoadingText.text = context.resources.getText(it)
        }

        val lavLoading : LottieAnimationView = findViewById(R.id.lavLoading)
        animation?.let {
            // Clearing first stops any earlier view animation before the new asset starts playing.
            lavLoading.clearAnimation()
            lavLoading.setAnimation(it)
            lavLoading.playAnimation()
            lavLoading.visibility = View.VISIBLE
        } ?: run {
            lavLoading.visibility = View.GONE
        }

        val tvLoadingTitle : TextView = findViewById(R.id.tvLoadingTitle)
        tvLoadingTitle.setTextColor(ContextCompat.getColor(context, titleTextColor))
        tvLoadingTitle.visibility = showTitle

        val tvLoadingText : TextView = findViewById(R.id.tvLoadingText)
        tvLoadingText.setTextColor(ContextCompat.getColor(context, textTextColor))
        tvLoadingText.visibility = showText

        // The progress bar is optional in the layout; inside run, context is the bar's own
        findViewById<ProgressBar>(R.id.pbLoading)?.run {
            indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, android.R.color.white), PorterDuff.Mode.SRC_IN)
            this.visibility = showProgressBar
        }
    }

    /**
     * The view is looked up on each call, so the dialog's views must already exist, as they do
     * after onCreate; visibility is left unchanged.
     */
    fun changeText(newText : Int) {
        val tvLoadingText : TextView = findViewById(R.id.tvLoadingText)
        tvLoadingText.text = context.resources.getText(newText)
    }

    fun changeTitle(newTitle : Int) {
        val tvLoadingTitle : TextView = findViewById(R.id.tvLoadingTitle)
        tvLoadingTitle.text = context.resources.getText(newTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLoading()
    }

}
