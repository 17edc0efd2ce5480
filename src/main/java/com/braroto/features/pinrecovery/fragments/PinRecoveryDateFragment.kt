/*
 * Inflates this step's layout with the activity-scoped PinRecoveryViewModel, and links the
 * on-screen keyboard so the container's digits reach updateExpiryDate.
 */
package com.braroto.features.pinrecovery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braroto.databinding.FragmentPinRecoveryDateBinding
import com.elroro.coreui.base.BaseFragment

/**
 * Step 5: the card's expiry date (MMYY).
 */
class PinRecoveryDateFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPinRecoveryDateBinding.inflate(inflater, container, false)
        // The same instance serves every step, so the expiry joins the earlier input.
        val viewModel = pinRecoveryViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        linkKeyboard(binding.pinKeyboard, binding.pinContainer, viewModel::updateExpiryDate)
        return binding.root
    }
}
