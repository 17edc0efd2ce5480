/*
 * Data class of three required strings; equality compares all three.
 */
package com.gallevia.domain.transfer.model

data class Payer(
    val apiId: String,
    val name: String,
    val relation: String
)
