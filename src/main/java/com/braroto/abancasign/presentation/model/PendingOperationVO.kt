/*
 * Holds one pending operation's display data as an immutable value extending BaseOperationVO, so
 * equality, hashing and copy() compare every field.
 */
package com.braroto.abancasign.presentation.model

import com.braroto.abancasign.domain.model.SignedOperationType

/**
 * contractId and contractType default to null, so callers may omit them; the button flags are
 * Booleans here, while OperationVO stores its button visibilities as Ints.
 */
data class PendingOperationVO(
    val id: String?,
    val creationDate: String?,
    val titleOperation: String?,
    val amountCents: Long?,
    val importCurrency: String?,
    val uniqueId: String?,
    val mailBoxId: String?,
    val uriResource: String?,
    val type: String?,
    val contractId: String?=null,
    val contractType: String?=null,
    val showSignButton: Boolean,
    val showCancelButton: Boolean,
    val signedByMe: Boolean,
    val signedOperationType: SignedOperationType,
    val isHistoric: Boolean
): BaseOperationVO()
