/*
 * Describes one account for the presentation layer; its type field holds a string resource id, and
 * typeFromString compares it with R.string.ahorro_type and R.string.credito_type to produce an
 * AccountType each time it is read.
 */
package com.braroto.empresascuentas.presentation.model

import com.braroto.empresascuentas.R
import com.braroto.empresascuentas.domain.model.AccountType
import java.io.Serializable

/**
 * Serializing an account also writes its BalanceVO fields, which works because BalanceVO is
 * Serializable as well.
 */
class AccountVO(
    val apiId: String,
    val iban: String,
    val alias: String? = null,
    val type: Int,
    val totalBalance: BalanceVO,
    val availableBalance: BalanceVO,
    val blockedBalance: BalanceVO,
    val limitedBalance: BalanceVO? = null,
    val currency: String,
    val description: String,
    val nuc: Long,
    val order: Int,
    val transferDestinationIndicator: String,
    val availableOperations: List<String>
) : Serializable {
    // Maps the type string resource to its account type, defaulting to savings
    val typeFromString: AccountType
        get() = when (type) {
            R.string.ahorro_type -> AccountType.AHORRO
            R.string.credito_type -> AccountType.CREDITO
            else -> AccountType.AHORRO
        }
}
