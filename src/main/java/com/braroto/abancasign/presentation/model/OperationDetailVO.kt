/*
 * Holds the presentation-layer data for one operation's detail in a single value object. Account,
 * balance, transfer and date fields are nullable, while the expression data and signer lists are
 * required. Several properties are var, so callers can set the title, type, aliases, remaining
 * days and visibility Ints after construction.
 */
package com.braroto.abancasign.presentation.model

import android.view.View

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * ones. Changing a var after the object is put in a hash-based collection therefore changes its
 * hash. The six visibility Ints have no default and must always be passed. When omitted, totalDays
 * and progressPercentage fall back to -1, the aliases to empty strings, both show flags to
 * View.GONE, and the other optional vars to null.
 */
data class OperationDetailVO(val result: String?,
                             val sourceAccount: String?,
                             val formatSourceAccount: String?,
                             val balance: BalanceVO?,
                             val fileType: String?,
                             val destinationAccount: String?,
                             val formatDestinationAccount: String?,
                             val operationConcept: String?,
                             val beneficiaryName: String?,
                             val payerName: String?,
                             val transferType: String?,
                             val regularityType: String?,
                             val transferDescriptionType: String?,
                             val transferPeriodicityType: String?,
                             val startDate: String?,
                             val endDate: String?,
                             val expressionData: List<ExpressionDataVO>,
                             val signers: List<SignerVO>,
                             var showActionsButtons: Int? = View.GONE,
                             var showDateComponentsView: Int? = View.GONE,
                             var operationDetailTitle: String? = null,
                             var operationType: String? = null,
                             var sourceAlias: String = "",
                             var destinationAlias: String = "",
                             val totalDays: Long = -1,
                             var remainingDays: Long? = null,
                             var remainingDaysMessage: String? = null,
                             val progressPercentage: Int = -1,
                             var beneficiaryVisibility: Int,
                             var payerVisibility: Int,
                             var operationConceptVisibility: Int,
                             var destinationAccountVisibility: Int,
                             var sourceAccountVisibility: Int,
                             var periodicityVisibility: Int) {}
