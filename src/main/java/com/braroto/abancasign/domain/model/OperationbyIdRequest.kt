/*
 * Requests one operation by id; callers must always supply the sign type.
 */
package com.braroto.abancasign.domain.model

data class OperationbyIdRequest(
    var id:String = "",
    var signType: SignedOperationType
)
