/*
 * Screen shown during onboarding when notifications are disabled. It reuses the fpsetup layout
 * with notification texts and an animation, and sends its two buttons to an OnboardingViewModel
 * that Koin's sharedViewModel scopes to the host activity. The primary button opens settings and
 * the secondary button cancels setup, leaving what happens next to the shared view model.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import com.elroro.coreui.base.BaseKoinFragment
import com.google.android.material.button.MaterialButton
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * A simple [Fragment] subclass.
 */
class DisabledNotificationsFragment : BaseKoinFragment<OnboardingViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(showToolbar: Boolean) = DisabledNotificationsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(SHOW_TOOLBAR, showToolbar)
            }
        }

        const val SHOW_TOOLBAR = "SHOW_TOOLBAR"
    }

    lateinit var binding: FragmentFpsetupBinding

    var showToolbar : Boolean = false

    override var TAG: String? = "PermisosOnboardingNotificaciones"

    override val mViewModel: OnboardingViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to false when the key is missing. The field also keeps false when there
            // are no arguments.
            showToolbar = it.getBoolean(SHOW_TOOLBAR, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a container. The root is returned below for the fragment to attach.
        binding = FragmentFpsetupBinding.inflate(layoutInflater)

        // Bind Texts
        binding.tvFPSetupTitle.text = getString(R.string.onboarding_notifications_title)
        binding.tvFPSetupBody.text = getString(R.string.onboarding_notifications_body)

        // Lottie
        binding.ivFPSetup.setAnimation("permisos-notificaciones-denegado.json")

        // Bind Buttons
        binding.root.findViewById<MaterialButton>(R.id.buttonPrimary)
            .apply {
                setOnClickListener { mViewModel.openSettings() }
                // Overrides the label from the layout. The secondary button keeps its layout text.
                text = getString(R.string.open_settings)
            }
        binding.root.findViewById<MaterialButton>(R.id.buttonSecondary)
            .apply {
                setOnClickListener { mViewModel.cancelSetup() }
            }

        return binding.root
    }
}
