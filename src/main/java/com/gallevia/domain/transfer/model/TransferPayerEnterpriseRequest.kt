/*
 * Groups a product, destination account, optional swift code and currency; clientContractId
 * defaults to null and can be reassigned.
 */
package com.gallevia.domain.transfer.model

data class TransferPayerEnterpriseRequest(
    var clientContractId: String? = null,
    val productId: String,
    val accountTo: String,
    val swift: String? = null,
    val currency: String
)
