/*
 * Hosts the steps in one container and lets NewDeviceViewModel drive them. The view model posts a
 * step id, and the observer swaps in a NewDeviceFragment built for that id. A separate event ends
 * the flow by launching provisioning and closing this screen. Both observers act only on content
 * that getContentIfNotHandled returns non-null.
 */
package com.braroto.features.settings.security.newdevice

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.features.settings.security.newdevice.fragments.NewDeviceFragment
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel
import com.elroro.coreui.base.BaseViewModelActivity

/**
 * Unlinks this device ("new device"): info, warning (renew), success, then provisioning again.
 * NewDeviceViewModel.navigateToFragment picks the page.
 */
class NewDeviceActivity : BaseViewModelActivity<NewDeviceViewModel>() {

    override var TAG: String? = "NewDevice"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_device)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.new_device_title)

        // Scoped to this activity, so NewDeviceFragment, which asks requireActivity for the same
        // class, gets this same instance.
        mViewModel = ViewModelProviders.of(this).get(NewDeviceViewModel::class.java)
        observeLoading()
        // replace keeps one step fragment in the container, and no back-stack entry is added, so
        // Back leaves the activity instead of going to the previous step.
        mViewModel.navigateToFragment.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { step ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.flNewDeviceContainer, NewDeviceFragment.newInstance(step))
                    .commit()
            }
        })
        mViewModel.navigateToProvisionEvent.observe(this, Observer { event ->
            // The device is no longer registered: provisioning starts a new task.
            event?.getContentIfNotHandled()?.let {
                startActivity(IntentHelper.provisionActivityIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                // Closes this screen once provisioning has been launched.
                finish()
            }
        })

        // Only on a fresh start: after recreation the fragment manager restores the current step,
        // and posting the info step again would replace it.
        if (savedInstanceState == null) {
            mViewModel.setFragmentToNavigate(NewDeviceViewModel.NEW_DEVICE_INFO_FRAGMENT)
        }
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
}
