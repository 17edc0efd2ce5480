/*
 * Inflates this step's layout with the activity-scoped PinRecoveryViewModel, and links the
 * on-screen keyboard so the container's digits reach updatePin.
 */
package com.braroto.features.pinrecovery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braroto.databinding.FragmentPinRecoveryCardInfoBinding
import com.elroro.coreui.base.BaseFragment

/**
 * Step 4: the card's last four digits.
 */
class PinRecoveryCardInfoFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPinRecoveryCardInfoBinding.inflate(inflater, container, false)
        // The same instance serves every step, so each step's input builds up in one object.
        val viewModel = pinRecoveryViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        linkKeyboard(binding.pinKeyboard, binding.pinContainer, viewModel::updatePin)
        return binding.root
    }
}
