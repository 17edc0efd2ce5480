/*
 * Holds the fields of an enterprise transfer order as a data class; clientContractId is the only
 * var, so it can be reassigned after construction.
 */
package com.gallevia.domain.transfer.model

import com.gallevia.domain.common.model.PeriodicSending

/**
 * instantTransaction and transferExpenses default to "S". The other optional fields default to
 * null, and amount is held as a string.
 */
data class TransferEnterpriseRequest(
    var clientContractId: String,
    val productId: String,
    val orderId: String,
    val onlineUserId: String? = null,
    val accountTo: String,
    val swiftCode: String? = null,
    val originSender: String,
    val otherSender: String? = null,
    val receiver: Receiver,
    val notices: Notices? = null,
    val concept: String? = null,
    val amount: String? = null,
    val currency: String? = null,
    val periodicTransaction: PeriodicSending? = null,
    val instantTransaction: String? = "S",
    val selectedOperation: String,
    val transferExpenses: String? = "S"
)
