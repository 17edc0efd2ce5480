/*
 * Wraps a non-null, read-only list of operations that carries no pagination id.
 */
package com.braroto.abancasign.domain.model

data class SignBoxEnterpriseList(
    val operationList: List<Operation>
)
