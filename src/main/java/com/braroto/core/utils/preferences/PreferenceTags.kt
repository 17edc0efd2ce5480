/*
 * Holds the string keys that name stored preference entries; the stored key is each constant's
 * value, not its identifier.
 */
package com.braroto.core.utils.preferences

object PreferenceTags {
    const val SHARED = "SHARED"
    const val USER = "PREFERENCE_USER"
    const val PIN = "PIN"
    const val NACTIVA = "NACTIVA"
    const val NLICENCIA = "NLICENCIA"
    const val LAST_CAROUSEL_VERSION = "LAST_CARROUSEL_VERSION"
    const val PIN_LENGTH = "PIN_LENGTH"
    const val FINGERPRINT_LOGIN = "FINGERPRINT_LOGIN"
    const val SHOW_FINGERPRINT_DIALOG = "FINGERPRINT_DIALOG"
    /**
     * Has the same value as SHOW_FINGERPRINT_DIALOG, so both constants read and write one shared
     * entry.
     */
    const val FINGERPRINT_DIALOG = "FINGERPRINT_DIALOG"
    const val INSTALLATION_CAROUSEL_IS_VIEWED = "INSTALLATION_CAROUSEL_IS_VIEWED"
    const val PROVISION_COMPLETED = "PROVISION_COMPLETED"
    const val ONBOARDING_COMPLETED = "ONBOARDING_COMPLETED"
}
