package com.alnezo.provider

interface PermissionsProvider {

    /**
     * Asserts if user has completed onboarding.
     *
     * @return True if onboarding was completed or false otherwise.
     */
    fun isOnboardingCompleted(): Boolean

    /**
     * Sets that user has completed onboarding.
     */
    fun setOnboardingCompleted()


    /**
     * Asserts if device is compatible with fingerprint authentication, but not if it's configured.
     *
     * @return True if device is compatible with fingerprint authentication or false otherwise.
     */
    fun isFingerprintAvailable(): Boolean

    /**
     * Asserts if user has already configured fingerprint for login.
     *
     * @return True if user has configured fingerprint for login or false otherwise.
     */
    fun isFingerprintConfigured(): Boolean

    /**
     * Sets that fingerprint authentication processes have been completed.
     */
    fun setFingerprintCompleted() {
        // The default only clears the login dialog flag; overrides should keep that behaviour.
        setShouldShowFingerprintDialog(false)
    }

    /**
     * The default does nothing, so implementations that need to remember a postponed fingerprint
     * reinforcement must override it.
     */
    fun setFingerprintReinforcementLater() { }

    /**
     * No default here, unlike the "later" variant; every implementation must persist this choice.
     */
    fun setDoNotShowFingerprintReinforcementAgain()


    /**
     * Asserts if user wants to show fingerprint dialog.
     *
     * @return True if user wants to show fingerprint dialog or false otherwise.
     */
    fun shouldShowFingerprintDialog(): Boolean

    /**
     * Set if user wants to show fingerprint dialog
     *
     * @param shouldShow True in order to show fingerprint dialog during login.
     */
    fun setShouldShowFingerprintDialog(shouldShow: Boolean)
    /**
     * Sets that user wants to enable/disable fingerprint authentication
     *
     * @param value true if enabled or false otherwise.
     */
    fun setFingerprintLogin(value: Boolean)

    /**
     * Gets the PIN to be used in the fingerprint authentication. Ensure that fingerprint is active
     * before accessing the PIN to avoid null exceptions.
     *
     * @return The PIN we want to set but null if the provider couldn't access the stored PIN.
     */
    fun getPin(): String?

    /**
     * Gets the PIN length to show it in fingerprint authentication.
     *
     * @return Length of the PIN to be used in the fingerprint authentication or 0 if PIN is not
     * set.
     */
    fun getPinLength(): Int

    /**
     * Gets the Android id (device unique identifier) of the user device.
     *
     * @return A string with the device unique identifier.
     */
    fun getDeviceUUID(): String

    /**
     * Asserts if user has enabled notifications for this app.
     *
     * @return True if user has enabled notifications for this app or false otherwise.
     */
    fun areNotificationsEnabled(): Boolean

}
