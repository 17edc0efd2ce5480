/*
 * Shows the screen for already configured fingerprint data and lets the user turn it off.
 * onCreateView inflates the layout into a data binding. onActivityCreated then shows the toolbar
 * with a back arrow, hides the secondary button and sets up the disable button. Tapping disable
 * opens a confirmation dialog whose positive button asks the shared view model to delete the
 * fingerprint data, while the back arrow ends the setup flow.
 */
package com.alnezo.presentation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.DialogFpsetupDeleteBinding
import com.alnezo.databinding.FragmentFpsetupDeleteBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import com.google.android.material.button.MaterialButton
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * ### Pantalla de configuración de datos biométricos.
 *
 * Pantalla que permite al usuario configurar los datos biométricos del terminal.
 */
class FPSetupDeleteFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    companion object {
        const val SHOW_TOOLBAR = "SHOW_TOOLBAR"

        /**
         * Creador de la clase.
         *
         * @param showToolbar {Boolean} indica si debe mostrarse o no la toolbar
         *
         * @return {FPSetupDeleteFragment} devuelve una instancia de este fragmento.
         */
        @JvmStatic
        fun newInstance(showToolbar: Boolean) =
            FPSetupDeleteFragment().apply {
                // The flag goes in the arguments bundle, so it is kept when the system recreates
                // the fragment.
                arguments = Bundle().apply {
                    putBoolean(SHOW_TOOLBAR, showToolbar)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fpsetup_delete,
            container,
            false
        )

        return binding.root
    }

    private lateinit var binding: FragmentFpsetupDeleteBinding

    /**
     * sharedViewModel scopes the view model to the host activity, so every setup screen using it
     * works on the same FPSetupViewModel instance.
     */
    override val mViewModel: FPSetupViewModel by sharedViewModel()

    override var TAG: String? = "BiometriaEstadoConfigurado"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The button is looked up by id on the root view, so a missing id gives null and the hide
        // below is skipped.
        val button = view?.findViewById<MaterialButton>(R.id.buttonSecondary)

        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_24px)
        binding.toolbar.setNavigationOnClickListener { onCancel() }

        button?.visibility = View.GONE

        binding.ivFPSetup.setAnimation("permisos-touchid-activada.json")

        binding.bDisable.setOnClickListener {
            showOffDialog()
        }
    }

    private fun showOffDialog() {
        // This local dialog binding shadows the fragment's binding inside this method.
        val binding = DialogFpsetupDeleteBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(activity as Activity).setView(binding.root).create()

        with(binding) {
            negativeButton.setOnClickListener {
                dialog.dismiss()
            }

            positiveButton.setOnClickListener {
                // The dialog is closed before deletion is requested, while the negative button
                // only closes it.
                dialog.dismiss()
                mViewModel.deleteFingerprint()
            }
        }

        dialog.show()
    }

    /**
     * The back arrow ends the whole setup in the view model instead of leaving only this screen.
     */
    override fun onCancel() {
        mViewModel.finishSetup()
    }
}
