/*
 * Serializable holder of a commission quote result, with only commissionAmount mutable and
 * nullable.
 */
package com.gallevia.presentation.transfer.model

import com.gallevia.domain.common.model.Balance

import java.io.Serializable

data class CommissionVO(
    val result: String,
    val operationsVo: List<String>,
    val instPayAvailable: Boolean,
    val hasCommission: Boolean,
    var commissionAmount: Balance?
) : Serializable
