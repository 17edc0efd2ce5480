/*
 * Starts provisioning by sending the user alias, PIN, device data, a timestamp and any suspicious
 * libraries found, then handles the reply. onSuccess parses a ProvisionInitResponse and hands it
 * to proccessDataParticular. That method stores the trimmed alias and NACTIVA as form values and
 * judges success by whether the reply carries an msisdn. checkPinLength and the analytics event
 * follow on the success path; the error path instead sends the reply's popup with EXIT_ACTION.
 */
package com.braroto.provision.modelactions.particular

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.provision.models.ProvisionInitResponse
import com.braroto.provision.models.ProvisionRequest
import com.braroto.provision.provider.ProvisionIntegrator
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.SecurityUtils
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class ProvisionParticularInitModelAction(val provisionRequest: ProvisionRequest, private val listener: ErrorModelListener<BaseModel>) : ModelAction() {

    /**
     * Read once at construction, so execute uses this instance even if
     * ProvisionIntegrator.instance changes later.
     */
    private val providerInstance: ProvisionProvider?

    init {
        this.setCommandName("ProvisionInit")
        providerInstance = ProvisionIntegrator.instance
    }

    /**
     * Stores the PIN length as text; for example a pin of 1234 stores 4. A null pin stores
     * nothing.
     */
    private fun checkPinLength() {
        if (provisionRequest.pin != null) {
            val pinLength = provisionRequest.pin?.length
            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("PIN_LENGTH",  pinLength.toString())
        }
    }

    private fun notifyError(ht: Hashtable<String, Any>) {
        listener.onErrorProcessData(BaseError(ModelAction.Acciones.EXIT_ACTION, ht.extractPopup()))
    }

    /**
     * The alias and NACTIVA are stored before the msisdn check, so they persist even when the
     * reply ends as an error. The stored alias is trimmed (for example " u1 " becomes "u1"), while
     * execute sends it untrimmed.
     */
    private fun proccessDataParticular(response: ProvisionInitResponse, ht: Hashtable<String,Any> ){
        NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("ALIAS",  provisionRequest.user?.trim())
        NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("NACTIVA",  response.nactiva)
        // A null or empty msisdn counts as failure even though the server replied successfully.
        if(response.msisdn.isNullOrEmpty()){
            registerAnalytic(false)
            notifyError(ht)
        }
        else{
            checkPinLength()
            registerAnalytic(true)
            listener.onSuccessProcessData(response)
        }
    }

    private fun registerAnalytic(isSuccess:Boolean) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionInit", CoreAnalytics.getParamResultadoOperacionOk(isSuccess))
    }
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG, "Ha habido un error => $actionToBeDone")
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionInit", CoreAnalytics.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(BaseError(actionToBeDone,ht.extractPopup()))
    }

    override fun execute() {
        resetParams(provisionRequest.user)
        if (providerInstance != null) {
            val suspiciousLibries = SecurityUtils.getSuspiciousLibraries()
            // The parameter is omitted entirely when no suspicious libraries are found.
            if (!suspiciousLibries.isEmpty())
                addParam(SUSPICIOUS_LIBRARIES, suspiciousLibries)
            addParam(PARAM_ALIAS, provisionRequest.user)
            addParam(PARAM_SMS, "SI")
            addParam(PARAM_PIN, provisionRequest.pin)
            addParam(PARAM_VERSION, providerInstance.getServiceVersion())
            addParam(PARAM_BUILD_VERSION, providerInstance.getBuildVersion())
            addParam(PARAM_TERMINAL_ID, providerInstance.getDeviceUUID())
            // RND is the current time in milliseconds, so it differs between calls.
            addParam(PARAM_RND, System.currentTimeMillis().toString())

        }
        sendProvisioning()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")
        val response = ProvisionInitResponse()
        // Parsing runs outside the try, so an exception from fromHashtable is not turned into a
        // listener error. The catch below records no analytics event.
        response.fromHashtable(ht)
        try {
            proccessDataParticular(response,ht)
        } catch (e: Exception) {
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }
    }

    companion object {
        const val PRIVATE_LOG_TAG = "ProvisionIModelAction"
        const val PARAM_ALIAS = "ALIAS"
        const val PARAM_PIN = "PIN"
        const val PARAM_SMS = "SMS"
        const val PARAM_VERSION = "VERSION"
        const val PARAM_BUILD_VERSION = "BUILD_VERSION"
        const val PARAM_TERMINAL_ID = "TERMINAL_ID"
        const val PARAM_RND = "RND"

        const val SUSPICIOUS_LIBRARIES = "SUSPICIOUS_LIBRARIES"
    }
}
