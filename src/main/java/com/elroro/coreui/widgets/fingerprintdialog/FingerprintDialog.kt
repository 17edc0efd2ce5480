/*
 * Wraps androidx.biometric's BiometricPrompt behind a fluent Builder. Callers set the activity,
 * the texts, an optional CryptoObject and a listener, and Builder.show() creates the dialog and
 * starts authentication at once. The prompt callback turns success into authenticated. It maps
 * error codes to lockout, permanent lockout, PIN entry or cancel.
 */
package com.elroro.coreui.widgets.fingerprintdialog

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Fingerprint prompt over androidx.biometric, built with [Builder] and reporting to a
 * [FingerprintAuthListener].
 */
class FingerprintDialog private constructor(private val builder: Builder) {

    interface FingerprintAuthListener {
        fun onCancel()
        fun onLockout()
        fun onPermanentLockout()
        fun authenticated(result: BiometricPrompt.AuthenticationResult)
        fun showPin()
    }

    private fun show() {
        // Without an activity nothing is shown and no listener method is called.
        val activity = builder.activity ?: return
        // onAuthenticationFailed isn't overridden, so a rejected read reaches no listener method;
        // each callback reads builder.callback when it fires, and a null listener drops the
        // result.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                builder.callback?.authenticated(result)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                builder.callback?.run {
                    when (errorCode) {
                        BiometricPrompt.ERROR_LOCKOUT -> onLockout()
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> onPermanentLockout()
                        // The negative button arrives as an error; showPinOnNegative decides
                        // whether it means PIN entry or cancel.
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> if (builder.showPinOnNegative) showPin() else onCancel()
                        else -> onCancel()
                    }
                }
            }
        }
        // build() rejects an empty title or negative button text with IllegalArgumentException, so
        // withTitle and withNegativeButton need non-empty text before show().
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(builder.title ?: "")
            .setDescription(builder.description)
            .setNegativeButtonText(builder.negativeButton ?: "")
            .build()
        // The main executor delivers every callback on the main thread, so listeners may touch
        // views.
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
        // With a CryptoObject the prompt authenticates that object, which comes back in the
        // result; without one it authenticates the user alone.
        builder.cryptoObject?.let { prompt.authenticate(promptInfo, it) } ?: prompt.authenticate(promptInfo)
    }

    /**
     * Each with* call returns this Builder for chaining; as the dialog's constructor is private,
     * show() here is the only way to create and display one.
     */
    class Builder {
        internal var activity: FragmentActivity? = null
        internal var title: String? = null
        internal var description: String? = null
        internal var negativeButton: String? = null
        internal var showPinOnNegative = false
        internal var cryptoObject: BiometricPrompt.CryptoObject? = null
        internal var callback: FingerprintAuthListener? = null

        fun withActivity(activity: FragmentActivity) = apply { this.activity = activity }
        fun withTitle(title: String) = apply { this.title = title }
        fun withDescription(description: String) = apply { this.description = description }
        fun withNegativeButton(text: String) = apply { negativeButton = text }
        fun withShowPinOnNegative(show: Boolean) = apply { showPinOnNegative = show }
        fun withCryptoObject(cryptoObject: BiometricPrompt.CryptoObject?) = apply { this.cryptoObject = cryptoObject }
        fun withCallback(callback: FingerprintAuthListener) = apply { this.callback = callback }
        fun show() = FingerprintDialog(this).show()
    }
}
