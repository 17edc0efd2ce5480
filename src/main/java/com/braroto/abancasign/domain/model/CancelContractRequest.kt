/*
 * Mutable request data where every field is a nullable String defaulting to empty, so any argument
 * left out holds an empty string, not null.
 */
package com.braroto.abancasign.domain.model

data class CancelContractRequest(
        var cgid: String? = "",
        var contractId: String? = "",
        var clientContractId: String? = "",
        var id: String? = "",
        var mailBoxId: String? = "",
        var manufacturerDeviceId: String? = "",
        var platform: String? = "",
        var resourceUri: String? =""
)
