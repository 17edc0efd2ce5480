/*
 * Outcome of a call: either a Response with parsed data or an Error with an optional BaseError.
 */
package com.elroro.core

import com.elroro.coreui.base.BaseError

sealed class Result<out T> {
    class Response<out T : Any>(val data: T) : Result<T>()
    class Error(val error: BaseError? = null) : Result<Nothing>()
}
