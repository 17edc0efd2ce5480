/*
 * Holds mutable query parameters for listing operations; every field except signType has a
 * default, so callers must always supply a sign type.
 */
package com.braroto.abancasign.domain.model

data class SignBoxEnterpriseRequest(
    var clientContractId:String = "",
    var contractId: String = "",
    var paginationId: String? = null,
    var responseNumber: String? = null,
    var fromDate: String? = null,
    var untilDate: String? = null,
    var loadMorePage: Boolean = false,
    var signType: SignedOperationType
)
