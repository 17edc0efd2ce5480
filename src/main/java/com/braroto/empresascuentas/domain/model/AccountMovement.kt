/*
 * Holds one account movement as an immutable value: four amounts are Balance objects and every
 * other field is a String. Being Serializable, an instance can be serialized only if Balance is
 * serializable too.
 */
package com.braroto.empresascuentas.domain.model

import java.io.Serializable

/**
 * Equality and copy cover all 22 constructor fields, and no field is parsed or validated,
 * including dates and hasPDF.
 */
data class AccountMovement (
    val apiId: String,
    val previousBalanceList: Balance,
    val dateMovement: String,
    val valueDate: String,
    val description: String,
    val amountMovement: Balance,
    val coin: String,
    val posteriorBalanceList: Balance,
    val outstandingBalanceList: Balance,
    val lastMovement: String,
    val codeTypeMovement: String,
    val descriptionTypeMovement: String,
    val accountingDate: String,
    val uniqueNumberMovement: String,
    val clientId: String,
    val originCoin: String,
    val hasPDF: String,
    val extendedConcept: String,
    val extendedConceptTagOne: String,
    val extendedConceptOne: String,
    val extendedConceptTagTwo: String,
    val extendedConceptTwo: String
): Serializable
