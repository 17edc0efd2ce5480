/*
 * Holds the LiveData channels a screen observes for loading, success and error signals. Values go
 * out with postValue, so these methods can be called from background threads. One-shot results are
 * wrapped in Event so observers act on them only once.
 */
package com.elroro.coreui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braroto.abancanetwork.model.ModelAction.Acciones
import com.elroro.coreui.errorhandling.ErrorHandlerProvider
import java.util.Hashtable

abstract class BaseViewModel : ViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    internal var okAction = MutableLiveData<Event<Boolean>>()
    var errorAction = MutableLiveData<Event<Acciones>>()
    var errorScreen = MutableLiveData<Hashtable<*, *>>()
    var errorEvent = MutableLiveData<Event<BaseError>>()
    var TAG = "BASE_VIEW_MODEL"

    fun setLoading(value: Boolean) {
        isLoading.postValue(value)
    }

    /**
     * With onlyTimeOut set, any action other than TIMEOUT_EXIT_ACTION is dropped. Otherwise the
     * optional screen table is posted before the action.
     */
    fun errorHandling(
        actionShouldBeDone: Acciones,
        onlyTimeOut: Boolean = false,
        pantalla: Hashtable<*, *>? = null
    ) {
        if (onlyTimeOut) {
            if (actionShouldBeDone == Acciones.TIMEOUT_EXIT_ACTION) {
                errorAction.postValue(Event(actionShouldBeDone))
            }
        } else {
            pantalla?.let { errorScreen.postValue(it) }
            errorAction.postValue(Event(actionShouldBeDone))
        }
    }

    fun okHandling() {
        okAction.postValue(Event(true))
    }

    /**
     * When no ErrorHandlerProvider instance is set, nothing happens and onFailureToHandle is never
     * called.
     */
    fun errorHandling(error: BaseError, onFailureToHandle: (BaseError) -> Unit = {}) {
        ErrorHandlerProvider.INSTANCE?.handleError(error, onFailureToHandle)
    }

}
