/*
 * Mutable fields for a broker URL lookup, with empty or null defaults; the repository's
 * fillBrokerUrlRequest takes and returns this type.
 */
package com.braroto.inversiones.domain.model

data class BrokerUrlRequest (
    var cgid: String = "",
    var clientId: String? = null,
    var contractId: String = "",
    var clientContractId: String = "",
    var clientNumber: String? = null,
    var action: String? = null
) {
    companion object {
        const val OPERAR_FONDOS: String = "OPERAR_FONDOS"
        const val OPERAR_VALORES: String = "OPERAR_VALORES"
    }
}
