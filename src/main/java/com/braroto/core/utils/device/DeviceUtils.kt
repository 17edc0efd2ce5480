package com.braroto.core.utils.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.google.firebase.iid.FirebaseInstanceId

object DeviceUtils {

    val androidVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * Check if the version of the android device is >= 23 (Marshmallow).
     *
     * @return true if the version is >= 23, false otherwise.
     */
    fun hasMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Check if the user has fingerprints in the device.
     *
     * @param context App context.
     * @return True if the user can use the fingerprint, false otherwise.
     */
    fun isFingerprintCapable(context: Context): Boolean {
        // Below Android 10 this needs fingerprint hardware and enrolled fingerprints. From 10 on
        // it is true only when BiometricManager reports success, so any accepted biometric counts,
        // not just fingerprints.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val fingerprintManager = FingerprintManagerCompat.from(context)
            if (fingerprintManager.isHardwareDetected) {
                return fingerprintManager.hasEnrolledFingerprints()
            }
            false
        } else {
            val biometricManager = BiometricManager.from(context)
            if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                return true
            }
            false
        }
    }

    fun getConnectionType(context: Context): String {
        // Stays empty when the service is missing, there is no active network, or the transport is
        // neither Wi-Fi nor mobile.
        var result = ""
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm == null) return result
            cm.getNetworkCapabilities(cm.activeNetwork)?.apply {
                // Wi-Fi is tested before cellular, so a network with both transports reports WIFI.
                // Other transports give an empty string.
                result = when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetConf.WIFI
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetConf.MOBILE_NETWORK
                    else -> ""
                }

            }
        } else {
            if (cm == null) return result
            // Before Marshmallow activeNetwork is unavailable, so the legacy NetworkInfo type is
            // used.
            cm.activeNetworkInfo?.apply {
                result = when (type) {
                    ConnectivityManager.TYPE_WIFI -> NetConf.WIFI
                    ConnectivityManager.TYPE_MOBILE -> NetConf.MOBILE_NETWORK
                    else -> ""
                }

            }
        }
        return result
    }

    /**
     * @return the device manufacturer
     */
    val deviceManufacturer: String
        get() = Build.MANUFACTURER

    /**
     * @return the OS version, or an empty string if unknown
     */
    val deviceOSVersion: String
        get() {
            // This JVM property is separate from androidVersion.
            return System.getProperty("os.version") ?: ""
        }

    /**
     * @return the device model
     */
    val deviceModel: String
        get() {
            return Build.MODEL
        }

    /**
     * @return the device's UUID
     */
    val deviceUUID: String
        get() {
            return FirebaseInstanceId.getInstance().id
        }

    /**
     * @return the device's brand name
     */
    val deviceBrand: String
        get() = Build.BRAND

}
