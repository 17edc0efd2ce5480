/*
 * Shows the wizard step for a cancelled fingerprint setup, reusing the general setup layout with
 * its own title, body, animation and button labels. The view model is shared with the host
 * activity, so cancelSetup and fpSetupContinue send navigation events that FPSetupActivity
 * observes and acts on. The binding is created in onCreateView and filled in onActivityCreated.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStoreOwner
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.android.viewmodel.ext.android.getSharedViewModel

class FPSetupCancelFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    override var TAG: String? = "BiometriaConfiguracionValidarPinKo"

    override val mViewModel: FPSetupViewModel by lazy {
        // It is scoped to the activity's ViewModelStore, so this step and the host activity share
        // one instance.
        getSharedViewModel<FPSetupViewModel>(from = { activity as ViewModelStoreOwner })
    }

    lateinit var binding: FragmentFpsetupBinding

    private fun setupContent() {
        binding.tvFPSetupTitle.text =
            resources.getString(R.string.fingerprint_setup_fp_cancel_title)

        binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_setup_fp_cancel_body)

        binding.ivFPSetup.setAnimation("permisos-touchid-denegado.json")
        // The buttons come from the base class and may be null, and the null-safe calls skip any
        // that are missing.
        primaryButton?.text = resources.getString(R.string.fingerprint_fp_setup_enter_pin_button)
        secondaryButton?.text = resources.getString(R.string.action_cancel)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupContent()
    }

    /**
     * The activity's back press also lands here.
     */
    override fun onCancel() {
        mViewModel.cancelSetup()
    }

    override fun onContinue() {
        mViewModel.fpSetupContinue()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // It is assigned here, before setupContent reads it in onActivityCreated, and the
        // lifecycle owner lets bound LiveData refresh the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fpsetup, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

}
