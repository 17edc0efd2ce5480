/*
 * Holds the one shared ErrorHandler, null until some code assigns it.
 */
package com.elroro.coreui.errorhandling

object ErrorHandlerProvider{
    var INSTANCE : ErrorHandler? = null
}
