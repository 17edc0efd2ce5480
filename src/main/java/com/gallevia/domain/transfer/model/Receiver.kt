/*
 * Data class where only name is required; every other field defaults to null.
 */
package com.gallevia.domain.transfer.model

data class Receiver(
    val name: String,
    val document: String? = null,
    val address: String? = null,
    val location: String? = null,
    val postalCode: String? = null,
    val extra: String? = null
)
