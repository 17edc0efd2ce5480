/*
 * Shows the last onboarding screen in one of two variants, picked by a boolean that newInstance
 * stores in the arguments and onCreate reads into isCompleted and TAG. onCreateView inflates the
 * binding, and onViewCreated then fills it through setupContent, so that order must hold. The
 * completed variant uses the congratulations animation and the "ok" texts, and the other uses the
 * partial ones. The primary button calls finishSetup on an OnboardingViewModel taken from the host
 * activity's store, so that state is shared with the activity and its other fragments.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import com.elroro.coreui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import kotlin.TypeCastException

class OnboardingCompletedFragment : BaseFragment() {

    /**
     * Built on first use, which here is the primary button click; if the fragment has no activity
     * then, the lambda throws.
     */
    private val mViewModel: OnboardingViewModel by lazy {
        getSharedViewModel(OnboardingViewModel::class, from = { activity ?: throw TypeCastException("null cannot be cast to non-null type android.arch.lifecycle.ViewModelStoreOwner") })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, isCompleted stays false and TAG keeps whatever value BaseFragment
        // gave it.
        arguments?.let {
            isCompleted = it.getBoolean(COMPLETED, false)
            TAG = if (isCompleted) {
                "PermisosOnboardingFinalCompleto"
            } else {
                "PermisosOnboardingFinalIncompleto"
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the returned root is added to the container by the
        // fragment manager; lifecycleOwner lets LiveData bound in the layout follow this fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fpsetup, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupContent reads both binding and view, so it can only run once onCreateView has
        // returned.
        setupContent()
    }

    private fun setupContent() {
        if (isCompleted) {
            binding.ivFPSetup.setAnimation("permisos-enhorabuena.json")
            binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_onboarding_completed_ok_title)
            binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_onboarding_completed_ok_body)
        } else {
            binding.ivFPSetup.setAnimation("permisos-hemos-terminado.json")
            binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_onboarding_completed_partial_title)
            binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_onboarding_completed_partial_body)
        }
        // If the button is missing from the view, the safe calls skip the text and listener
        // silently.
        view?.findViewById<MaterialButton>(R.id.buttonPrimary)?.apply {
            text = resources.getString(R.string.fingerprint_onboarding_completed_enter)
            setOnClickListener {
                mViewModel.finishSetup()
            }
        }
        view?.findViewById<MaterialButton>(R.id.buttonSecondary)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFpsetupBinding

    var isCompleted = false

    companion object {
        const val COMPLETED = "COMPLETED"

        /**
         * The flag is stored under COMPLETED whatever its parameter name, so newInstance(true)
         * gives isCompleted true and TAG "PermisosOnboardingFinalCompleto".
         */
        @JvmStatic
        fun newInstance(showToolbar: Boolean): OnboardingCompletedFragment {
            OnboardingCompletedFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(COMPLETED, showToolbar)
                }
                // This return leaves newInstance from inside apply, handing back the configured
                // fragment.
                return this
            }
        }
    }
}
