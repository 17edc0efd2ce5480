/*
 * Immutable payer entry for the UI, built from a domain Payer.
 */
package com.gallevia.presentation.transfer.model

data class PayerVO(
    val apiId: String,
    val name: String,
    val relation: String
)
