/*
 * Mutable, serializable state for a periodic sending: the offered periodicities, the chosen one,
 * the amount, a currency code, and start and end dates with their formatted text.
 */
package com.gallevia.presentation.common.model

import java.io.Serializable

/**
 * startDate takes the current epoch milliseconds when the object is built, while endDate stays
 * null until it is set.
 */
data class PeriodicSendingVO(
    var periodicities: List<PeriodicityVO> = listOf(),
    var periodicitySelected: PeriodicityVO? = null,
    var sendAmount: Long? = null,
    var hostCoin: String? = null,
    var startDate: Long = System.currentTimeMillis(),
    var endDate: Long? = null,
    var formatedStartDate: String? = null,
    var formatedEndDate: String? = null,
    var urlConditions: String? = null
) : Serializable
