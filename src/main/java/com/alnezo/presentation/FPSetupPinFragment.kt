/*
 * Lets the user enter a PIN during fingerprint setup, using a view model shared with the hosting
 * activity. The PIN keyboard takes its length from the view model and has the view model as its
 * completion listener. The fragment observes the view model's error event and shows a dialog that
 * resets the entered digits. The binding and the observer are set up in onCreateView, and the
 * keyboard is configured in onActivityCreated, once the view exists.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.databinding.FragmentFpSetupPinBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import com.elroro.coreui.base.Event
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView
import org.koin.android.viewmodel.ext.android.getSharedViewModel

class FPSetupPinFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    lateinit var binding: com.alnezo.databinding.FragmentFpSetupPinBinding
    override var TAG: String? = "BiometriaConfiguracionValidarPin"
    /**
     * The view model is scoped to the activity, so other setup screens in that activity get the
     * same instance. Reading it throws if the fragment has no activity at that moment.
     */
    override val mViewModel by lazy {
        getSharedViewModel<FPSetupViewModel>(from = {
            activity ?: throw TypeCastException("null cannot be cast to non-null type android.arch.lifecycle.ViewModelStoreOwner")
        })
    }

    private fun clearPINContainer() {
        binding.pcFPSetupPinPinContainer.pinContainer.resetPin()
    }

    private fun preparePinContainer() {
        // This needs the view created in onCreateView, which is why it is called only from
        // onActivityCreated.
        with(view!!.findViewById<PinKeyboardWrapperView>(R.id.pcFPSetupPinPinContainer)) {
            pinLimit = mViewModel.getPinLength()
            onCompleteListener = mViewModel
        }
    }

    private fun setObservers() {
        mViewModel.errorPINDialogEvent.observe(
            viewLifecycleOwner,
            object : Observer<Event<Boolean>> {
                override fun onChanged(event: Event<Boolean>?) {
                    // The dialog is shown only when getContentIfNotHandled returns content.
                    event?.getContentIfNotHandled()?.let {
                        showErrorPINDialog()
                    }

                }
            })
    }

    private fun showErrorPINDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder
            .setTitle(R.string.fingerprint_setup_dialog_error_title)
            .setMessage(R.string.fingerprint_setup_dialog_error_message)
            .setPositiveButton(R.string.fingerprint_setup_dialog_error_button) { _, _ ->
                clearPINContainer()
            }
            .setOnDismissListener {
                clearPINContainer()
            }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.bFingerprintCancel.setOnClickListener { onCancel() }

        preparePinContainer()
    }

    override fun onCancel() {
        mViewModel.cancelPin()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fp_setup_pin, container, false)
        binding.lifecycleOwner = this
        setObservers()
        return binding.root
    }
}
