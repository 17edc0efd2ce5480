/*
 * Request data for signing an operation; every nullable field starts as an empty string and can be
 * reassigned.
 */
package com.braroto.abancasign.domain.model

data class SignOperationRequest(
    var cgid: String? = "",
    var contractId: String? = "",
    var clientContractId: String? = "",
    var id: String? = "",
    var mailBoxId: String? = "",
    var manufacturerDeviceId: String? = "",
    var platform: String? = "",
    var resourceUri: String? = ""
)
