/*
 * Mutable, serializable amount held both as a Double and as Long cents; nothing keeps them
 * consistent.
 */
package com.gallevia.domain.common.model

import java.io.Serializable

data class Balance(
        var amount: Double?,
        var centsAmount: Long?,
        var currency: String?,
        var currencyCode: String?
) : Serializable
