/*
 * Holds one detail row: an optional icon, a header, a value and a separator flag.
 */
package com.elroro.coreui.widgets.operationsuccess

data class OperationDetailModel(
    val icon: Int? = null,
    val header: String,
    val value: String,
    val line: Boolean? = false
)
