/*
 * Callback contract for model processing, where a failure arrives as a single BaseError.
 */
package com.elroro.core.listeners

import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel

interface ErrorModelListener<T : BaseModel> {
    fun onSuccessProcessData(result: T?)
    fun onErrorProcessData(error: BaseError)
}
