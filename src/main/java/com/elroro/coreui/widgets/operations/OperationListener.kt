/*
 * Acts on an OperationModel; OperationsAdapter forwards row clicks to it.
 */
package com.elroro.coreui.widgets.operations

interface OperationListener {
    fun executeOperation(operation: OperationModel)
}
