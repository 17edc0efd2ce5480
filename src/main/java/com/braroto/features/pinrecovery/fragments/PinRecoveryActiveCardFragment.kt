/*
 * Inflates this step's layout and gives it the PinRecoveryViewModel shared through the activity.
 * linkKeyboard sends keys to the pin container, and each completed or reset digit list to
 * updateCoordinateCard.
 */
package com.braroto.features.pinrecovery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braroto.databinding.FragmentPinRecoveryActiveCardBinding
import com.elroro.coreui.base.BaseFragment

/**
 * Step 2 (device not provisioned): the coordinate card's number.
 */
class PinRecoveryActiveCardFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPinRecoveryActiveCardBinding.inflate(inflater, container, false)
        val viewModel = pinRecoveryViewModel
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData in the layout would not refresh. The view's owner
        // stops that once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        linkKeyboard(binding.pinKeyboard, binding.pinContainer, viewModel::updateCoordinateCard)
        return binding.root
    }
}
