/*
 * Shows the immediate-transfer option in the transfers flow and records the user's choice in the
 * activity-shared TransferViewModel. The layout is data-bound to that model, while the info link,
 * the acceptance switch and the initial scroll position are wired by hand once the view exists.
 * Every toggle of the switch writes the flag straight to the model.
 */
package com.gallevia.presentation.common.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.elroro.coreui.base.BaseFragment
import com.gallevia.R
import com.gallevia.databinding.FragmentSendMoneyImmediatelyBinding
import com.gallevia.presentation.transfer.activity.TransfersActivity
import com.gallevia.presentation.transfer.viewmodel.TransferViewModel

import org.koin.android.viewmodel.ext.android.sharedViewModel

class SendMoneyImmediatelyFragment : BaseFragment() {

    override var TAG: String? = "EnvioInmediato"

    /**
     * Shared with the host activity, so the immediate-deposit flag set here stays visible to the
     * other transfer screens.
     */
    private val viewModel: TransferViewModel by sharedViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a TransfersActivity host gets its toolbar title changed; any other host is left
        // untouched.
        if (context is TransfersActivity) {
            context.setToolbarTitle(getString(R.string.transfer_inmediately_title))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentSendMoneyImmediatelyBinding>(
            inflater, R.layout.fragment_send_money_immediately, container, false
        )

        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * Because the shared model outlives this fragment, the flag is reset to "N" before teardown so
     * an acceptance made here is not carried on after the screen is gone.
     */
    override fun onDestroy() {
        viewModel.setImmediateDeposit("N")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.bankIncomeInfo).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank.example")))
        }

        // "S" when the user accepts the immediate deposit, "N" otherwise
        requireView().findViewById<Switch>(R.id.acceptBankIncomeIndicator).setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setImmediateDeposit(if (isChecked) "S" else "N")
        }
        // Posting defers the scroll until the view has been laid out and measured;
        // fullScroll(FOCUS_DOWN) then jumps to the end of the content.
        requireView().findViewById<ScrollView>(R.id.bankIncomeScrollView).post {
            requireView().findViewById<ScrollView>(R.id.bankIncomeScrollView).fullScroll(View.FOCUS_DOWN)
        }
    }
}
