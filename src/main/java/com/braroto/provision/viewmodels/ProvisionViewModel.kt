package com.braroto.provision.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braroto.provision.modelactions.ProvisionEnterpriseCheckModelAction
import com.braroto.provision.modelactions.ProvisionEnterpriseInitModelAction
import com.braroto.provision.modelactions.particular.ProvisionParticularCheckModelAction
import com.braroto.provision.modelactions.particular.ProvisionParticularInitModelAction
import com.braroto.provision.models.ProvisionCheckRequest
import com.braroto.provision.models.ProvisionInitResponse
import com.braroto.provision.models.ProvisionRequest
import com.braroto.provision.models.ProvisionTwoFactorResponse
import com.braroto.provision.provider.ProvisionIntegrator
import com.braroto.provision.utils.ProvisionAnalytics
import com.elroro.CoreUtils
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.base.PopupModel

/** ViewModel para las pantallas del provisionamiento */
class ProvisionViewModel : BaseViewModel() {

	//region VALUES
    companion object {
        /** Campo: Valor para el fragment para el paso 1 */
        const val STEP1FRAGMENT = 1
        /** Campo: Valor para el fragment para el paso 3 */
        const val STEP3FRAGMENT = 3
        /** Campo: Valor para el fragment para el paso 4 */
        const val STEP4FRAGMENT = 4
        /** Campo: Valor para el fragment para el paso 5 */
        const val STEP5FRAGMENT = 5
        /** Campo: Evento para registrar la app */
        const val EVENT_REGISTER = "ProvisionViewModel.RegisterEvent"
        /** Campo: Evento para ir al sitio que informa del servicio */
        const val EVENT_FIND_OUT_MORE = "ProvisionViewModel.FindOutMore"
        /** Camo: Codigo SMS Vacio*/
        const val emptyCode = "______"
        /** Campo: resultado de la petición provisionCheck() correcta */
        const val resultOk = "OK"
    }
	//endregion

	//region LIVEDATAS
    /** LiveData: El número de tarjeta introducido por pantalla */
    val cardnumber = MutableLiveData<String>()
    /** LiveData: El código PIN introducido por pantalla */
    val accespin = MutableLiveData<String>()
    /** LiveData: El código SMS leido por pantalla */
    val smsotp = MutableLiveData<String>()
    /** LiveData: Todos los datos del dispositivo */
    private val _deviceModel = MutableLiveData<String>()
    /** LiveData: Muestra el dialog de 'cargando'*/
    private val _showLoading = MutableLiveData<Boolean>()
    /** LiveData: Evento error */
    private val _errorMessage = MutableLiveData<PopupModel>()
    /** LiveData: La variable que contiene el fragment al que queremos navegar */
    private val _navigateToFragment = MutableLiveData<Event<Int>>()
    /** LiveData: Que navegue al Provision*/
    private val _navigateToProvision = MutableLiveData<Event<Boolean>>()
    /** LiveData: La variable que contiene la URL a abrir */
    private val _urlEvent = MutableLiveData<Event<String>>()
    /** LiveData: Navegar a la ayuda SMS */
    private val _navigateToSMSHelp = MutableLiveData<Event<Boolean>>()
    /** LiveData: Los datos recibidos del provisionInit() */
    private val _provisionInitResponse = MutableLiveData<ProvisionInitResponse>()
    /** LiveData: Si la respuesta del provisionCheck() ok*/
    private val _resultCheckCodeSMS = MutableLiveData<Event<Boolean>>()

    val deviceModel: LiveData<String> get() = _deviceModel
    val showLoading: LiveData<Boolean> get() = _showLoading
    val errorMessage: LiveData<PopupModel> get() = _errorMessage
    val navigateToFragment: LiveData<Event<Int>> get() = _navigateToFragment
    val navigateToProvision : LiveData<Event<Boolean>> get() = _navigateToProvision
    val urlEvent : LiveData<Event<String>> get() = _urlEvent
    val navigateToSMSHelp : LiveData<Event<Boolean>> get() = _navigateToSMSHelp
    val provisionInitResponse: LiveData<ProvisionInitResponse> get() = _provisionInitResponse
    val resultCheckCodeSMS: LiveData<Event<Boolean>> get() = _resultCheckCodeSMS
	//endregion

	//region INIT
    /** Inicialización del ViewModel*/
    init {
        // If the integrator is null, the string templates produce the text "null null null".
        val deviceModel = "${ProvisionIntegrator.instance?.getDeviceManufacturer()} " +
                "${ProvisionIntegrator.instance?.getDeviceBrand()} " +
                "${ProvisionIntegrator.instance?.getDeviceModel()}"

        this._deviceModel.value = deviceModel
        // smsotp starts as the placeholder, not null. A check sent before any input carries
        // emptyCode.
        this.smsotp.value = emptyCode
    }
	//endregion

	//region PUBLICS
    /** Navegar a "Provisión" */
    fun navigateToProvision() {
        this._navigateToProvision.value = Event(true)
    }

