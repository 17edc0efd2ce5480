/*
 * Entry screen of the fingerprint setup, on fragment_fpsetup. newInstance stores the toolbar flag
 * in the arguments Bundle. onActivityCreated reads that flag and, when it is true, shows a back
 * arrow that acts like the secondary button. Continue calls fpSetupContinue on the activity-shared
 * view model.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * First step of the fingerprint setup: explains the feature; continue asks for the PIN, cancel
 * leaves fingerprint not configured.
 */
class FPSetupFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    companion object {
        /**
         * Argument key written by newInstance and read back in onActivityCreated.
         */
        const val SHOW_TOOLBAR = "SHOW_TOOLBAR"

        /**
         * The flag travels in arguments, which the system restores when it recreates the fragment;
         * a plain field would be lost.
         */
        @JvmStatic
        fun newInstance(showToolbar: Boolean) =
            FPSetupFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOW_TOOLBAR, showToolbar)
                }
            }
    }

    private lateinit var binding: FragmentFpsetupBinding

    override val mViewModel: FPSetupViewModel by sharedViewModel()

    override var TAG: String? = "BiometriaConfiguracion"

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
        // Missing arguments or a missing key count as false, and the toolbar is left as the layout
        // declares it.
        if (arguments?.getBoolean(SHOW_TOOLBAR, false) == true) {
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.navigationIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_24px)
            // Back navigation counts as "not now": it calls onCancel, which calls cancelSetup.
            binding.toolbar.setNavigationOnClickListener { onCancel() }
        }
        binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_setup_title)
        binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_setup_body)
        binding.ivFPSetup.setAnimation("permisos-touchid-activada.json")
        primaryButton?.text = resources.getString(R.string.action_activate)
        secondaryButton?.text = resources.getString(R.string.fingerprint_setup_not_now)
    }

    override fun onContinue() {
        mViewModel.fpSetupContinue()
    }

    override fun onCancel() {
        mViewModel.cancelSetup()
    }
}
