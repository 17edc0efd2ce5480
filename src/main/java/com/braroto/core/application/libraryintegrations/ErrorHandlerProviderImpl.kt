/*
 * Decides which BaseError objects this layer deals with: an error whose action appears in
 * errorList goes to the registered ErrorListener, and any other is handed back through
 * onFailureToHandle.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.errorhandling.ErrorHandler
import com.elroro.coreui.errorhandling.ErrorListener

class ErrorHandlerProviderImpl : ErrorHandler {

    @JvmField
    var errorListener: ErrorListener? = null
    @JvmField
    val errorList = listOf(
        ModelAction.Acciones.BASE_SCREEN_ACTION,
        ModelAction.Acciones.PREVIOUS_SCREEN_ACTION,
        ModelAction.Acciones.EXIT_ACTION,
        ModelAction.Acciones.TIMEOUT_EXIT_ACTION
    )

    /**
     * If setListener was never called, a matching error is dropped here and onFailureToHandle is
     * not invoked either.
     */
    override fun handleError(error: BaseError, onFailureToHandle: (BaseError) -> Unit) {
        if (mustHandleError(error)) {
            errorListener?.handlerError(error)
        } else {
            onFailureToHandle(error)
        }
    }

    override fun mustHandleError(error: BaseError): Boolean {
        return error.action in errorList
    }

    override fun setListener(errorListener: ErrorListener) {
        this.errorListener = errorListener
    }
}
