/*
 * Groups a signature's title, subtitle, expression type and signer list.
 */
package com.braroto.abancasign.presentation.model

data class SignVO(
    val tittle: String?,
    val subtitle: String?,
    val typeExpression: String?,
    val listSigners: List<SignerVO>?

)
