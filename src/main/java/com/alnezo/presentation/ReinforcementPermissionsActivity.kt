/*
 * Shows a full-screen prompt for the one Permission passed in the PERMISSION extra and sends the
 * user to system settings or to FPSetupActivity. onCreate maps the permission to a TAG and four
 * resource ids, binds the layout, and then calls setupContent and setupObservers. setupContent
 * hands the permission to the view model, asks it to check the current status and fills the views.
 * The view model emits ReinforcementNavigationAction events that setupObservers turns into
 * navigation, and each handled action ends by finishing this activity. The FROM_DEEPLINK extra
 * reaches the view model as a Koin constructor parameter, defaulting to false when absent.
 */
package com.alnezo.presentation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.databinding.ActivityReinforcementPermissionsBinding
import com.alnezo.presentation.extensions.toggleFullScreen
import com.alnezo.presentation.viewmodel.ReinforcementNavigationAction
import com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel
import com.elroro.coreui.base.BaseActivity
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ReinforcementPermissionsActivity : BaseActivity() {

    /**
     * Built the first time it is read, which is the binding assignment in onCreate, so the intent
     * is already available for the parameter.
     */
    private val viewModel: ReinforcementPermissionsViewModel by lazy {
        getViewModel(ReinforcementPermissionsViewModel::class) {
            parametersOf(intent.getBooleanExtra(FROM_DEEPLINK, false))
        }
    }

    /**
     * dismiss runs after the default back handling, so the view model is told even while the
     * activity is finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast turns a missing extra, or one of another type, into null instead of
        // throwing.
        permission = intent.getSerializableExtra(PERMISSION) as? Permission
        permission?.apply {
            when (this) {
                Permission.NOTIFICATIONS -> {
                    TAG = TAG_NOTIFICATIONS
                    backgroundRes = R.drawable.background_alert
                    iconRes = R.drawable.ic_icon_alert
                    titleRes = R.string.activity_request_permissions_alert_title
                    messageRes = R.string.activity_request_permissions_alert_message
                }
                Permission.FINGERPRINT -> {
                    TAG = TAG_FINGERPRINT
                    backgroundRes = R.drawable.background_fingerprint
                    iconRes = R.drawable.ic_icon_fingerprint
                    titleRes = R.string.activity_request_permissions_fingerprint_title
                    messageRes = R.string.activity_request_permissions_fingerprint_message
                }
                Permission.LOCATION -> {
                    TAG = TAG_LOCATION
                    backgroundRes = R.drawable.background_location
                    iconRes = R.drawable.ic_icon_map
                    titleRes = R.string.activity_request_permissions_map_title
                    messageRes = R.string.activity_request_permissions_map_message
                }
                Permission.CAMERA -> {
                    TAG = TAG_CAMERA
                    backgroundRes = R.drawable.background_camera
                    iconRes = R.drawable.ic_icon_camera
                    titleRes = R.string.activity_request_permissions_camera_title
                    messageRes = R.string.activity_request_permissions_camera_message
                }
            }
        } ?: run {
            // With no permission, the resource fields stay null, setupContent does nothing and the
            // observers still run.
            TAG = null
        }
        toggleFullScreen()
        // setContentView returns the binding; lifecycleOwner is needed for LiveData in the layout
        // to update.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reinforcement_permissions)
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        setupContent()
        setupObservers()
    }

    private fun openNotificationsSettings() {
        // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist from API 26; older devices
        // fall back to this app's details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)
            finish()
        } else {
            openSettings()
        }
    }

    private fun openSettings() {
        // The "package" URI built from packageName opens this app's own details page, in a new
        // task because of FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(
                Uri.fromParts(
                    "package", packageName, null
                )
            )
        startActivity(intent)
        finish()
    }

    /**
     * setPermission runs before checkPermissionStatus, so the check already has this screen's
     * permission set.
     */
    private fun setupContent() {
        permission?.let {
            viewModel.setPermission(it)
            viewModel.checkPermissionStatus(applicationContext)
            binding?.apply {
                // onCreate sets all four resource ids together whenever permission is non-null, so
                // these lets only skip in the null case.
                backgroundRes?.let { requestAppPermissionsMainBackground.setImageResource(it) }
                iconRes?.let { requestAppPermissionsIcon.setImageResource(it) }
                titleRes?.let { requestAppPermissionsTitle.setText(it) }
                messageRes?.let { requestAppPermissionsMessage.setText(it) }
            }
        }
    }

    private fun setupObservers() {
        viewModel.getSelectedOption().observe(this@ReinforcementPermissionsActivity, Observer {
            // Each event is acted on only when getContentIfNotHandled returns non-null content.
            it?.getContentIfNotHandled()?.let { action ->
                when (action) {
                    // Any action not listed here just finishes the activity.
                    ReinforcementNavigationAction.NavigateToFPSetup -> startActivity(
                        Intent(applicationContext, FPSetupActivity::class.java)
                    ).also { finish() }
                    // Camera and location both use the app details page; only notifications have a
                    // dedicated settings screen.
                    ReinforcementNavigationAction.RequestCameraPermission -> openSettings()
                    ReinforcementNavigationAction.RequestLocationPermission -> openSettings()
                    ReinforcementNavigationAction.RequestNotificationsPermission -> openNotificationsSettings()
                    else -> finish()
                }
            }
        })
    }

    /**
     * Filled by onCreate from permission; null when no permission was given.
     */
    var backgroundRes: Int? = null

    /**
     * Nullable, so every use goes through a safe call.
     */
    var binding: ActivityReinforcementPermissionsBinding? = null

    override var hasActionBar: Boolean = false

    var iconRes: Int? = null

    var messageRes: Int? = null

    var permission: Permission? = null

    var titleRes: Int? = null

    companion object {
        /**
         * Intent extra keys: PERMISSION carries a Permission as a Serializable, and FROM_DEEPLINK
         * carries a boolean.
         */
        const val PERMISSION = "PERMISSION"
        const val FROM_DEEPLINK = "FROM_DEEPLINK"

        /**
         * TAG values assigned in onCreate, one per Permission.
         */
        const val TAG_FINGERPRINT = "PermisoRefuerzoBiometria"
        const val TAG_LOCATION = "PermisoRefuerzoLocalizacion"
        const val TAG_CAMERA = "PermisoRefuerzoCamara"
        const val TAG_NOTIFICATIONS = "PermisoRefuerzoNotificaciones"
    }
}
