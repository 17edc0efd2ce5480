/*
 * Step-two PIN recovery input; every field except provision is sent as a command parameter.
 */
package com.braroto.features.pinrecovery.models

data class PinRecoveryStep2Request(
        val provision: Boolean,
        val nactiva: String,
        val cardNumber: String,
        val cvv: String,
        val expiryDate: String,
        val secondFactor: String,
        val idSession: String,
)
