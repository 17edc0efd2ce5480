/*
 * Mutable description of one transfer between two transferable accounts, carrying amount, concept,
 * optional periodic schedule and favourite; the use cases below overwrite clientContractId before
 * handing it to the repository.
 */
package com.gallevia.domain.internaltransfer.model

import com.gallevia.domain.common.model.Balance
import com.gallevia.domain.common.model.PeriodicSending
import com.gallevia.domain.common.model.Transferable

data class InternalTransfer(
    var clientContractId: String?,
    var sourceAccount: Transferable?,
    var destinationAccount: Transferable?,
    var concept: String?,
    var amount: Balance,
    var periodicSending: PeriodicSending?,
    var hasJustify: Boolean = false,
    var favorite: Favorite? = null,
    var selectedOperation: String = ""
)
