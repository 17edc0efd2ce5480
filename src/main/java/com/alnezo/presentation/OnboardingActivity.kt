/*
 * Drives an onboarding flow in which the view model decides each step and the activity only
 * carries it out. Navigation actions arrive as events and are mapped to one of four things:
 * swapping a fragment into flFragmentContainer, opening the system notification settings,
 * launching fingerprint setup for a result, or finishing. The view model is told when fingerprint
 * setup returns and re-checks notifications on every resume. When back is pressed over one of the
 * two onboarding fragments, it decides whether to cancel or finish.
 */
package com.alnezo.presentation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.extensions.toggleFullScreen
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import com.alnezo.presentation.viewmodel.OnboardingViewModel.NavigationAction.Dismiss
import com.alnezo.presentation.viewmodel.OnboardingViewModel.NavigationAction.OnboardingCompleted
import com.alnezo.presentation.viewmodel.OnboardingViewModel.NavigationAction.OnboardingPartiallyCompleted
import com.alnezo.presentation.viewmodel.OnboardingViewModel.NavigationAction.ShowFingerprint
import com.alnezo.presentation.viewmodel.OnboardingViewModel.NavigationAction.ShowNotification
import com.alnezo.presentation.viewmodel.OnboardingViewModel.NavigationAction.ShowNotificationSettings
import com.elroro.coreui.base.BaseKoinActivity
import com.elroro.coreui.base.Event
import org.koin.android.viewmodel.ext.android.viewModel

class OnboardingActivity : BaseKoinActivity<OnboardingViewModel>() {

    lateinit var binding: FragmentFpsetupBinding
    override val mViewModel: OnboardingViewModel by viewModel()
    override var TAG: String? = "PermisosOnboardingComienzo"
    override var hasActionBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.toggleFullScreen()
        setContentView(R.layout.activity_onboarding)
        mViewModel.getNavigationAction().observe(this, Observer {
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    ShowNotification -> showNotification()
                    ShowNotificationSettings -> openSettings()
                    ShowFingerprint -> openFingerprint()
                    Dismiss -> finish()
                    OnboardingCompleted -> openOpenOnboardingCompleted(true)
                    OnboardingPartiallyCompleted -> openOpenOnboardingCompleted(false)
                }
            }
        })
    }

    private fun openFingerprint() {
        // The request code must match the branch in onActivityResult.
        startActivityForResult(Intent(this, FPSetupActivity::class.java), FPSetupActivity.REQUEST_CODE)
    }

    private fun showNotification() {
        // Fragments are replaced without a back stack entry, so a back press is handled in
        // onBackPressed instead of popping them.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flFragmentContainer, DisabledNotificationsFragment())
            .commit()
    }

    private fun openSettings() {
        val intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.fromParts("package", packageName, null))
            }
        startActivity(intent)
    }

    private fun openOpenOnboardingCompleted(success: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flFragmentContainer, OnboardingCompletedFragment.newInstance(success))
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The view model is notified whatever the resultCode is, so a cancelled fingerprint
            // setup is reported the same way as a finished one.
            FPSetupActivity.REQUEST_CODE -> mViewModel.fingerprintCompleted()
        }
    }

    override fun onBackPressed() {
        // super is not called, so back does nothing unless one of these two fragments is showing.
        when (supportFragmentManager.findFragmentById(R.id.flFragmentContainer)) {
            is DisabledNotificationsFragment -> {
                mViewModel.cancelSetup()
            }
            is OnboardingCompletedFragment -> {
                mViewModel.finishSetup()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, including the return from the settings screen opened by
        // openSettings, so the notification state is re-read at that point.
        mViewModel.checkNotifications()
    }
}
