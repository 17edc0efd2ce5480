/*
 * Serializable request naming source and destination product ids, with the client contract id
 * defaulting to an empty string.
 */
package com.gallevia.domain.internaltransfer.model

import java.io.Serializable

data class InbankTransfersInitRequest(
    var clientContractId: String = "",
    var sourceProductId: String,
    var destinationProductId : String
): Serializable
