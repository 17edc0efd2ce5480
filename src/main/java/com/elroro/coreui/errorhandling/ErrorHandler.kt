package com.elroro.coreui.errorhandling

import com.elroro.coreui.base.BaseError

/**
 * Interface necesaria para el manejo de errores genéricos
 * El proyecto Core debe tener una clase implementando dicha interface y la librería debe asignarla, de esta forma se puede manejar los errores dentro del Core
 * Se debe asignar la clase a la variable interna @Link[ErrorHandlerProvider].INSTANCE
 *
 * Ejemplo:
 * ErrorHandlerProvider.INSTANCE= ErrorHandlerEngine()
 */
interface ErrorHandler {

    /**
     * Listener that is told when a shown error is closed.
     */
    fun setListener(errorListener: ErrorListener)
    /**
     * onFailureToHandle defaults to doing nothing.
     */
    fun handleError(error: BaseError, onFailureToHandle: (BaseError) -> Unit = {})
    fun mustHandleError(error: BaseError): Boolean
}
