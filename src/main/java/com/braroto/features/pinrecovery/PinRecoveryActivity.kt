package com.braroto.features.pinrecovery

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.utils.SessionUtil
import com.braroto.features.pinrecovery.fragments.PinRecoveryActiveCardFragment
import com.braroto.features.pinrecovery.fragments.PinRecoveryCardInfoFragment
import com.braroto.features.pinrecovery.fragments.PinRecoveryCvvFragment
import com.braroto.features.pinrecovery.fragments.PinRecoveryDateFragment
import com.braroto.features.pinrecovery.fragments.PinRecoveryErrorFragment
import com.braroto.features.pinrecovery.fragments.PinRecoveryOtpFragment
import com.braroto.features.pinrecovery.fragments.PinRecoveryPhoneNumberFragment
import com.braroto.features.pinrecovery.fragments.PinRecoveryRequirementsFragment
import com.braroto.features.pinrecovery.fragments.PinRecoverySuccessFragment
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseViewModelActivity

/**
 * PIN recovery ("no puedo acceder" on login): one fragment per step of PinRecoveryViewModel. A
 * provisioned device starts at the card data; one that is not, at its coordinate card and phone.
 */
class PinRecoveryActivity : BaseViewModelActivity<PinRecoveryViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_recovery)

        mViewModel = ViewModelProviders.of(this).get(PinRecoveryViewModel::class.java)
        mViewModel.provision = SessionUtil.isProvisioned

        observeLoading()
        mViewModel.showLoading.observe(this, Observer { if (it == true) showLoading() else hideLoading() })
        mViewModel.navigateToFragment.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { showStep(it) }
        })
        mViewModel.pinRecoveryComplete.observe(this, Observer {
            startActivity(IntentHelper.startActivityIntent(this))
            finish()
        })
        // A new activity, so the flow starts again with a new view model.
        mViewModel.pinRecoveryRestart.observe(this, Observer {
            finish()
            startActivity(IntentHelper.pinRecoveryActivity(this))
        })

        if (savedInstanceState == null) {
            showStep(PinRecoveryViewModel.INFO_FRAGMENT)
        }
    }

    private fun showStep(step: Int) {
        val fragment: Fragment = when (step) {
            PinRecoveryViewModel.INFO_FRAGMENT -> PinRecoveryRequirementsFragment()
            PinRecoveryViewModel.ACTIVE_CARD_FRAGMENT -> PinRecoveryActiveCardFragment()
            PinRecoveryViewModel.PHONE_NUMBER_FRAGMENT -> PinRecoveryPhoneNumberFragment()
            PinRecoveryViewModel.CARD_INFO_FRAGMENT -> PinRecoveryCardInfoFragment()
            PinRecoveryViewModel.DATE_FRAGMENT -> PinRecoveryDateFragment()
            PinRecoveryViewModel.CVV_FRAGMENT -> PinRecoveryCvvFragment()
            PinRecoveryViewModel.OTP_FRAGMENT -> PinRecoveryOtpFragment()
            PinRecoveryViewModel.RECOVERY_OK_FRAGMENT -> PinRecoverySuccessFragment()
            else -> PinRecoveryErrorFragment()
        }
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainer, fragment)
        // Back steps through the entered steps; the first one is not on the back stack.
        if (step != PinRecoveryViewModel.INFO_FRAGMENT) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    override fun checkSession() {
        // PIN recovery runs before login: there is no session to check
    }
}
