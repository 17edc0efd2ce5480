/*
 * Drives the SMS code step of provisioning. A TextWatcher edits a fixed-length code field in
 * place, and once the field holds six digits the shared ProvisionViewModel is asked to check it.
 * The result arrives through resultCheckCodeSMS. On success the field takes its success look and
 * pinSuccessful is called a second later; otherwise it takes its error look. Both errorHandling
 * overrides also show that error look, and onResume clears the stored OTP code each time the step
 * returns to the front.
 */
package com.braroto.provision.fragments

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionStep4Binding
import com.braroto.provision.viewmodels.ProvisionViewModel
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreutils.ColorUtils
import com.elroro.coreutils.extensions.focus

class Step4Fragment: BaseViewModelFragment<ProvisionViewModel>() {

    private lateinit var binding: FragmentProvisionStep4Binding
    /**
     * Set in beforeTextChanged when an edit removes more characters than it adds, then read and
     * reset in onTextChanged for the same edit.
     */
    private var delete = false
    /**
     * Text of the field just before the current edit, put back when a character is typed past the
     * end.
     */
    private var pinMask: String? = null
    override var TAG: String? = "ProvisionOTP"
    private val pinCodeSize = 6

    /**
     * Only the length is checked, so a field still holding '_' placeholders passes;
     * updateContinueButton adds the digit check.
     */
    private fun isSmsCodeOk() =
            with(binding) {
                etSmsCode.text.toString().length >= pinCodeSize
            }

    private fun showCorrectPin() {
        // The view may already be gone when this runs.
        if (view != null) {
            binding.etSmsCode.background = context?.getDrawable(R.drawable.box_view)
            binding.provisionLoadingCheckProgressBar.visibility = View.GONE
            binding.etSmsCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            binding.provisionCorrectPinTextView.visibility = View.VISIBLE
            binding.tvSmsHelp.visibility = View.GONE
        }

        // Posted even when the view is gone, so pinSuccessful still runs 1000 ms later.
        Handler().postDelayed({
            mViewModel.pinSuccessful()
        }, 1000)
    }

    private fun showError() {
        view?.let {
            binding.etSmsCode.setTextColor(ColorUtils.getBrarotoRed(it.context))
            binding.etSmsCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0)
            binding.etSmsCode.background = context?.getDrawable(R.drawable.box_error_view)
            binding.provisionLoadingCheckProgressBar.visibility = View.GONE
        }
    }

    override fun errorHandling(errorAction: ModelAction.Acciones) {
       showError()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_provision_step4, container, false)
        // Scoped to the activity, so this step shares one ProvisionViewModel instance with any
        // fragment that asks the same activity.
        mViewModel = ViewModelProviders.of(activity!!).get(ProvisionViewModel::class.java)
        binding.viewModel = mViewModel

      mViewModel.resultCheckCodeSMS.observe(viewLifecycleOwner, Observer { eventData ->

            val data = eventData.peekContent()

            // true means the code was accepted; anything else shows the error look.
            if(data) {
                showCorrectPin()
            }
            else
                showError()

      })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mViewModel.clearOTPCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pinMask = binding.etSmsCode.text.toString()
        binding.etSmsCode.focus()

        // Keeps the code field at a fixed length: typing overwrites the character at the cursor,
        // deleting leaves an '_' placeholder in its place.
        binding.etSmsCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
                pinMask = binding.etSmsCode.text.toString()
                // A backspace over one character gives count 1 and after 0, so delete is set; a
                // typed character gives count 0 and after 1.
                if (count > after) {
                    delete = true
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                val str = StringBuilder(s.toString())
                var location = binding.etSmsCode.selectionEnd
                // At exactly six characters nothing is rewritten. The setText calls below fire
                // this watcher again, and that nested call sees six characters and only resets
                // delete.
                if (s?.length != pinCodeSize) {
                    if (!delete) {
                        if (location < s!!.length) {
                            // Example: typing '3' at index 2 of "12_456" gives "123_456" with the
                            // cursor at 3, so the '_' at index 3 is removed, giving "123456".
                            str.deleteCharAt(location)
                        }
                    } else {
                        // Example: a backspace on '3' in "123456" leaves "12456" with the cursor
                        // at 2, and inserting '_' there gives "12_456".
                        str.insert(location, '_')

                    }
                    if (location < s!!.length || delete) {
                        binding.etSmsCode.setText(str.toString())
                        binding.etSmsCode.setSelection(location)

                        updateContinueButton(str)
                    } else {
                        // Typing at the very end leaves the cursor at s.length, so the earlier
                        // text returns and the cursor steps back one place.
                        binding.etSmsCode.setText(pinMask)
                        binding.etSmsCode.setSelection(--location)
                    }
                }
                delete = false
            }
        })
    }

    fun updateContinueButton(code: CharSequence) {
        if (activity != null) {
            if (isSmsCodeOk()) {
                var textIsNumber = true
                for (i in 0 until code.length) {
                    // Any '_' placeholder fails here, so the check is sent only when every
                    // character is a digit.
                    if (!Character.isDigit(code[i])) {
                        textIsNumber = false
                        break
                    }
                }

                if (textIsNumber) {
                    // Stays visible until showCorrectPin or showError hides it.
                    binding.provisionLoadingCheckProgressBar.visibility = View.VISIBLE
                    mViewModel.provisionCheck()
                }
            }
        }
    }

    override fun errorHandling(error: BaseError) {
        showError()
    }
}
