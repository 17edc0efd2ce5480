/*
 * Answers the permissions module's questions about notifications, fingerprint login, PIN and
 * onboarding. It uses NotificationManagerCompat, FingerprintUtils, the injected GlobalCache and
 * boolean flags kept in the injected PreferenceProvider. Two setters write the FINGERPRINT_DIALOG
 * flag, and shouldShowFingerprintDialog reads it with a default of true. The dialog is therefore
 * allowed until one of those setters stores false.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.braroto.core.application.GlobalCache
import com.braroto.core.utils.SessionUtil
import com.alnezo.provider.PermissionsProvider
import com.alnezo.utils.FingerprintUtils
import com.elroro.core.providers.PreferenceProvider
import com.google.firebase.iid.FirebaseInstanceId

class PermissionsProviderImpl(
    private val context: Context,
    private val preferences: PreferenceProvider,
    private val globalCache: GlobalCache
) : PermissionsProvider {

    override fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Uses the Firebase instance ID rather than DeviceUtils.deviceUUID, which LoginIntegratorImpl
     * returns.
     */
    override fun getDeviceUUID(): String =
        FirebaseInstanceId.getInstance().id

    /**
     * Reads the injected cache. LoginIntegratorImpl.savePin writes to GlobalCache.getInstance(),
     * so this returns that PIN only when the singleton is what was injected.
     */
    override fun getPin(): String? {
        return globalCache.pin
    }

    override fun getPinLength(): Int = SessionUtil.getPinLength()

    override fun isFingerprintAvailable(): Boolean {
        return FingerprintUtils.isDeviceConfiguredForFingerprint(context)
    }

    override fun isFingerprintConfigured(): Boolean {
        return FingerprintUtils.isDeviceReadyForFingerprintAuth(context)
    }

    override fun setFingerprintLogin(value: Boolean) {
        preferences.saveBoolean("FINGERPRINT_LOGIN", value)
    }

    override fun setShouldShowFingerprintDialog(value: Boolean) {
        preferences.saveBoolean("FINGERPRINT_DIALOG", value)
    }

    /**
     * Defaults to false, and only setOnboardingCompleted sets it true. Nothing in this class
     * resets it.
     */
    override fun isOnboardingCompleted(): Boolean {
        return preferences.getBoolean("ONBOARDING_COMPLETED", false)
    }

    override fun setOnboardingCompleted() {
        preferences.saveBoolean("ONBOARDING_COMPLETED", true)
    }

    override fun setDoNotShowFingerprintReinforcementAgain() {
        // Writes the same key as setShouldShowFingerprintDialog(false).
        preferences.saveBoolean("FINGERPRINT_DIALOG", false)
    }

    /**
     * The && chain short-circuits. On API 22, for example, the result is false without touching
     * FingerprintUtils or preferences. Otherwise the device must be configured for fingerprint and
     * the stored flag must be true (default true).
     */
    override fun shouldShowFingerprintDialog(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FingerprintUtils.isDeviceConfiguredForFingerprint(
            context
        ) && preferences.getBoolean("FINGERPRINT_DIALOG", true)
    }
}
