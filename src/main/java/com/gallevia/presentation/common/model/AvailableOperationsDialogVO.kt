/*
 * Immutable holder that groups a list of operation strings, two integer values and an already
 * formatted amount string.
 */
package com.gallevia.presentation.common.model

class AvailableOperationsDialogVO(
    val operationsVo: List<String>,
    val titleVo: Int,
    val message: Int,
    val formatedAmount: String
)
