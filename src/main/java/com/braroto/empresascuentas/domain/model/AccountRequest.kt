/*
 * Serializable, mutable request whose contract, pagination and response count are optional and
 * start as null.
 */
package com.braroto.empresascuentas.domain.model

import java.io.Serializable

data class AccountRequest(

    var clientContractId: String? = null,
    var paginationId: String? = null,
    var numberResponse: String? = null
) : Serializable
