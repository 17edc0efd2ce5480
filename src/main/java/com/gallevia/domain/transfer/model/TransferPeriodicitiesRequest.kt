/*
 * A plain class rather than a data class, so instances compare by identity. Every property is var,
 * and only contractId has a default.
 */
package com.gallevia.domain.transfer.model

class TransferPeriodicitiesRequest(
    var contractId: String = "",
    var sourceProductId: String,
    var destinationIban: String,
    var destinationBicSwift: String?,
    var currencyCode: String
)
