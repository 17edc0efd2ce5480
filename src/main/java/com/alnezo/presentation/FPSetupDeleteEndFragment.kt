package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * ### Pantalla de configuración de datos biométricos.
 *
 * Pantalla que permite al usuario configurar los datos biométricos del terminal.
 *
 * Pantalla confirmación
 */
class FPSetupDeleteEndFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    companion object {
        const val SHOW_TOOLBAR = "SHOW_TOOLBAR"

        /**
         * Creador de la clase
         *
         * @param showToolbar {Boolean} indica si debe mostrarse o no la toolbar
         *
         * @return {FPSetupDeleteEndFragment} devuelve una instancia del fragmento de confirmación de borrado de datos biométricos.
         */
        @JvmStatic
        fun newInstance(showToolbar: Boolean) =
            FPSetupDeleteEndFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOW_TOOLBAR, showToolbar)
                }
            }
    }

    /**
     * Assigned in onCreateView and read only from onActivityCreated onward, which runs after the
     * view exists. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFpsetupBinding

    /**
     * Koin scopes this view model to the host activity, so the other setup screens in that
     * activity share this instance and its state.
     */
    override val mViewModel: FPSetupViewModel by sharedViewModel()

    private var showToolbar = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fpsetup,
            container,
            false
        )

        return binding.root
    }

    /**
     * Método para configurar el contenido de las vistas.
     */
    private fun setupContent() {
        binding.tvFPSetupTitle.text =
            resources.getString(R.string.fingerprint_setup_delete_end_title)

        binding.tvFPSetupBody.text =
            resources.getString(R.string.fingerprint_setup_fp_delete_end_body)

        // The name must match an animation file bundled with the app.
        binding.ivFPSetup.setAnimation("permisos-touchid-denegado.json")

        // ocultar botón secundario
        secondaryButton?.visibility = View.GONE

        // configurar botón primario
        primaryButton?.text =
            resources.getString(R.string.fingerprint_fp_delete_end_button)
        primaryButton?.text = resources.getString(R.string.fingerprint_fp_setup_enter_pin_button)
        primaryButton?.text = resources.getString(R.string.action_activate)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.visibility = View.VISIBLE
        // The back arrow behaves like cancel and ends the setup flow.
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_24px)
        binding.toolbar.setNavigationOnClickListener { onCancel() }
        // Runs here because setupContent writes through binding, which onCreateView has already
        // set by this point.
        setupContent()
    }

    override fun onCancel() {
        mViewModel.finishSetup()
    }

    override fun onContinue() {
        // Primary action of this confirmation screen; the shared view model handles reactivation.
        mViewModel.reactivateFingerprint()
    }
}
