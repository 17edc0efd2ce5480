/*
 * Callback contract for model processing: success passes a possibly null result, and failure
 * passes a screen table with the action to perform.
 */
package com.elroro.core.listeners

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

interface DefaultModelListener<T : BaseModel> {
    fun onSuccessProcessData(result: T?)
    fun onErrorProcessData(pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones)
}
