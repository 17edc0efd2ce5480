/*
 * Serializable holder for PIN validation errors whose nullable flags read as true only when
 * explicitly true, so null counts as false.
 */
package com.braroto.login.presentation.model

import java.io.Serializable

data class ValidationPinErrorResponse(
    val userCredentialsInvalid: Boolean? = false,
    val invalidPinLength: String? = null,
    val userCredentialsInvalidShowHelp: Boolean? = false
) : Serializable {

    fun isUserCredentialsInvalid() = userCredentialsInvalid == true
    fun isUserCredentialsInvalidShowHelp() = userCredentialsInvalidShowHelp == true
}
