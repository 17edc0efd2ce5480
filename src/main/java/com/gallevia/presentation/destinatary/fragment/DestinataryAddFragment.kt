/*
 * Provides the screen for entering a new recipient as either a mail address or a phone number. It
 * is bound to a BeneficiaryViewModel shared with the host activity. Each emission of
 * isMailSelected reconfigures the single input field's hint, keyboard type and icon, and clears
 * it. A value from getNewBeneficiaryFromContact fills the field. The layout binding and the
 * observers use viewLifecycleOwner, so updates stop when the view is destroyed, and the toolbar
 * home button is forwarded to the view model.
 */
package com.gallevia.presentation.destinatary.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.elroro.coreui.base.BaseFragment
import com.gallevia.R
import com.gallevia.databinding.FragmentDestinataryAddBinding
import com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.viewmodel.ext.android.sharedViewModel

class DestinataryAddFragment : BaseFragment() {
    /**
     * sharedViewModel scopes the instance to the activity, so other fragments in it read and write
     * the same mail/phone choice and picked contact.
     */
    private val viewModel: BeneficiaryViewModel by sharedViewModel()

    companion object {
        @JvmStatic
        fun newInstance() = DestinataryAddFragment()
    }

    /**
     * Because it relies on requireView, it only works while the view exists and throws otherwise.
     * Clearing the text discards anything typed for the previous mode.
     */
    private fun setupConfiguration(hint: String, inputType: Int, icon: Int) {
        val til = requireView().findViewById<TextInputLayout>(R.id.beneficiaryInputLayout)
        til.hint = hint

        val editText = requireView().findViewById<TextInputEditText>(R.id.beneficiaryEditText)
        editText.inputType = inputType
        editText.text?.clear()

        val iconType = requireView().findViewById<ImageView>(R.id.beneficiaryIconType)
        iconType.setImageDrawable(ContextCompat.getDrawable(iconType.context, icon))
    }

    private fun setupObservers() {
        // true gives an email text keyboard with a mail icon, and false gives a phone keypad with
        // a phone icon.
        viewModel.isMailSelected().observe(viewLifecycleOwner, androidx.lifecycle.Observer { isMailSelected ->
            if (isMailSelected) {
                val hintText = getString(R.string.beneficiary_mail)
                setupConfiguration(hintText, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, R.drawable.ic_mail_outline_black_24dp)
            } else {
                val hintText = getString(R.string.beneficiary_phone)
                setupConfiguration(hintText, InputType.TYPE_CLASS_PHONE, R.drawable.ic_local_phone_black_24dp)
            }
        })

        // Fills the field with the picked value as editable text. A later mode switch clears it
        // again through setupConfiguration.
        viewModel.getNewBeneficiaryFromContact().observe(viewLifecycleOwner, androidx.lifecycle.Observer { name ->
            val editText = requireView().findViewById<TextInputEditText>(R.id.beneficiaryEditText)
            editText?.setText(name, TextView.BufferType.EDITABLE)
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected would not receive the home button press.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentDestinataryAddBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_destinatary_add, container, false)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * The home press is forwarded to the view model, and the return value still comes from super,
     * so it is not reported as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> viewModel.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }
}
