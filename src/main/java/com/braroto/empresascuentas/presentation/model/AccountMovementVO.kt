/*
 * Holds one account movement for the presentation layer as read-only properties: the previous,
 * posterior and outstanding balances and the amount are BalanceVO values, while the movement,
 * value and accounting dates are Long values.
 */
package com.braroto.empresascuentas.presentation.model

/**
 * Not a data class, so two instances are equal only when they are the same object;
 * codeTypeMovement is the only parameter with a default, "0".
 */
class AccountMovementVO(
    val IBANNumber: String,
    val previousBalanceList: BalanceVO,
    val dateMovement: Long,
    val valueDate: Long,
    val description: String,
    val amountMovement: BalanceVO,
    val coin: String,
    val posteriorBalance: BalanceVO,
    val outstandingBalance: BalanceVO,
    val lastMovement: String,
    val codeTypeMovement: String = "0",
    val descriptionTypeMovement: String,
    val accountingDate: Long,
    val uniqueNumberMovement: String,
    val clientId: String,
    val originCoin: String,
    val hasPDF: String,
    val extendedConcept: String,
    val extendedConceptTagOne: String,
    val extendedConceptOne: String,
    val extendedConceptTagTwo: String,
    val extendedConceptTwo: String
)