    /** Ir al fragmento número <fragmentToNavigate> */
    fun setFragmentToNavigate(fragmentToNavigate: Int) {
        // Only the step 3 target is logged to analytics.
        if (fragmentToNavigate == STEP3FRAGMENT) {
            CoreUtils.registrarEvento(ProvisionAnalytics.ACC_PROVISION_EMPEZAR)
        }
        this._navigateToFragment.value = Event(fragmentToNavigate)
    }

    /** Abrir una URL */
    fun openURL(action: String) {
        // Only EVENT_REGISTER is logged. Every other action string still reaches urlEvent
        // unchanged.
        if (action == EVENT_REGISTER) {
            CoreUtils.registrarEvento(ProvisionAnalytics.ACC_PROVISION_CONTRATAR_TARJETA)
        }
        this._urlEvent.value = Event(action)
    }

    /** Navegar a la ayuda SMS */
    fun smsHelp() {
        CoreUtils.registrarEvento(ProvisionAnalytics.ACC_PROVISION_CODIGO_SMS_PROBLEMA)
        this._navigateToSMSHelp.value = Event(true)
    }

    /** Vaciar el campo del código SMS */
    fun clearOTPCode(){
        this.smsotp.value = emptyCode
    }

    fun pinSuccessful() {
        // postValue delivers step 5 later on the main thread, unlike the immediate setValue in
        // setFragmentToNavigate.
        this._navigateToFragment.postValue(Event(STEP5FRAGMENT))
    }
	//endregion

	//region MODEL ACTION
	/**
	 * provisionCheck()
	 * El propósito de esta acción es mandar los 3 parámetros y comprobar el código
	 * SMS introducido en el smsotp
	 */
	fun provisionCheck() {
		// Logged before the request, so the event is recorded even if the check fails.
		CoreUtils.registrarEvento(ProvisionAnalytics.ACC_PROVISION_CODIGO_SMS_CONTINUAR)
        // Values are read at call time, and any of them may be null.
        val provisionCheckRequest =
                ProvisionCheckRequest(cardnumber.value, accespin.value, smsotp.value)

        val listener = object : ErrorModelListener<BaseModel> {
            override fun onErrorProcessData(error: BaseError) {
                // Errors emit only false; no popup is shown and loading is not touched.
                this@ProvisionViewModel._resultCheckCodeSMS.postValue(Event(false))
            }

            override fun onSuccessProcessData(result: BaseModel?) {
                // A null result or a different model type throws here.
                val retorno = (result as ProvisionTwoFactorResponse).resultado
                // Any result other than OK posts false.
                if (retorno == resultOk) {
                    // Completion is recorded before true is posted, so observers reacting to true
                    // already see the provision completed.
                    ProvisionIntegrator.instance?.setProvisionCompleted()
                    this@ProvisionViewModel._resultCheckCodeSMS.postValue(Event(true))
                } else {
                    this@ProvisionViewModel._resultCheckCodeSMS.postValue(Event(false))
                }
            }

        }
        // A null integrator takes the particular path.
        if (ProvisionIntegrator.instance?.isEnterprise() == true) {
            ProvisionEnterpriseCheckModelAction(provisionCheckRequest, listener).execute()
        } else {
            ProvisionParticularCheckModelAction(provisionCheckRequest, listener).execute()
        }

	}

	/**
	 * provisionInit()
	 * El propósito de esta acción es mandar los 2 parámetros y generar el código
	 * SMS, el cual se recibe en el smsotp
	 */
	fun provisionInit() {
		// setValue requires the main thread. The listener callbacks use postValue instead.
		this._showLoading.value = true

        // The PIN is sent here, unlike the SMS help request.
        val provisionRequest = ProvisionRequest(cardnumber.value, accespin.value)
        val listener = object : ErrorModelListener<BaseModel> {
            override fun onErrorProcessData(error: BaseError) {
                // The popup is posted first, then errorHandling gets the action, then loading is
                // hidden.
                this@ProvisionViewModel._errorMessage.postValue(error.popup)
                this@ProvisionViewModel.errorHandling(error.action)
                this@ProvisionViewModel._showLoading.postValue(false)
            }

            override fun onSuccessProcessData(result: BaseModel?) {
                // A null result still navigates to step 4 and leaves provisionInitResponse
                // unchanged.
                result?.let {
                    // Throws ClassCastException if the action delivers a different model type.
                    this@ProvisionViewModel._provisionInitResponse.postValue(it as ProvisionInitResponse)
                }
                this@ProvisionViewModel._showLoading.postValue(false)
                this@ProvisionViewModel._navigateToFragment.postValue(Event(STEP4FRAGMENT))
            }

        }
        // A null integrator takes the particular path.
        if (ProvisionIntegrator.instance?.isEnterprise() == true) {
            ProvisionEnterpriseInitModelAction(provisionRequest, listener).execute()
        } else {
            ProvisionParticularInitModelAction(provisionRequest, listener).execute()
        }
	}
	//endregion
}
