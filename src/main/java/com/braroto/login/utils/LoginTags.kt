/*
 * Groups string keys as compile-time constants: network parameter names, preference keys and one
 * more key for a PIN length.
 */
package com.braroto.login.utils

object LoginTags {
    //NETWORK
    const val NETWORK_NLICENCIA = "NLICENCIA"
    const val NETWORK_NACTIVA = "NACTIVA"
    const val NETWORK_SHARED = "SHARED"
    const val NETWORK_PARAM_WARNING = "AVISO"

    //PREFERENCES
    const val PREFERENCES_PIN = "PIN"
    const val PREFERENCES_FINGERPRINT_LOGIN = "FINGERPRINT_LOGIN"
    const val SHOW_FINGERPRINT_DIALOG = "FINGERPRINT_DIALOG"

    const val PIN_LENGTH = "PIN_LENGTH"
}
