/*
 * Models a bank account with its balances, currency and permitted operations, and turns its type
 * into a string resource id for display.
 */
package com.braroto.empresascuentas.domain.model

import com.braroto.empresascuentas.R

data class Account(
        val apiId: String,
        val iban: String,
        val alias: String? = null,
        val type: AccountType,
        val totalBalance: Balance,
        val availableBalance: Balance,
        val blockedBalance: Balance,
        val limitedBalance: Balance? = null,
        val currency: String,
        val description: String,
        val nuc: Long,
        val order: Int,
        val transferDestinationIndicator: String, // "S" can transfer to account
        val availableOperations: List<String>
) {

    /**
     * Returns a resource id, not text; the when is exhaustive, so adding an AccountType case means
     * mapping it here.
     */
    val typeText: Int
        get() = when (type) {
            AccountType.AHORRO -> R.string.ahorro_type
            AccountType.CREDITO -> R.string.credito_type
        }

    /**
     * Operation names that may appear in availableOperations.
     */
    companion object {
        const val ACC_OPT_IN_BANK_TRANSFERS = "TRASPASOS"
        const val ACC_OPT_TRANSFERS = "TRANSFERENCIAS"
        const val ACC_OPT_MOVEMENTS = "CONSULTA_MOVIMIENTOS"
    }

}
