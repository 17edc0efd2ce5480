/*
 * Bank account input field that filters, formats and validates text, and picks the keyboard, for
 * IBAN, CCC or mixed input according to validatorType. The constructor reads the type from XML,
 * then installs a BankAccountFilter, the listeners and the initial input type. On each text
 * change, validate() updates isValid and afterTextChanged rewrites the text into its grouped form.
 * Errors show when a full-length IBAN fails, or when focus leaves with an invalid IBAN.
 */
package com.elroro.coreui.widgets.iban

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elroro.R
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class IbanEditText constructor(context: Context, attrs: AttributeSet) :
    ClearableEditText(context, attrs) {


    /**
     * Holds the result of the latest validate() on a text change; the isValidIban binding adapters
     * also read and write it.
     */
    var isValid = false
    /**
     * Set from XML in init; the validatorType binding adapter may replace it later and then
     * reinstalls the filter.
     */
    lateinit var validatorType: IbanType
    /**
     * Country prefixes whose IBANs keep the numeric keyboard even though they start with letters.
     */
    private val listNumericIbanAllowed: ArrayList<String> = arrayListOf(ES_PREFIX, PT_PREFIX)

    /**
     * initValidatorType must run first, because addFilter and initInputTypeText read the lateinit
     * validatorType.
     */
    init {
        initValidatorType(context, attrs)
        addFilter()
        setListeners()
        initInputTypeText()
    }

    private fun checkIfIbanCanBeValidated(text: String): Boolean {
        if (text.length > 1) {
            // Spaces are removed before the length is compared, but the country code still comes
            // from the first two characters of the unstripped text.
            val sourceFormatted = text.replace(STRING_SPACE.toRegex(), STRING_EMPTY)
            val length = IbanCountryCodes.getLengthForCountryCode(text.substring(0, 2))
            if (sourceFormatted.length == length) {
                return true
            }
        }
        return false
    }

    private fun handleIbanNumberValidation(
        ibanToValidate: String,
        skipValidationCheck: Boolean
    ): Boolean {
        val isValid: Boolean
        val showError: Boolean
        // Skipping the length check validates whatever has been typed, so a partial IBAN shows the
        // error; otherwise partial input is just not valid, with no error until the length matches
        // the country's.
        if (skipValidationCheck) {
            isValid = IbanUtils.validateIban(ibanToValidate)
            showError = !isValid
        } else {
            if (checkIfIbanCanBeValidated(ibanToValidate).not()) {
                isValid = false
                showError = false
            } else {
                isValid = IbanUtils.validateIban(ibanToValidate)
                showError = !isValid
            }
        }
        showError(showError)
        return isValid
    }

    private fun initInputTypeText() {
        inputType = if (validatorType == IbanType.AccountNumber) {
            NUMBER_INPUT_TYPE
        } else {
            TEXT_INPUT_TYPE
        }
    }

    private fun initValidatorType(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IbanEditText, 0, 0)
        val validatorIntType = typedArray.getInteger(
            R.styleable.IbanEditText_validator_type,
            -1
        )

        // A missing attribute yields -1, which falls back to All like any other unknown id.
        validatorType = when (validatorIntType) {
            IbanType.AccountNumber.id -> IbanType.AccountNumber
            IbanType.IbanNumber.id -> IbanType.IbanNumber
            else -> IbanType.All
        }

        typedArray.recycle()
    }

    private fun setListeners() {
        setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (hasFocus) {
                showError(false)
            }
            setHintByValidatorType()
            validate(
                text.toString(),
                skipIbanNumberValidationCheck = !hasFocus
            )
        }

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isValid = this@IbanEditText.validate(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // Cleared text resets the keyboard to the type's default and hides any error.
                if (s.isNullOrEmpty())  {
                    initInputTypeText()
                    showError(false)
                } else {
                    formatWithCareAfterTextChanged(s.toString().uppercase(Locale.ROOT))
                }
            }
        })
    }


    private fun showError(showError: Boolean) {
        if (showError) {
            error = context.getString(R.string.error_invalidIBAN)
            background.setColorFilter(
                ContextCompat.getColor(context, R.color.red),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            error = null
            background.clearColorFilter()
        }
    }

    private fun validate(text: String, skipIbanNumberValidationCheck: Boolean = false): Boolean {
        return when {
            // For All, letter-first text is checked as an IBAN, while digit-first text is accepted
            // as valid here.
            text.isEmpty() -> false
            validatorType == IbanType.IbanNumber -> handleIbanNumberValidation(
                text,
                skipIbanNumberValidationCheck
            )
            validatorType == IbanType.AccountNumber -> IbanUtils.validateAccountAsIban(text)
            text.first().isDigit().not() -> handleIbanNumberValidation(
                text,
                skipIbanNumberValidationCheck
            )
            else -> true
        }
    }

    fun addFilter() {
        filters = arrayOf(BankAccountFilter(validatorType))
    }

    /**
     * Prevents an unwanted recursion by checking whether the updated text differs from the current text.
     * Also switches between a text keyboard and a numeric one depending on the text.
     */
    fun formatWithCareAfterTextChanged(originalText: String) {
        val updatedText = when (validatorType) {
            IbanType.IbanNumber -> formatAccount(originalText)
            IbanType.AccountNumber -> formatAccountAsIban(originalText)
            else -> {
                format(originalText)
            }
        }

        // setText triggers the text watcher again; comparing first ends the loop once the text is
        // already formatted.
        if (updatedText != text.toString()) {
            setText(updatedText)
            // Keeps the cursor at the end after the rewrite.
            setSelection(updatedText.length)
        }

        val newInputType = when {
            validatorType == IbanType.AccountNumber -> NUMBER_INPUT_TYPE
            // For example, "PT50 0002..." keeps the numeric keyboard through the prefix list,
            // while "DE89..." gets the capitalised text keyboard.
            updatedText.isNotEmpty() && updatedText[0].isDigit() -> NUMBER_INPUT_TYPE
            listNumericIbanAllowed.any{ countryCode -> updatedText.startsWith(countryCode)
            } -> {
                NUMBER_INPUT_TYPE
            }
            else -> {
                TEXT_INPUT_TYPE
            }
        }
        if (newInputType != inputType) {
            inputType = newInputType
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The hint is reapplied on every measure, and takes effect only if the grandparent view is
        // a TextInputLayout.
        setHintByValidatorType()
    }

    fun setHintByValidatorType() {
        (parent.parent as? TextInputLayout)?.let { inputLayout ->
            inputLayout.hint = context.getString(validatorType.hintRes)
        }
    }

    companion object {
        private const val NUMBER_INPUT_TYPE = InputType.TYPE_CLASS_NUMBER
        private const val TEXT_INPUT_TYPE = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
}
