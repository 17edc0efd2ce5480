/*
 * Inflates the send-money layout through data binding and hands it the SendMoneyViewModel, so the
 * layout's bindings read and drive that model directly instead of the fragment wiring each view by
 * hand.
 */
package com.gallevia.presentation.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.elroro.coreui.base.BaseFragment
import com.gallevia.R
import com.gallevia.databinding.FragmentSendMoneyBinding
import com.gallevia.presentation.common.viewmodel.SendMoneyViewModel

import org.koin.android.viewmodel.ext.android.sharedViewModel

class SendMoneyFragment: BaseFragment() {

    /**
     * Resolved with Koin's sharedViewModel, so the instance is scoped to the host activity and
     * shared with its other fragments rather than recreated with this fragment.
     */
    private val viewModel: SendMoneyViewModel by sharedViewModel()

    companion object {

        fun instance(): SendMoneyFragment = SendMoneyFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<FragmentSendMoneyBinding>(
            inflater, R.layout.fragment_send_money, container, false
        )

        binding.viewModel = viewModel
        // Bound LiveData follows this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
