/*
 * Requests the second-factor call for the stored activation. execute sends NACTIVA, the service
 * version, the device UUID, a timestamp and the app locale through sendProvisioning. onSuccess
 * parses the reply into a ProvisionTwoFactorResponse and passes it to the listener without
 * persisting anything from it. Success, onError and any exception during parsing or notification
 * each record a CmdSecondFactorCall analytics result.
 */
package com.braroto.provision.modelactions.particular

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.provision.models.ProvisionRequest
import com.braroto.provision.models.ProvisionTwoFactorResponse
import com.braroto.provision.provider.ProvisionIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class ProvisionParticularSecondFactorModelAction(val provisionRequest: ProvisionRequest,private val listener: ErrorModelListener<BaseModel>) : ModelAction() {

    init {
        this.setCommandName("ProvisionSecondFactorCall")
    }

    override fun onError(ht: Hashtable<String, Any>,actionToBeDone: Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG, "Ha habido un error => $actionToBeDone")
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSecondFactorCall", CoreAnalytics.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(BaseError(actionToBeDone,ht.extractPopup()))
    }

    override fun execute() {
        val providerInstance = ProvisionIntegrator.instance
        // The same stored NACTIVA value is used both to reset the parameters and as the NACTIVA
        // parameter below.
        resetParams(CoreUtils.preferences().getForm("NACTIVA"))
        if (providerInstance != null) {
            // Unlike the check command, a missing NACTIVA is passed as read, with no empty-string
            // fallback.
            addParam("NACTIVA",CoreUtils.preferences().getForm("NACTIVA") )
            addParam(PARAM_VERSION, providerInstance.getServiceVersion())
            addParam(PARAM_TERMINAL_ID, providerInstance.getDeviceUUID())
            // RND is the current time in milliseconds, so each call carries a different value.
            addParam(PARAM_RND, System.currentTimeMillis().toString())
            // IDIOMA carries the app locale from the network integration.
            addParam(PARAM_LANGUAGE, NetworkIntegrator.getNetworkIntegration().getAppLocale())
        }
        sendProvisioning()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")
        // An exception from parsing, or from the listener's success callback, lands in the catch.
        // That path records a failed result and sends EXIT_ACTION without a popup.
        try {
            val response = ProvisionTwoFactorResponse()
            response.fromHashtable(ht)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSecondFactorCall", CoreAnalytics.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(response)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSecondFactorCall", CoreAnalytics.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }
    }

    companion object {
        const val PRIVATE_LOG_TAG = "ProvisionSecondFactorCall"
        const val PARAM_VERSION = "VERSION"
        const val PARAM_RND = "RND"
        const val PARAM_LANGUAGE = "IDIOMA"
        const val PARAM_TERMINAL_ID = "TERMINAL_ID"
    }
}
