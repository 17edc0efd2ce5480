/*
 * Fingerprint screen of the setup, on fragment_fpsetup, which runs the system biometric prompt.
 * onContinue calls authenticateFingerprint on the shared view model. The prompt opens when the
 * view model's fingerprintDialogEvent yields unhandled content. A successful read goes to
 * fingerprintRegistered with the prompt's result. Cancel, and a missing crypto object, both end in
 * cancelSetup.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import com.alnezo.utils.FingerprintUtils
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Fingerprint step of the setup, after the PIN was confirmed: the fingerprint read unlocks the
 * cipher that encrypts the PIN (FPSetupViewModel.fingerprintRegistered).
 */
class FPSetupFingerprintFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    private lateinit var binding: FragmentFpsetupBinding

    override val mViewModel: FPSetupViewModel by sharedViewModel()

    override var TAG: String? = "BiometriaConfiguracionHuella"

    /**
     * Only success is overridden. Failed reads and errors, including the negative button, fall to
     * the base callback's empty defaults, so the screen stays as it is.
     */
    val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            mViewModel.fingerprintRegistered(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fpsetup, container, false)
        // The observer is tied to viewLifecycleOwner and ends with the view. The prompt opens only
        // when getContentIfNotHandled returns non-null.
        mViewModel.fingerprintDialogEvent.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let { showFingerprintDialog() }
        })
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_setup_fp_title)
        binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_setup_fp_body)
        binding.ivFPSetup.setAnimation("permisos-touchid-activada.json")
        primaryButton?.text = resources.getString(R.string.fingerprint_setup_fp_button)
        secondaryButton?.text = resources.getString(R.string.action_cancel)
    }

    /**
     * Without a cipher (no usable key store or fingerprint) the setup cannot be finished.
     */
    private fun showFingerprintDialog() {
        val cryptoObject = FingerprintUtils.getCryptoObjectToRegisterPin()
        if (cryptoObject == null) {
            mViewModel.cancelSetup()
            return
        }
        // The prompt allows no device credential, so a negative button text is required; build()
        // throws without one.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(resources.getString(R.string.fingerprint_setup_fp_title))
            .setNegativeButtonText(resources.getString(R.string.action_cancel))
            .build()
        // Callbacks run on the main executor, so fingerprintRegistered is called on the main
        // thread.
        BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), authenticationCallback)
            .authenticate(promptInfo, cryptoObject)
    }

    override fun onContinue() {
        mViewModel.authenticateFingerprint()
    }

    override fun onCancel() {
        mViewModel.cancelSetup()
    }
}
