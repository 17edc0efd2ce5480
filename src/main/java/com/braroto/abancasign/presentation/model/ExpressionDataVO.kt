/*
 * Expression text with its signers, plus optional operation name and description.
 */
package com.braroto.abancasign.presentation.model

data class ExpressionDataVO(
    val operationName: String?,
    val description: String?,
    val expressionText: String,
    val signers: List<SignerVO>
)
