/*
 * Describes one card as an immutable value made of identifiers, expiry date, several Balance
 * amounts, limits, type, state and flags for activation and switching on. Only alias, creditLimit,
 * situation and beneficiaryCards are nullable, and each defaults to null, so callers can leave
 * them out.
 */
package com.braroto.empresas.cards.domain.model

class Card(
    val apiId: String,
    val pan: String,
    val alias: String? = null,
    val expiryDate: String,
    val creditLimit: Balance? = null,
    val drawnBalance: Balance,
    val availableBalance: Balance,
    val dueBalance: Balance,
    val operationsLimit: OperationsLimit,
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
    val order: Int,
    val transferDestinationIndicator: String,
    val availableOperations: List<String>,
    val beneficiaryCards: List<CardBeneficiary>? = null
) {

    /**
     * Compile-time string codes for card operations, shared by every Card instance.
     */
    companion object {
        const val CARD_OPT_MOVEMENTS = "CONSULTA_MOVIMIENTOS"
        const val CARD_OPT_TRANSFERS = "TRANSFERENCIAS"
        const val CARD_OPT_IN_BANK_TRANSFERS = "TRASPASOS"
    }

}
