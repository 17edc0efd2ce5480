/*
 * Wraps a read-only list of payers in a data class.
 */
package com.gallevia.presentation.transfer.model

data class TransferPayerEnterpriseVO(
        val payerList: List<PayerVO>
)
