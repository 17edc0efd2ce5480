/*
 * Sends the provisioning check command and handles its reply. execute reads the stored NACTIVA and
 * ALIAS form values, adds the request's PIN and SMS OTP, adds device data from
 * ProvisionIntegrator.instance, and hands everything to sendProvisioning. The reply comes back as
 * a Hashtable. onSuccess parses it into a ProvisionTwoFactorResponse, stores the licence, shared
 * and warning values, and only then notifies the listener. onError and every failure inside
 * onSuccess record a failed CmdProvisionCheck analytics result and pass a BaseError to the
 * listener.
 */
package com.braroto.provision.modelactions.particular

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.provision.models.ProvisionCheckRequest
import com.braroto.provision.models.ProvisionTwoFactorResponse
import com.braroto.provision.provider.ProvisionIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

/**
 * provisionCheckRequest supplies only pin and smsotp; the listener gets either the parsed response
 * or a BaseError, never both from one onSuccess call unless the success callback itself throws.
 */
class ProvisionParticularCheckModelAction(val provisionCheckRequest: ProvisionCheckRequest, private val listener: ErrorModelListener<BaseModel>) : ModelAction() {

    init {
        // execute later passes commandName to the Talratia risk calculation, so the two stay tied
        // to this value.
        setCommandName("ProvisionCheck")
    }

    /**
     * The popup extracted from the reply table travels with the action, so the listener can show
     * the server's message.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG, "Ha habido un error => $actionToBeDone")
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionCheck", CoreAnalytics.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        var provider = ProvisionIntegrator.instance
        resetParams(CoreUtils.preferences().getForm("NACTIVA"))
        // With no provider, no form fields are set, but the request is still sent.
        if (provider != null) {
            // A missing NACTIVA or ALIAS form value is sent as an empty string rather than null.
            addParam("NACTIVA", CoreUtils.preferences().getForm("NACTIVA") ?: "")
            addParam(PARAM_ALIAS, CoreUtils.preferences().getForm(PARAM_ALIAS) ?: "")
            addParam(PARAM_PIN, provisionCheckRequest.pin)
            addParam(PARAM_SMS_OTP, provisionCheckRequest.smsotp)
            addParam(PARAM_VERSION, provider.getServiceVersion())
            addParam(PARAM_BUILD_VERSION, provider.getBuildVersion())
            addParam(PARAM_TERMINAL_ID, provider.getDeviceUUID())
            // PLATFORM and VARIANTE below both take the same getPlataform value.
            addParam(PARAM_PLATFORM, provider.getPlataform())
            addParam(PARAM_DEV_NAME, provider.getDeviceModel())
            addParam(PARAM_VENDOR, provider.getDeviceManufacturer())
            addParam(PARAM_VARIANTE, provider.getPlataform())
            // SW_VERSION is the Android OS release string from the platform, not a provider value.
            addParam(PARAM_SW_VERSION, android.os.Build.VERSION.RELEASE)

            // The Talratia fields are added only when the provider enables Talratia and the risk
            // calculation returns a result.
            if(provider.useTalratia()){
                val trusteeInfo = CoreUtils.talratia().calculateLoginOperationRisk(commandName,false)
                trusteeInfo?.let {
                    addParam(TALRATIA_PINPOINT_EVENT_SEND, it.userActivity)
                    addParam(TALRATIA_PINPOINT_EVENT_ID, it.uuid)
                }
            }
        }
        sendProvisioning()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")
        try {
            val response: ProvisionTwoFactorResponse = ProvisionTwoFactorResponse()
            response.fromHashtable(ht)

            // The licence value carries the licence in its first 10 characters and the shared value in 10..16
            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("NLICENCIA", ht["NLICENCIA"].toString().substring(0,10))
            // A NEW_SHARED entry in the reply takes precedence over the slice of the licence
            // value.
            if (ht.containsKey("NEW_SHARED")) {
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("SHARED", ht["NEW_SHARED"].toString())
            } else {
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("SHARED", ht["NLICENCIA"].toString().substring(10,16))
            }
            if (ht.containsKey(PARAM_WARNING)) {
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(PARAM_WARNING, ht[PARAM_WARNING].toString())
            }
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionCheck", CoreAnalytics.getParamResultadoOperacionOk(true))
            // The listener is called only after every value has been persisted.
            listener.onSuccessProcessData(response)


        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionCheck", CoreAnalytics.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }
    }

    companion object {
        const val PRIVATE_LOG_TAG = "ProvisionCModelAction"
        const val PARAM_PIN = "PIN"
        const val PARAM_SMS_OTP = "SMSOTP_VALOR"
        const val PARAM_ALIAS = "ALIAS"
        const val PARAM_VERSION = "VERSION"
        const val PARAM_BUILD_VERSION = "BUILD_VERSION"
        const val PARAM_TERMINAL_ID = "TERMINAL_ID"
        const val PARAM_DEV_NAME = "DEVNAME"
        const val PARAM_PLATFORM = "PLATFORM"
        const val PARAM_VENDOR = "VENDOR"
        const val PARAM_VARIANTE = "VARIANTE"
        const val PARAM_SW_VERSION = "SW_VERSION"

        const val PARAM_WARNING = "AVISO"
    }
}
