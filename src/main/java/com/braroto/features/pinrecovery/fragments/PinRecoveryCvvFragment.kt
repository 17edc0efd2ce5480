/*
 * Inflates this step's layout with the activity-scoped PinRecoveryViewModel, and links the
 * on-screen keyboard so the container's digits reach updateCVV.
 */
package com.braroto.features.pinrecovery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braroto.databinding.FragmentPinRecoveryCvvBinding
import com.elroro.coreui.base.BaseFragment

/**
 * Step 6: the card's CVV; continuing sends step 1 of the recovery.
 */
class PinRecoveryCvvFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPinRecoveryCvvBinding.inflate(inflater, container, false)
        val viewModel = pinRecoveryViewModel
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData in the layout would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        linkKeyboard(binding.pinKeyboard, binding.pinContainer, viewModel::updateCVV)
        return binding.root
    }
}
