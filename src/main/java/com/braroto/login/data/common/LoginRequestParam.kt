/*
 * Holds internal constant values for the login module, such as auth modes, accessibility modes,
 * platform names and status words.
 */
package com.braroto.login.data.common

internal class LoginRequestParam {

    companion object {

        const val AUTH_MODE_BIOMETRIC_ACCESS = "BIOMETRIC_ACCESS"
        const val AUTH_MODE_PIN_ACCESS = "PIN_ACCESS"
        const val ACCSS_MODE_TALKBACK = "VOICEOVER"
        const val ACCSS_MODE_CONTRAST = "HIGH_CONTRAST"
        /**
         * PLATFORM and VARIANT hold the same text, "ANDROID".
         */
        const val PLATFORM = "ANDROID"
        const val VARIANT = "ANDROID"
        /**
         * GRANTED, DENIED and UNKNOWN form a three-value status set.
         */
        const val GRANTED = "PERMITIDO"
        const val DENIED = "DENEGADO"
        const val UNKNOWN = "DESCONOCIDO"
        const val NOTIFICATION_AVAILABLE = "S"
        const val NET_CONFIGURATION = "MOBILE_NETWORK"
        const val FAVORITES_VERSION = "2"

    }
}
