/*
 * Shows a fixed menu whose rows each start another screen through IntentHelper. It keeps no state
 * and never finishes itself on a row tap, so it stays beneath the screen it opened.
 */
package com.braroto.features.settings.security

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.elroro.coreui.base.BaseActivity

/**
 * The drawer's security menu: fingerprint, change PIN and new device, each a row whose onClick
 * (in activity_security_settings) opens its screen.
 */
class SecuritySettingsActivity : BaseActivity() {

    override var TAG: String? = "Security"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_settings)

        // The up arrow is handled in onOptionsItemSelected, which simply finishes this activity.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.security_settings_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * These handlers are public and take a View so that android:onClick in the layout can find
     * them by name; renaming one breaks its row.
     */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToFingerprint(view: View) {
        startActivity(IntentHelper.fingerprintSetupActivityIntent(this))
    }

    @Suppress("UNUSED_PARAMETER")
    fun navigateToChangePin(view: View) {
        startActivity(IntentHelper.changePinActivityIntent(this))
    }

    @Suppress("UNUSED_PARAMETER")
    fun navigateToNewDevice(view: View) {
        startActivity(IntentHelper.newDeviceActivityIntent(this))
    }
}
