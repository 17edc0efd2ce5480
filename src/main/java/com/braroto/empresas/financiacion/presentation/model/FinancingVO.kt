package com.braroto.empresas.financiacion.presentation.model

/**
 * The five named balances may be null; infoBalanceLeft and infoBalanceRight must always be
 * given, each pairing a String with a BalanceVO (null when the type has none).
 */
data class FinancingVO(
    val apiId: String,
    val type: String,
    val number: String,
    val alias: String? = null,
    val mainBalance: BalanceVO? = null,
    val willingBalance: BalanceVO? = null,
    val availableBalance: BalanceVO? = null,
    val grantedBalance: BalanceVO? = null,
    val pendingBalance: BalanceVO? = null,
    val currency: String,
    val endorsedBefore: String? = null,
    val description: String,
    val dispositionsNumber: Int? = null,
    val nuc: Long,
    val order: Int,
    val availableOperations: List<String>,
    val transferDestination: String,
    val infoBalanceLeft:Pair<String,BalanceVO?>,
    val infoBalanceRight:Pair<String,BalanceVO?>
)
