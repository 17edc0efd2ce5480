/*
 * Shows a switch for the high-contrast display setting next to a preview image. On start, both the
 * switch and the image reflect AccessibilityUtils.checkIfContrast. Toggling the switch updates the
 * preview, stores the choice as a boolean preference and recreates the activity so the new setting
 * takes effect.
 */
package com.elroro.coreui.commonui

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Switch
import com.elroro.R
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreutils.CoreUtils
import com.teldelix.widgets.utils.AccessibilityUtils

/**
 * Esta actividad permite activar/desactivar la visualizacion de los contrastes
 */
class AccessibilityActivity: BaseActivity() {
    override var TAG: String? = "Accesibility"

    private val selectContrastIndicator: Switch by lazy {
        findViewById<Switch>(R.id.select_contrast_switch)
    }

    private val previewContrastImage: ImageView by lazy {
        findViewById<ImageView>(R.id.image_contrast)
    }

    private fun changeContrast(isChecked: Boolean) {
        changeImageResource(isChecked)
        CoreUtils.preferences().saveBoolean("AccessibilityUtils.CONTRAST_PREFERENCE", isChecked)
        //Se reinicia la actividad para que surta efecto
        this.recreate()
    }

    private fun changeImageResource(isChecked: Boolean) {
        previewContrastImage.setImageResource(
                if (isChecked)
                    R.drawable.img_contrast_on_example
                else
                    R.drawable.img_contrast_off_example
        )
    }

    private fun loadToolbar() {
        val ab = supportActionBar
        // Nothing is set when the theme provides no action bar.
        ab?.let {
            it.title = getString(R.string.accessibility)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accessibility)
        loadToolbar()
        changeImageResource(AccessibilityUtils.checkIfContrast(this))
        // The checked state is set before the listener is attached, so setting the initial value
        // does not call changeContrast and start a recreate loop.
        selectContrastIndicator.isChecked = AccessibilityUtils.checkIfContrast(this)
        selectContrastIndicator.setOnCheckedChangeListener { _, isChecked ->
            changeContrast(isChecked)
        }
    }

    //region Navigations --------------------------------------------------------------------------------



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true reports every item as handled, but only the home (up) arrow does
        // anything: it goes back like the system back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }
    //endregion
}
