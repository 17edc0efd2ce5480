/*
 * Describes one financing product with its identifiers, several optional balances and the
 * operations it allows.
 */
package com.braroto.empresas.financiacion.domain.model

/**
 * Only alias, the balances, endorsedBefore and dispositionsNumber can be null; every other field
 * must be supplied.
 */
data class Financing(
    val apiId: String,
    val type: String,
    val number: String,
    val alias: String? = null,
    val mainBalance: Balance? = null,
    val willingBalance: Balance? = null,
    val availableBalance: Balance? = null,
    val grantedBalance: Balance? = null,
    val pendingBalance: Balance? = null,
    val currency: String,
    val endorsedBefore: String? = null,
    val description: String,
    val dispositionsNumber: Int? = null,
    val nuc: Long,
    val order: Int,
    val availableOperations: List<String>,
    val transferDestination: String
)
