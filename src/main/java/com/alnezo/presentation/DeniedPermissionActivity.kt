/*
 * Shows the first permission the caller reports as denied and lets the user open the app's system
 * settings to grant it. When the user comes back, every permission in the response is checked
 * again. If none are still denied, the activity finishes with RESULT_OK; otherwise it shows the
 * next denied one. Cancelling through the view model or with back finishes with RESULT_CANCELED.
 * Each result carries the current MultiplePermissionResponse under PERMISSION_DENIED.
 */
package com.alnezo.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alnezo.MultiplePermissionResponse
import com.alnezo.R
import com.alnezo.databinding.ActivityDeniedPermissionBinding
import com.alnezo.navigation.NavigationUtil
import com.alnezo.presentation.extensions.toggleFullScreen
import com.alnezo.presentation.model.PermissionVO
import com.alnezo.presentation.viewmodel.PermissionViewModel
import com.elroro.coreui.base.BaseActivity
import org.koin.android.viewmodel.ext.android.viewModel

class DeniedPermissionActivity : BaseActivity() {

    companion object {
        const val PERMISSION_DENIED = "PERMISSIONS_DENIED"
    }

    private val viewModel: PermissionViewModel by viewModel()

    var binding: ActivityDeniedPermissionBinding? = null

    override var hasActionBar: Boolean = false

    /**
     * Assigned only from the launching intent's extra, and replaced on each recheck. Every result
     * and recheck reads it, so it must be set before any of them run.
     */
    lateinit var multiplePermissionResponse: MultiplePermissionResponse

    /**
     * Set after the settings screen is launched, so the next onStart knows a recheck is due.
     */
    var isComingFromSettings = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toggleFullScreen()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_denied_permission)
        binding?.lifecycleOwner = this
        binding?.context = this
        binding?.viewModel = viewModel

        // The extra is read only when present. The first denied entry drives the binding, the
        // animation and the view model.
        intent
            .takeIf { it.hasExtra(PERMISSION_DENIED) }
            ?.apply {
                multiplePermissionResponse = getSerializableExtra(PERMISSION_DENIED) as MultiplePermissionResponse
                val permissionVO = multiplePermissionResponse.deniedList[0]
                binding?.permissionVO = permissionVO
                binding?.notGrantedPermissionsImage?.setAnimation(permissionVO.icon)
                viewModel.setPermission(permissionVO)
            }

        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        checkIfComingFromSettings()
    }

    private fun checkIfComingFromSettings() {
        if (isComingFromSettings) {
            // Cleared first, so a later onStart that does not follow a trip to settings does not
            // recheck again.
            isComingFromSettings = false
            val checkPermissionsGranted = checkPermissionsGranted()
            // Example: granted [A] and denied [B]. If the user grants B in settings, the recheck
            // gives granted [A, B] and denied [], and the activity returns RESULT_OK with that
            // response.
            if (checkPermissionsGranted.deniedList.isEmpty()) {
                Intent().apply {
                    val bundle = Bundle()
                    bundle.putSerializable(PERMISSION_DENIED, multiplePermissionResponse)
                    putExtras(bundle)
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            } else {
                // checkPermissionsGranted has already replaced the field, so this is the first
                // permission that is still denied, not the one shown before.
                val permissionVO = multiplePermissionResponse.deniedList[0]
                binding?.permissionVO = permissionVO
                binding?.notGrantedPermissionsImage?.setAnimation(permissionVO.icon)
                viewModel.setPermission(permissionVO)
            }
        }
    }

    /**
     * Merges both lists and asks the system for the live state of each permission name. It then
     * rebuilds the response and stores it in the field, so the results returned later reflect the
     * current grants.
     */
    private fun checkPermissionsGranted(): MultiplePermissionResponse {
        val grantedList = ArrayList<PermissionVO>()
        val deniedList = ArrayList<PermissionVO>()

        val permissions: List<PermissionVO> = multiplePermissionResponse.grantedList + multiplePermissionResponse.deniedList

        for (permissionVO in permissions) {
            if (ContextCompat.checkSelfPermission(this, permissionVO.name) == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permissionVO)
            } else {
                deniedList.add(permissionVO)
            }
        }

        multiplePermissionResponse = MultiplePermissionResponse(grantedList, deniedList)
        return multiplePermissionResponse
    }

    private fun setupObservers() {
        viewModel.finish.observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                Intent().apply {
                    val bundle = Bundle()
                    bundle.putSerializable(PERMISSION_DENIED, multiplePermissionResponse)
                    putExtras(bundle)
                    setResult(Activity.RESULT_CANCELED, this)
                    finish()
                }
            }
        })

        viewModel.goToSettings.observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                // The flag is set after navigating away. It is read when this activity starts
                // again.
                NavigationUtil.goToSettingAppInfo(this)
                isComingFromSettings = true
            }
        })
    }

    /**
     * Does not call super. Back always returns RESULT_CANCELED with the response bundle instead of
     * finishing without a result.
     */
    override fun onBackPressed() {
        Intent().apply {
            setResult(Activity.RESULT_CANCELED, this)
            val bundle = Bundle()
            bundle.putSerializable(PERMISSION_DENIED, multiplePermissionResponse)
            putExtras(bundle)
            finish()
        }
    }
}
