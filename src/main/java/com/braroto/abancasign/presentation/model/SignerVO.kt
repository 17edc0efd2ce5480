/*
 * Holds a signer's display data; initials default to those of nameSurname, or an empty string when
 * it is null or empty.
 */
package com.braroto.abancasign.presentation.model

import com.elroro.coreutils.extensions.obtainInitials

data class SignerVO(
    val nameSurname: String?,
    val date: String?,
    val isSigned: Boolean,
    val nameInitials: String = if (!nameSurname.isNullOrEmpty()) nameSurname.obtainInitials() else ""
)
