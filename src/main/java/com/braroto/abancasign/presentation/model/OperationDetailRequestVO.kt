/*
 * Identifies an operation detail to request; isHistoric alone lacks a default.
 */
package com.braroto.abancasign.presentation.model

data class OperationDetailRequestVO(
    var uniqueId: String? = null,
    var mailboxId: String? = null,
    var uriResource: String? = null,
    var operationName: String? = null,
    var isHistoric: Boolean
)
