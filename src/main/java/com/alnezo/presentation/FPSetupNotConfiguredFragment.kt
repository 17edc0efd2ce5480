/*
 * Closing screen when fingerprint login was not set up, on the same fragment_fpsetup layout. It
 * sets the denied animation and the not-configured texts, and hides the secondary button. Continue
 * and cancel both call finishSetup on the activity-shared FPSetupViewModel.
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
 * Last step when the setup was skipped: fingerprint login stays off.
 */
class FPSetupNotConfiguredFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    private lateinit var binding: FragmentFpsetupBinding

    /**
     * The activity-scoped instance is the same one the earlier steps used, so finishSetup acts on
     * their state.
     */
    override val mViewModel: FPSetupViewModel by sharedViewModel()

    override var TAG: String? = "BiometriaConfiguracionNoConfigurada"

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
        binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_setup_not_configured_title)
        binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_setup_not_configured_body)
        // This loads the denied animation asset; the end screen loads the activated one instead.
        binding.ivFPSetup.setAnimation("permisos-touchid-denegado.json")
        primaryButton?.text = resources.getString(R.string.button_permissions_continue)
        // With the secondary button gone, continue is the visible way out. onCancel still calls
        // finishSetup, so a cancel ends the same way as continue.
        secondaryButton?.visibility = View.GONE
    }

    override fun onContinue() {
        mViewModel.finishSetup()
    }

    override fun onCancel() {
        mViewModel.finishSetup()
    }
}
