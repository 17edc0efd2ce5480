/*
 * Base activity that, on creation, checks for high-contrast mode and applies one of eight app
 * themes. The theme depends on that flag and on two overridable switches. It then sets the support
 * action bar's title and up button from the launching intent. Subclasses override useWhiteThemes
 * and hasActionBar, which setAppTheme reads during onCreate.
 */
package com.teldelix.widgets.base

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.teldelix.widgets.utils.AccessibilityUtils
import com.teldelix.widgetsdemo.R

open class BaseActivity : AppCompatActivity() {

    companion object {
        const val ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE"
    }

    /**
     * Set in onCreate from AccessibilityUtils and stays false until then.
     */
    @JvmField
    var isContrast = false

    open var useWhiteThemes = false

    open var hasActionBar = true

    private fun initToolbar() {
        // The title shows only when the launching intent carries ARG_TOOLBAR_TITLE; without an
        // action bar every call here does nothing.
        if (intent.hasExtra(ARG_TOOLBAR_TITLE)) {
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.title = intent.getStringExtra(ARG_TOOLBAR_TITLE)
        } else {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isContrast = AccessibilityUtils.checkIfContrast(this)
        setAppTheme(isContrast)
        initToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // Home is consumed here, so the up arrow acts like the back button, and other
                // items fall through to the superclass.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    open fun setAppTheme(isContrast: Boolean) {
        // Example: contrast on, hasActionBar false and useWhiteThemes true selects
        // BrarotoWhiteContrast_NoActionBar.
        if (isContrast) {
            if (hasActionBar) setTheme(if (useWhiteThemes) R.style.BrarotoWhiteContrast else R.style.BrarotoContrast)
            else setTheme(if (useWhiteThemes) R.style.BrarotoWhiteContrast_NoActionBar else R.style.BrarotoContrast_NoActionBar)
        } else {
            if (hasActionBar) setTheme(if (useWhiteThemes) R.style.BrarotoWhite else R.style.Braroto)
            else setTheme(if (useWhiteThemes) R.style.BrarotoWhite_NoActionBar else R.style.Braroto_NoActionBar)
        }
    }
}
