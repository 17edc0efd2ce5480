/*
 * Inflates this step's layout with the activity-scoped PinRecoveryViewModel, and links the
 * on-screen keyboard so the container's digits reach updateSmsCode.
 */
package com.braroto.features.pinrecovery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braroto.databinding.FragmentPinRecoveryOtpBinding
import com.elroro.coreui.base.BaseFragment

/**
 * Step 7: the code sent by SMS; continuing sends step 2 of the recovery.
 */
class PinRecoveryOtpFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPinRecoveryOtpBinding.inflate(inflater, container, false)
        val viewModel = pinRecoveryViewModel
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData in the layout would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        linkKeyboard(binding.pinKeyboard, binding.pinContainer, viewModel::updateSmsCode)
        return binding.root
    }
}
