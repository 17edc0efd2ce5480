/*
 * Shows SMS help in a single fragment under an action bar with a close icon and a help title. It
 * closes when the home button is pressed or when ProvisionSMSHelpViewModel emits its finished
 * event.
 */
package com.braroto.provision

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.provision.fragments.ProvisionSMSHelpFragment
import com.braroto.provision.viewmodels.ProvisionSMSHelpViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.Event

class ProvisionSMSHelpActivity : BaseViewModelActivity<ProvisionSMSHelpViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provision_sms_help)

        // Assigned before the observers below are registered, since they read mViewModel.
        mViewModel = ViewModelProviders.of(this).get(ProvisionSMSHelpViewModel::class.java)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_24px)
        supportActionBar?.title = resources.getString(R.string.help)

        observeLoading()

        mViewModel.finishedEvent.observe(this, object : Observer<Event<Boolean>> {
            override fun onChanged(event: Event<Boolean>?) {
                // Any unhandled content, true or false, finishes the activity; an event already
                // consumed is ignored.
                event?.getContentIfNotHandled()?.run { finish() }
            }
        })

        setupFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every onCreate, including after recreation, so a restored fragment is replaced by a
     * new one.
     */
    fun setupFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flFragmentContainer, ProvisionSMSHelpFragment())
        fragmentTransaction.commit()
    }
}
