/*
 * Carries the optional identifiers for requesting one operation's detail; only isHistoric must be
 * supplied.
 */
package com.braroto.abancasign.domain.model

data class OperationDetailRequest(
    var rnd: String? = null,
    var version: String? = null,
    var clientContractId: String? = null,
    var mailboxId: String? = null,
    var uriResource: String? = null,
    var isHistoric: Boolean
)
