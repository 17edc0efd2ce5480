/*
 * Step-one PIN recovery input; numPhone is used only when provision is false.
 */
package com.braroto.features.pinrecovery.models

data class PinRecoveryStep1Request(
        val provision: Boolean,
        val nactiva: String,
        val numPhone: String,
)
