/*
 * Screen shown once fingerprint login is on. It inflates the shared fragment_fpsetup layout, then
 * fills in the title, body, animation and primary button text and hides the secondary button.
 * Continue and cancel both call finishSetup on the activity-shared FPSetupViewModel.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Last step of the setup: fingerprint login is enabled.
 */
class FPSetupEndFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    private lateinit var binding: FragmentFpsetupBinding

    /**
     * sharedViewModel returns the activity-scoped instance, so this screen sees the state set by
     * the earlier setup steps.
     */
    override val mViewModel: FPSetupViewModel by sharedViewModel()

    override var TAG: String? = "BiometriaConfiguracionOk"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fpsetup, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, which assigns the lateinit binding; touching binding earlier
        // would throw.
        binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_setup_end_title)
        binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_setup_end_body)
        binding.ivFPSetup.setAnimation("permisos-touchid-activada.json")
        // primaryButton and secondaryButton come from the base class and can be null, hence the
        // safe calls.
        primaryButton?.text = resources.getString(R.string.button_permissions_continue)
        secondaryButton?.visibility = View.GONE
    }

    override fun onContinue() {
        mViewModel.finishSetup()
    }

    override fun onCancel() {
        mViewModel.finishSetup()
    }
}
