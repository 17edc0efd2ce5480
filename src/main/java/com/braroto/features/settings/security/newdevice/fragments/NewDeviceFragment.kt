/*
 * Inflates one of three data-binding layouts, chosen by the step int in its arguments. Each layout
 * is bound to the NewDeviceViewModel owned by the activity, so actions from any page reach the
 * same view model. The step is fixed when newInstance creates the fragment.
 */
package com.braroto.features.settings.security.newdevice.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentNewDeviceInfoBinding
import com.braroto.databinding.FragmentNewDeviceSuccessBinding
import com.braroto.databinding.FragmentNewDeviceWarningBinding
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel
import com.elroro.coreui.base.BaseFragment

/**
 * One page of NewDeviceActivity (a NewDeviceViewModel fragment constant), bound to the activity's
 * view model: info (continue → warning), warning (renew), success (exit → provisioning).
 */
class NewDeviceFragment : BaseFragment() {

    companion object {
        private const val STEP = "NewDeviceFragment.Step"

        /**
         * step should be one of NewDeviceViewModel's fragment constants; any other value shows the
         * success page.
         */
        fun newInstance(step: Int) = NewDeviceFragment().apply {
            arguments = Bundle().apply { putInt(STEP, step) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModel = ViewModelProviders.of(requireActivity()).get(NewDeviceViewModel::class.java)
        // getInt gives 0 for a missing key and null arguments give null; either falls to the
        // success layout unless 0 matches a constant.
        val binding = when (arguments?.getInt(STEP)) {
            NewDeviceViewModel.NEW_DEVICE_INFO_FRAGMENT ->
                FragmentNewDeviceInfoBinding.inflate(inflater, container, false).also { it.setViewModel(viewModel) }
            NewDeviceViewModel.NEW_DEVICE_WARNING_FRAGMENT ->
                FragmentNewDeviceWarningBinding.inflate(inflater, container, false).also { it.setViewModel(viewModel) }
            else -> FragmentNewDeviceSuccessBinding.inflate(inflater, container, false).also { it.setViewModel(viewModel) }
        }
        // Lets the bound layouts observe LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this
        // The renew button is looked up in whichever layout was inflated; on pages without it
        // findViewById returns null and no listener is set.
        binding.root.findViewById<View>(R.id.btnNewDeviceRenew)?.setOnClickListener { viewModel.renew() }
        return binding.root
    }
}
