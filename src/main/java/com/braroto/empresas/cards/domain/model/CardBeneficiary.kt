/*
 * Holds one card's identifiers, balances, status flags and allowed operations as an immutable
 * value; Kotlin generates equality, hashing, copy and toString from every constructor property.
 */
package com.braroto.empresas.cards.domain.model

/**
 * Alias, credit limit, situation and available operations default to null, so callers may omit
 * them; all other fields are required.
 */
data class CardBeneficiary(
    val apiId: String,
    val pan: String,
    val alias: String? = null,
    val expiryDate: String,
    val creditLimit: Balance? = null,
    val drawnBalance: Balance,
    val availableBalance: Balance,
    val dueBalance: Balance,
    val currency: String,
    val type: CardType,
    val state: CardState,
    val situation: CardSituation? = null,
    val description: String,
    val descriptionType: String,
    val descriptionState: String,
    val canBeActivated: Boolean,
    val canBeSwitchedOn: Boolean,
    val nuc: Long,
    val availableOperations: List<String>? = null
)
