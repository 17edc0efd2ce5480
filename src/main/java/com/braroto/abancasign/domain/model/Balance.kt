/*
 * Read-only balance holder; every field is nullable and has no default.
 */
package com.braroto.abancasign.domain.model

class Balance(
    val amount: String?,
    val centsAmount: Long?,
    val currency: String?,
    val currencyCode: String?
)
