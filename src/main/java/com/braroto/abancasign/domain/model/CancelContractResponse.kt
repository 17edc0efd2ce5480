/*
 * Wraps one mutable, nullable result string; it has no defaults.
 */
package com.braroto.abancasign.domain.model

data class CancelContractResponse(
        var result: String?
)
