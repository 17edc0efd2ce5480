/*
 * Holds one page of operations and its pagination id; either may be null.
 */
package com.braroto.abancasign.domain.model

data class OperationWrapper(
    var paginationId: String?,
    var operationList: List<Operation>?
)
