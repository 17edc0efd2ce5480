/*
 * Reads up to three optional PIN validation fields from a hashtable of server values into a
 * ValidationPinErrorResponse; any absent key becomes null.
 */
package com.braroto.login.presentation.model

import java.util.Hashtable

object ValidationPin {

    private const val INVALID_PIN_LENGTH = "INVALID_PIN_LENGTH"
    private const val USER_CREDENTIALS_INVALID = "USER_CREDENTIALS_INVALID"
    private const val USER_CREDENTIALS_INVALID_SHOW_HELP = "USER_CREDENTIALS_INVALID_SHOW_HELP"

    fun extractError(ht: Hashtable<String, *>): ValidationPinErrorResponse {
        // Each value is cast to its expected type, so a key present with a value of another type
        // throws ClassCastException instead of yielding null.
        val userCredentialsInvalid =
            if (ht.containsKey(USER_CREDENTIALS_INVALID)) ht[USER_CREDENTIALS_INVALID] as Boolean? else null
        val invalidLength =
            if (ht.containsKey(INVALID_PIN_LENGTH)) ht[INVALID_PIN_LENGTH] as String? else null
        val userCredentialsInvalidShowHelp =
            if (ht.containsKey(USER_CREDENTIALS_INVALID_SHOW_HELP)) ht[USER_CREDENTIALS_INVALID_SHOW_HELP] as Boolean? else null
        return ValidationPinErrorResponse(
            userCredentialsInvalid,
            invalidLength,
            userCredentialsInvalidShowHelp
        )
    }
}
