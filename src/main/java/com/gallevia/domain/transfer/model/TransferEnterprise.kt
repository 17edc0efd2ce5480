/*
 * Data class of three nullable fields with no defaults, so each must be passed.
 */
package com.gallevia.domain.transfer.model

import com.gallevia.domain.common.model.Balance

data class TransferEnterprise(
    val result: String?,
    val referenceSEPA: String?,
    val commissionAmount: Balance?
)
