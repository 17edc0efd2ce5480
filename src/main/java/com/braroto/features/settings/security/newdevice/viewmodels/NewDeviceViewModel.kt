package com.braroto.features.settings.security.newdevice.viewmodels

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.braroto.features.settings.security.newdevice.modelactions.DesvincularTerminalModelAction
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

/**
 * Vista de Business Logic para la pantalla que muestra información del dispositivo al usuario
 */

class NewDeviceViewModel : BaseViewModel() {

    /**
     * navigateToFragment carries these values, and observers map them to a fragment.
     */
    companion object {
        /** Constantes de acción de ir a un fragment específico de la Activity del flujo */
        const val NEW_DEVICE_INFO_FRAGMENT: Int = 0
        const val NEW_DEVICE_WARNING_FRAGMENT: Int = 1
        const val NEW_DEVICE_SUCCESS_FRAGMENT: Int = 2
    }

    /** MutableLiveData de la información del dispositivo */
    val deviceBrand: MutableLiveData<String> = MutableLiveData()
    val deviceModel: MutableLiveData<String> = MutableLiveData()

    var navigateToFragment: MutableLiveData<Event<Int>> = MutableLiveData()

    /** Evento para ir a provisionar de nuevo el dispositivo */
    var navigateToProvisionEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    init {
        // Brand and model are read once, when the view model is created.
        deviceBrand.value = Build.BRAND
        deviceModel.value = Build.MODEL
    }

    /**
     * Método para disparar el evento de ir a provisionar de nuevo el dispositivo
     */
    fun navigateToProvision() {
        navigateToProvisionEvent.value = Event(true)
    }

    /**
     * Llama al action que renueva el terminal dispositivo
     */
    fun renew() {
        setLoading(true)
        // By the time onSuccessProcessData runs, the action has already cleared the session cache
        // and persisted data.
        DesvincularTerminalModelAction(object : ErrorModelListener<BaseModel> {
            override fun onErrorProcessData(baseError: BaseError) {
                errorHandling(baseError)
            }

            // postValue is used because this callback may run off the main thread. Only the most
            // recent posted value is delivered.
            override fun onSuccessProcessData(model: BaseModel?) {
                // Navegación hacia el Fragment de renovación correcta
                navigateToFragment.postValue(Event(NEW_DEVICE_SUCCESS_FRAGMENT))
            }
        }).execute()
    }

    /**
     * Este shared LiveData cambia su valor para indicar el Fragment destino del navigation.
     *
     * @param fragmentToNavigate Fragment hacia al que se desea navegar.
     */
    fun setFragmentToNavigate(fragmentToNavigate: Int) {
        // setValue must be called on the main thread. Use postValue from background callbacks.
        navigateToFragment.value = Event(fragmentToNavigate)
    }

}
