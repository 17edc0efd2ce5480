/*
 * Inflates the SMS help layout through data binding and attaches a ProvisionSMSHelpViewModel. The
 * view model is fetched from the host activity's provider, so it outlives this fragment's view.
 * Any fragment in the same activity asking for this class gets the same instance.
 */
package com.braroto.provision.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionSmshelpBinding
import com.braroto.provision.viewmodels.ProvisionSMSHelpViewModel
import com.elroro.coreui.base.BaseViewModelFragment

/**
 * Fragment for sms help
 */
class ProvisionSMSHelpFragment : BaseViewModelFragment<ProvisionSMSHelpViewModel>() {

    override var TAG: String? = "ProvisionOTPHelp"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val dataBinding = DataBindingUtil.inflate<FragmentProvisionSmshelpBinding>(
            inflater,
            R.layout.fragment_provision_smshelp,
            container,
            false
        )
        // The !! throws if the fragment is not attached to an activity.
        val viewModel =
            ViewModelProviders.of(activity!!).get(ProvisionSMSHelpViewModel::class.java)
        // The model is kept in the base class field first, and the binding then reads that same
        // reference.
        mViewModel = viewModel
        dataBinding.viewModel = mViewModel
        return dataBinding.root
    }
}
