/*
 * Read-only holder of a result string, allowed operations, two flags and a nullable Balance
 * amount.
 */
package com.gallevia.domain.transfer.model

import com.gallevia.domain.common.model.Balance

class CommissionEnterprise(
    val result: String,
    val availableOperations: List<String>,
    val instPayAvailable: Boolean,
    val hasCommission: Boolean,
    val commissionAmount: Balance?
)
