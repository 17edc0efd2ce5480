/*
 * Runs the card-number-and-PIN step of a provisioning flow, binding its layout to a
 * ProvisionViewModel taken from the host activity so the data is shared beyond this fragment.
 * onCreateView must set up the binding and view model before onViewCreated wires any listeners.
 * Focus and text listeners on both fields call updateContinueButton to recompute whether Continue
 * is enabled. Clicking Continue either calls provisionInit on the view model or moves focus to the
 * first field that fails its check. errorHandling swaps the header for the error group, tints both
 * fields red and sends the error title to accessibility services.
 */
package com.braroto.provision.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.provision.CustomTextWatcher
import com.braroto.provision.ProvisionActivity
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionStep3Binding
import com.braroto.provision.provider.ProvisionIntegrator
import com.braroto.provision.viewmodels.ProvisionViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreutils.ColorUtils
import com.elroro.coreutils.extensions.focus

class Step3Fragment : BaseViewModelFragment<ProvisionViewModel>() {

    override var TAG: String? = "ProvisionUserAndPin"

    lateinit var binding: FragmentProvisionStep3Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_provision_step3, container, false)
        // The provider is scoped to the activity, not this fragment, so every caller using the
        // same activity gets the same ProvisionViewModel instance.
        mViewModel = ViewModelProviders.of(activity!!).get(ProvisionViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.provisionCardNumberEdiText.focus()
        setupContinueButton(view)
    }

    /**
     * The card passes on length alone, with no check of its characters.
     */
    fun isCardOk() = binding.provisionCardNumberEdiText.text.toString().length >= ProvisionActivity.PROVISION_CARD_MIN_LENGTH

    // The PIN is accepted with 4 digits or with the provider's default length
    private fun isPinOk() = binding.provisionPinEditText.text.toString().length == ProvisionActivity.PROVISION_PIN_LENGTH || binding.provisionPinEditText.text.toString().length == ProvisionIntegrator.instance?.getDefaultPinLength()
    fun isReadyToNext() = isCardOk() && isPinOk()

    private fun setTalkbackFocus() {
        // Nothing is sent when no accessibility service is enabled.
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_VIEW_FOCUSED
            event.className = Step3Fragment::class.java.name
            event.packageName = context?.packageName
            // The event carries the error title's current text, so that is what a screen reader
            // announces.
            event.text.add(binding.provisionErrorTitleTextView.text)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    override fun errorHandling(errorAction: ModelAction.Acciones) {
        binding.fragmentProvisionHeaderGroup.visibility = View.GONE
        binding.provisionErrorGroup.visibility = View.VISIBLE

        // Moves accessibility focus to the error title so it is announced. The posted error
        // message is bound first, so the title read out is this error's.
        binding.executePendingBindings()
        binding.provisionErrorTitleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // Runs after the pending bindings have executed, so the text it reads is the newly bound
        // title.
        setTalkbackFocus()

        // Icons, hints and underlines are all switched to red so that both fields look invalid,
        // whichever one caused the error.
        binding.provisionIconCardNumberImageView.setColorFilter(ColorUtils.getBrarotoRed(activity!!))
        binding.provisionCardPinImageView.setColorFilter(ColorUtils.getBrarotoRed(activity!!))
        binding.provisionIconTextCardNumberTextInputLayout.setHintTextAppearance(R.style.Braroto_TilError)
        binding.provisionPinTextInputLayout.setHintTextAppearance(R.style.Braroto_TilError)

        ViewCompat.setBackgroundTintList(binding.provisionCardNumberEdiText, ColorStateList.valueOf(ColorUtils.getBrarotoRed(activity!!)))
        ViewCompat.setBackgroundTintList(binding.provisionPinEditText, ColorStateList.valueOf(ColorUtils.getBrarotoRed(activity!!)))

        // Turning error mode on makes each TextInputLayout draw its error state.
        binding.provisionIconTextCardNumberTextInputLayout.isErrorEnabled = true
        binding.provisionIconTextCardNumberTextInputLayout.error = ""
        binding.provisionPinTextInputLayout.isErrorEnabled = true
        binding.provisionPinTextInputLayout.error = ""
    }

    private fun setupContinueButton(view: View) {
        // Continue starts disabled and stays so until updateContinueButton finds valid input;
        // invalidate forces a redraw.
        binding.btnContinue.isEnabled = false
        binding.btnContinue.invalidate()

        binding.provisionCardNumberEdiText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateContinueButton()
                binding.provisionIconCardNumberImageView.setColorFilter(ColorUtils.getBrarotoBlue(view.context))
            } else {
                binding.provisionIconCardNumberImageView.setColorFilter(ColorUtils.getBrarotoGray(view.context))
            }
        }

        binding.provisionPinEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateContinueButton()
                binding.provisionCardPinImageView.setColorFilter(ColorUtils.getBrarotoBlue(view.context))
            } else {
                binding.provisionCardPinImageView.setColorFilter(ColorUtils.getBrarotoGray(view.context))
            }
        }

        binding.provisionCardNumberEdiText.addTextChangedListener(object : CustomTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                updateContinueButton()
            }
        })

        binding.provisionPinEditText.addTextChangedListener(object : CustomTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                updateContinueButton()
            }
        })

        // Example: with a valid card and an empty PIN, isReadyToNext is false and isCardOk is
        // true, so focus moves to the PIN field instead of starting provisioning.
        binding.btnContinue.setOnClickListener {
            registerEvent("AccItemProvisionUsuarioYClaveContinuar")
            when {
                isReadyToNext() -> mViewModel.provisionInit()
                isCardOk() -> binding.provisionPinEditText.requestFocus()
                else -> binding.provisionCardNumberEdiText.requestFocus()
            }
        }

        // The help link is made visible only when the integrator supplies an intent; otherwise its
        // visibility stays as the layout sets it.
        val intent = ProvisionIntegrator.instance?.getNeedHelpWithPinActivityIntent(view.context)
        if (intent != null) {
            binding.provisionCantAccessTextView.visibility = View.VISIBLE
            binding.provisionCantAccessTextView.setOnClickListener {
                registerEvent("AccItemProvisionNecesitasAyuda")
                startActivity(intent)
            }
        }
    }

    fun updateContinueButton() {
        // The guard skips the update when the fragment has no activity, which can happen if a
        // listener fires while the fragment is detached.
        if (activity != null) {
            if (isReadyToNext()) {
                binding.btnContinue.isEnabled = true
            } else if (binding.provisionCardNumberEdiText.isFocused) {
                binding.btnContinue.isEnabled = isCardOk()
            } else {
                binding.btnContinue.isEnabled = false
            }
        }
    }
}
