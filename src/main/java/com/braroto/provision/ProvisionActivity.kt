/*
 * Hosts the provisioning steps as fragments in one container and reacts to LiveData from
 * ProvisionViewModel. onCreate loads the first step only on a fresh start and then wires the
 * observers. These turn view-model events into fragment swaps with back stack entries, browser
 * launches, the loading overlay and the SMS help screen. On completion they hand off to the
 * after-provision screen through ProvisionIntegrator and then finish. The observers are bound to
 * this activity's lifecycle, and three of them unwrap Event so that each value is acted on once.
 */
package com.braroto.provision

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.provision.fragments.Step1Fragment
import com.braroto.provision.fragments.Step3Fragment
import com.braroto.provision.fragments.Step4Fragment
import com.braroto.provision.fragments.Step5Fragment
import com.braroto.provision.provider.ProvisionIntegrator
import com.braroto.provision.viewmodels.ProvisionViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.Event
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams

class ProvisionActivity : BaseViewModelActivity<ProvisionViewModel>() {
    /**
     * Set to this activity at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    companion object {
        const val PROVISION_PIN_LENGTH = 4
        const val PROVISION_CARD_MIN_LENGTH = 1
        const val PROVISION_SMS_CODE_MIN_LENGTH = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provision)
        supportActionBar?.hide()

        context = this

        setLoadingParams(LoadingParams(0))

        // A recreated activity gets its steps back from the fragment manager.
        if (savedInstanceState == null) loadMainFragment()
        viewModelSetUp()
        setStatusBarColor()
    }

    private fun loadMainFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flFragmentContainer, Step1Fragment())
        fragmentTransaction.commit()
    }

    @SuppressLint("InlinedApi")
    private fun setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.apply {
                statusBarColor = Color.WHITE
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * mViewModel must be assigned first, because every observer below reads from it.
     */
    private fun viewModelSetUp() {
        mViewModel = ViewModelProviders.of(this).get(ProvisionViewModel::class.java)

        // This observer ignores the Event's handled flag and its content. Any emission, true or
        // false, starts the after-provision screen when ProvisionIntegrator has an instance, and
        // then finishes the activity.
        mViewModel.navigateToProvision.observe(this, object : Observer<Event<Boolean>> {
            override fun onChanged(event: Event<Boolean>?) {
                ProvisionIntegrator.instance?.startAfterProvisionActivityIntent(this@ProvisionActivity)
                finish()
            }
        })

        // A null or false value hides the overlay; true hides the keyboard before showing it.
        mViewModel.showLoading.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                if (b == true) {
                    hideKeyboard()
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })

        // Only the two key strings below open a link, each read from a string resource into an
        // ACTION_VIEW intent. Any other key, or an event already handled, does nothing.
        mViewModel.urlEvent.observe(this, object : Observer<Event<String>> {
            override fun onChanged(event: Event<String>?) {
                when (event?.getContentIfNotHandled()) {
                    "ProvisionViewModel.FindOutMore" -> {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(resources.getString(R.string.url_mas_info))
                            )
                        )
                    }
                    "ProvisionViewModel.RegisterEvent" -> {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(resources.getString(R.string.url_no_la_tengo))
                            )
                        )
                    }
                }
            }
        })

        mViewModel.navigateToFragment.observe(
            this, object : Observer<Event<Int>> {
                override fun onChanged(event: Event<Int>?) {
                    // The analytics event is logged for every unhandled delivery, before the step
                    // is checked.
                    val fragmentToBeLoaded = event?.getContentIfNotHandled() ?: return

                    registerEvent("AccItemProvisionFinalContinuar")

                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    // Only steps 1, 3, 4 and 5 have fragments. Any other value throws.
                    val fragment = when (fragmentToBeLoaded) {
                        ProvisionViewModel.STEP1FRAGMENT -> Step1Fragment()
                        ProvisionViewModel.STEP3FRAGMENT -> Step3Fragment()
                        ProvisionViewModel.STEP4FRAGMENT -> Step4Fragment()
                        ProvisionViewModel.STEP5FRAGMENT -> Step5Fragment()
                        else -> throw Exception()
                    }
                    // Each step goes on the back stack, so Back returns to the previous step. The
                    // first step, committed by loadMainFragment without a back stack entry, is the
                    // last one Back leaves.
                    fragmentTransaction.replace(R.id.flFragmentContainer, fragment)
                        .addToBackStack(null).commit()
                }
            })

        mViewModel.navigateToSMSHelp.observe(this, object : Observer<Event<Boolean>> {
            override fun onChanged(event: Event<Boolean>?) {
                // Help opens only for an event that has not been handled yet.
                event?.getContentIfNotHandled() ?: return

                // This activity is not finished here, so returning from help comes back to the
                // current step.
                ProvisionIntegrator.instance?.startProvisionSMSHelpActivityIntent(this@ProvisionActivity)
            }
        })
    }

    override fun checkSession() {
        // No session data to be checked here
    }
}
