/*
 * Shows the provisioning success screen, bound to the ProvisionViewModel held by the host
 * activity. For as long as this fragment's view exists, the back button calls navigateToProvision.
 */
package com.braroto.provision.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionStep5Binding
import com.braroto.provision.viewmodels.ProvisionViewModel
import com.elroro.coreui.base.BaseFragment

class Step5Fragment : BaseFragment() {

    override var TAG: String? = "ProvisionSuccess"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: FragmentProvisionStep5Binding = DataBindingUtil.inflate(inflater, R.layout.fragment_provision_step5, container, false)
        // This is the same activity-scoped instance that Step4Fragment obtains, so state set
        // during the code step is still present on this screen.
        val model = ViewModelProviders.of(requireActivity()). get(ProvisionViewModel::class.java)

        binding.viewModel = model

        // The callback is owned by this fragment's view, so it is removed with it. While it is active,
        // back calls navigateToProvision instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Logged under this fragment's TAG, "ProvisionSuccess", before navigation is
                // handed to the view model.
                Log.d(TAG, "Fragment Step5Fragment back pressed invoked")
                model.navigateToProvision()
            }
        })

        return binding.root
    }
}
