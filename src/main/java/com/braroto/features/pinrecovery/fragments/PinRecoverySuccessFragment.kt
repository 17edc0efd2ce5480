/*
 * Inflates the success layout and gives it the PinRecoveryViewModel shared through the activity.
 * Beyond that binding there is no code.
 */
package com.braroto.features.pinrecovery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braroto.databinding.FragmentPinRecoverySuccessBinding
import com.elroro.coreui.base.BaseFragment

/**
 * Step 8: the PIN is reset; continuing goes back to login.
 */
class PinRecoverySuccessFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPinRecoverySuccessBinding.inflate(inflater, container, false)
        binding.viewModel = pinRecoveryViewModel
        // Without a lifecycle owner, LiveData in the layout would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
