/*
 * Mutable request whose fields all default to null, with Serializable allowing instances to go
 * through Java serialization.
 */
package com.braroto.empresas.cards.domain.model

import java.io.Serializable

data class CardRequest(
        var clientContractId: String? = null,
        var paginationId: String? = null,
        var numberResponse: String? = null
) : Serializable
