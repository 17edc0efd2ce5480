package com.braroto.provision.models

/**
 * All three values may be null; nothing here validates them.
 */
class ProvisionCheckRequest(user: String?,
                                   pin: String?,
                                   smsotp: String?) {
    /** El número de tarjeta */
    val user = user
    /** El pin de la tarjeta */
    val pin = pin
    /** El código SMS recibido */
    val smsotp = smsotp
}
