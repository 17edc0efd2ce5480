/*
 * Preference keys. ProvisionSMSHelpViewModel reads USER to get the card number it sends.
 */
package com.braroto.provision.utils

object PreferenceTags {
    const val USER = "PREFERENCE_USER"
    const val SHARED = "SHARED"
    const val NEW_SHARED = "NEW_SHARED"
    const val PIN_LENGTH = "PIN_LENGTH"
}
