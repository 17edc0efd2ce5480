package com.elroro.coreui.errorhandling

import com.elroro.coreui.base.BaseError

/**
 * Esta interfa se utiliza para captar el evento cuando se desea cerrar el error lanzado.
 */
interface ErrorListener {
    /**
     * Receives the error whose display is being closed.
     */
    fun handlerError(error: BaseError)
}
