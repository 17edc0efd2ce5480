/*
 * Runs a fingerprint setup wizard by watching navigation events from a view model and swapping the
 * matching step fragment into one container. Each event is handled once, turned into a fragment
 * and committed, and is pushed onto the back stack only when the event asks for it. A
 * LaunchOnboarding event, or any event with no matching fragment, closes the activity. The system
 * back press is passed to the step on screen through its onCancel, so that step, not the fragment
 * stack, decides what happens.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.presentation.extensions.toggleFullScreen
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import com.alnezo.presentation.viewmodel.FragmentNavigation
import com.elroro.coreui.base.BaseKoinActivity
import com.elroro.coreui.base.Event
import org.koin.android.viewmodel.ext.android.getViewModel

class FPSetupActivity : BaseKoinActivity<FPSetupViewModel>() {

    companion object {
        const val REQUEST_CODE = 101
    }

    override var hasActionBar = false

    override val mViewModel: FPSetupViewModel by lazy {
        getViewModel<FPSetupViewModel>()
    }

    private fun startWizard() {
        // The observer is tied to this activity's lifecycle, and the code acts only when
        // getContentIfNotHandled returns content.
        mViewModel.navigateEvent.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {

                val transaction = supportFragmentManager.beginTransaction()

                // Any event type not listed here, LaunchOnboarding included, maps to null.
                val fragment: BaseFPSetupFragment<*>? = when (it) {
                    is FragmentNavigation.FingerprintStart -> {
                        FPSetupFragment.newInstance(it.showToolbar)
                    }
                    is FragmentNavigation.FingerprintPin -> {
                        FPSetupPinFragment()
                    }
                    is FragmentNavigation.FingerprintSetup -> {
                        FPSetupFingerprintFragment()
                    }
                    is FragmentNavigation.FingerprintSetupCompleted -> {
                        FPSetupEndFragment()
                    }
                    is FragmentNavigation.FingerprintNotConfigured -> {
                        FPSetupNotConfiguredFragment()
                    }
                    is FragmentNavigation.FingerprintDelete -> {
                        FPSetupDeleteFragment()
                    }
                    is FragmentNavigation.FingerprintDeleteEnd -> {
                        FPSetupDeleteEndFragment()
                    }
                    is FragmentNavigation.FingerprintCanceled -> {
                        FPSetupCancelFragment()
                    }
                    else -> null
                }
                // The transaction was begun above, but on these paths it is never committed and
                // simply dropped.
                if (it is FragmentNavigation.LaunchOnboarding) {
                    finish()
                } else if (fragment != null) {
                    transaction.replace(R.id.flFragmentContainer, fragment)
                    // Only events with backstack set record the step, so the earlier step can be
                    // restored from the stack.
                    if (it.backstack) {
                        transaction.addToBackStack(null)
                    }
                    transaction.commit()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * super is not called, so back never pops the stack or closes the activity by itself; if the
     * container holds no BaseFPSetupFragment, back does nothing.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.flFragmentContainer) as? BaseFPSetupFragment<*>)?.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toggleFullScreen()
        setContentView(R.layout.activity_fingerprint_setup)
        // This must run after setContentView, because each commit targets flFragmentContainer from
        // that layout.
        startWizard()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The Up arrow closes the whole wizard instead of going back one step.
        if (item?.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
