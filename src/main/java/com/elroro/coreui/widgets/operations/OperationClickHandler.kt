/*
 * Callback taking the tapped OperationModel; OperationsAdapter binds one into each row.
 */
package com.elroro.coreui.widgets.operations

interface OperationClickHandler {
    fun onClick(operation: OperationModel)
}
