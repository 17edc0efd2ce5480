/*
 * Inflates this step's layout with the activity-scoped PinRecoveryViewModel, and links the
 * on-screen keyboard so the container's digits reach updateNumberPhone.
 */
package com.braroto.features.pinrecovery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braroto.databinding.FragmentPinRecoveryPhoneNumberBinding
import com.elroro.coreui.base.BaseFragment

/**
 * Step 3 (device not provisioned): the user's phone number.
 */
class PinRecoveryPhoneNumberFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPinRecoveryPhoneNumberBinding.inflate(inflater, container, false)
        // The same instance serves every step, so the phone number joins the coordinate card
        // entered before.
        val viewModel = pinRecoveryViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        linkKeyboard(binding.pinKeyboard, binding.pinContainer, viewModel::updateNumberPhone)
        return binding.root
    }
}
