/*
 * A signer's name and signing date, both kept as nullable strings with no parsing here.
 */
package com.braroto.abancasign.domain.model

data class Signer(
    val nameSurname: String?,
    val date: String?
)
