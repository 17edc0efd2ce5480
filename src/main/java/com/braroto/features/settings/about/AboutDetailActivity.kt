/*
 * Shows an about screen with the app's name, version and current language plus device details from
 * DeviceUtils, and can open a library attribution screen. onCreate inflates the layout, sets up
 * the action bar, and then runs the two loaders. The loaders must run after setContentView,
 * because the synthetic view references resolve against the inflated layout. All values are read
 * once per creation and are not refreshed later.
 */
package com.braroto.features.settings.about

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.braroto.R
import com.braroto.core.application.Braroto
import com.braroto.core.utils.device.DeviceUtils
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseActivity
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import kotlinx.android.synthetic.main.activity_about_detail.*

class AboutDetailActivity : BaseActivity() {

    // Overrides the nullable tag property declared by BaseActivity with a fixed value for this
    // screen.
    override var TAG: String? = "AboutApp"

    /*************** LIFECYCLE  *******************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_detail)

        // The title reuses the menu screen's title string, so both screens show the same heading.
        supportActionBar?.title = resources.getString(R.string.title_activity_about_menu)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        loadAppData()
        loadDeviceData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow closes this activity and returns to whatever started it, and
                // returning true marks the item as handled.
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /*************** UI  **************************************************************************/

    @Suppress("UNUSED_PARAMETER")
    fun showAttributions(view: View) {
        // The View argument is ignored and exists only so the method has a click-handler
        // signature; LibsBuilder then launches its own activity listing the bundled libraries with
        // app name, description, icon and version.
        LibsBuilder()
            .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR)
            .withActivityTitle(resources.getString(R.string.app_custom_name))
            .withAboutDescription(resources.getString(R.string.about_libraries_description))
            .withAboutIconShown(true)
            .withAboutVersionShown(true)
            .start(this)

    }

    /*************** AUXILIARY  *******************************************************************/

    private fun loadAppData() {
        // The cast assumes the application class is Braroto. Any other class throws
        // ClassCastException here.
        tvAboutValueAppName.text = (application as Braroto).getApplicationName()
        // The safe calls let a null package manager yield null, which a TextView shows as empty
        // text instead of throwing.
        tvAboutValueAppVersion.text =
            packageManager?.getPackageInfo(packageName, 0)?.versionName
        // The language name comes from CoreIntegrator's locale provider, so it follows the app's
        // locale setting rather than being formatted here.
        tvAboutValueLanguage.text = CoreIntegrator.getLocaleProvider().getCurrentLanguageName()
    }

    // Copies four DeviceUtils values straight into their labels with no formatting or null
    // handling of its own.
    private fun loadDeviceData() {
        tvAboutValueBrand.text = DeviceUtils.deviceManufacturer
        tvAboutValueDeviceName.text = DeviceUtils.deviceModel
        tvAboutValueFirmwareVersion.text = DeviceUtils.androidVersion
        tvAboutValueUUID.text = DeviceUtils.deviceUUID
    }
}
