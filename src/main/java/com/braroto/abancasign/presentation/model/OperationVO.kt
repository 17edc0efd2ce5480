/*
 * Holds one operation's display data as an immutable value that extends BaseOperationVO, with
 * structural equality and copy() from being a data class.
 */
package com.braroto.abancasign.presentation.model

import com.braroto.abancasign.domain.model.SignedOperationType

/**
 * Only signedOperationType is non-null among the references; the three button visibilities are
 * stored as Int values, not Booleans.
 */
data class OperationVO(
    val apiId: String?,
    val type: String?,
    val description: String?,
    val creationDate: String?,
    val balance: BalanceVO?,
    val pendingSignNumber: String?,
    val signedOperationType: SignedOperationType,
    val uriResource: String?,
    val cancelButtonVisibility:Int,
    val signButtonVisibility:Int,
    val signedButtonVisibility:Int,
    val  isHistoric: Boolean
): BaseOperationVO()
