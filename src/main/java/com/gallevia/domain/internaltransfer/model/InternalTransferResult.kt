/*
 * Outcome of an executed internal transfer, with an optional SEPA reference.
 */
package com.gallevia.domain.internaltransfer.model

data class InternalTransferResult(
    var result: String,
    var sepaReference: String?
)
