package com.braroto.provision.models

/**
 * pin defaults to null, so a request built from the user alone carries no PIN.
 */
class ProvisionRequest(user: String?, pin: String? = null) {
    /** El número de tarjeta */
    val user = user
    /** El pin de la tarjeta */
    val pin = pin
}
