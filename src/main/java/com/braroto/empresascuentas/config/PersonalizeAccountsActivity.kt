/*
 * Hosts the account-personalization screen. It sets the layout and an up-enabled action bar, gets
 * PersonalizeAccountsViewModel and shows PersonalizeAccountsListFragment in the container. A true
 * resultOk event clears the back stack, reports success through the core navigation helper and
 * closes the activity. A true finish event only closes it, and so does the home button.
 */
package com.braroto.empresascuentas.config

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.config.fragments.PersonalizeAccountsListFragment
import com.braroto.empresascuentas.config.viewmodels.PersonalizeAccountsViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils

class PersonalizeAccountsActivity : BaseViewModelActivity<PersonalizeAccountsViewModel>() {

    override var TAG: String? = "ConfigureAccounts"

    /**
     * Replaces the fragment without addToBackStack, so the list fragment is the root of the
     * container.
     */
    private fun navigateToFirstFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flFragmentContainer, PersonalizeAccountsListFragment()).commit();

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_personalize_accounts)

        supportActionBar?.title = this.resources.getString(R.string.presonalize_menu_accounts)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mViewModel = ViewModelProviders.of(this).get(PersonalizeAccountsViewModel::class.java)
        navigateToFirstFragment()
        mViewModel.resultOk.observe(this, Observer {
            if (it?.getContentIfNotHandled() == true) {

                val fragmentManager = supportFragmentManager
                // A null name with INCLUSIVE pops every back-stack entry before success is
                // reported.
                fragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )


                CoreUtils.navigation()?.ok(this)
                finish()
            }
        })

        mViewModel.finish.observe(this, Observer {
            if (it?.getContentIfNotHandled() == true) {
                finish()
            }
        })
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        super.onOptionsItemSelected(item)
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }

        }
        // The superclass result is ignored, and false is returned for every item, home included.
        return false
    }
}
