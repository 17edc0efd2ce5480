/*
 * Inflates the step 1 layout and binds a ProvisionViewModel scoped to the host activity. Any
 * fragment in that activity requesting the same class shares its state. The model is held only by
 * the binding, not in a field here.
 */
package com.braroto.provision.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionStep1Binding
import com.braroto.provision.viewmodels.ProvisionViewModel
import com.elroro.coreui.base.BaseFragment

/**
 * Fragment for step1
 */
class Step1Fragment : BaseFragment() {

    override var TAG: String? = "ProvisionOnBoard1"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed for layout parameters only, since attachToRoot is false.
        val dataBinding = DataBindingUtil.inflate<FragmentProvisionStep1Binding>(
            inflater,
            R.layout.fragment_provision_step1,
            container,
            false
        )
        // The !! throws when no activity is attached.
        val viewModel = ViewModelProviders.of(activity!!).get(ProvisionViewModel::class.java)
        dataBinding.viewModel = viewModel
        return dataBinding.root
    }
}
