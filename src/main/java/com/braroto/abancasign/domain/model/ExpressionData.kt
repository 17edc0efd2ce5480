/*
 * Groups operation name and description with non-null lists of expression strings and signers.
 */
package com.braroto.abancasign.domain.model

data class ExpressionData(
    val operationName: String?,
    val description: String?,
    val expressionText: List<String>,
    val signerList: List<Signer>
)
