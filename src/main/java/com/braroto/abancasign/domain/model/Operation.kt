/*
 * Read-only operation record extending BaseOperation; every field is nullable except isHistoric,
 * which callers must always supply.
 */
package com.braroto.abancasign.domain.model

data class Operation(
    val apiId: String?,
    val type: String?,
    val description: String?,
    val creationDate: String?,
    val balance: Balance?,
    val pendingSignNumber: String?,
    val uriResource: String?,
    val isHistoric: Boolean
): BaseOperation()
