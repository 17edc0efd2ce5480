/*
 * Wraps a list of Payer values in a data class.
 */
package com.gallevia.domain.transfer.model

data class TransferPayerEnterprise(
    val payerList: List<Payer>
)
