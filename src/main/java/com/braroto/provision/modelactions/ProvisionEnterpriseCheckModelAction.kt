/*
 * Builds and sends the provisioning check request, which carries the user, the SMS one-time code
 * and device details under the CGID stored earlier as NACTIVA, and then handles the reply. execute
 * fills the parameters, adds the risk keys when a risk response exists, and calls
 * sendProvisioning. The reply then arrives in onSuccess or onError. On success the NLICENCIA value
 * is split and persisted, any warning is kept, an analytics event is recorded and the parsed
 * ProvisionTwoFactorResponse goes to the listener. Both failure paths report a BaseError to the
 * same listener.
 */
package com.braroto.provision.modelactions

import android.os.Build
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

class ProvisionEnterpriseCheckModelAction(private val provisionCheckRequest: ProvisionCheckRequest,
                                          private val listener: ErrorModelListener<BaseModel>) : ModelAction() {

    /**
     * Keys for the request and reply fields. AVISO is only read from the reply; the others are
     * sent.
     */
    companion object {
        const val PRIVATE_LOG_TAG = "ProvisionCModelAction"

        const val PARAM_CGID = "CGID"
        const val PARAM_USER = "USUARIO"
        const val PARAM_SMS_OTP = "SMSOTP_VALOR"
        const val PARAM_WARNING = "AVISO"
        const val PARAM_RND = "RND"
        const val PARAM_VERSION = "VERSION"
        const val PARAM_BUILD_VERSION = "BUILD_VERSION"
        const val PARAM_TERMINAL_ID = "TERMINAL_ID"
        const val PARAM_PLATFORM = "PLATFORM"
        const val PARAM_DEV_NAME = "DEVNAME"
        const val PARAM_VENDOR = "VENDOR"
        const val PARAM_VARIANTE = "VARIANTE"
        const val PARAM_SW_VERSION = "SW_VERSION"
        const val PARAM_LANGUAGE = "IDIOMA"
    }

    init {
        setCommandName("ProvisionCheck")
    }

    /**
     * Called with the error reply and the action to take. It records a failed CmdProvisionCheck
     * event and gives the listener that action together with any popup extracted from the reply.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG, "Ha habido un error => " + actionToBeDone.toString())
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionCheck", CoreAnalytics.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        val provisionProvider = ProvisionIntegrator.instance
        // NACTIVA is the CGID saved by ProvisionEnterpriseInitModelAction after a successful init.
        // It is read again on the next line, where a missing value is sent as an empty CGID.
        resetParams(CoreUtils.preferences().getForm("NACTIVA"))
        addParam(PARAM_CGID, CoreUtils.preferences().getForm("NACTIVA") ?: "")
        addParam(PARAM_USER, provisionCheckRequest.user)
        addParam(PARAM_SMS_OTP, provisionCheckRequest.smsotp)
        // RND is the current time in milliseconds, so each call sends a different value.
        addParam(PARAM_RND, System.currentTimeMillis().toString())
        // When ProvisionIntegrator.instance is null, every provider-backed field below is passed
        // as null.
        addParam(PARAM_VERSION, provisionProvider?.getServiceVersion())
        addParam(PARAM_BUILD_VERSION, provisionProvider?.getBuildVersion())
        addParam(PARAM_TERMINAL_ID, provisionProvider?.getDeviceUUID())
        addParam(PARAM_PLATFORM, provisionProvider?.getPlataform())
        addParam(PARAM_DEV_NAME, provisionProvider?.getDeviceModel())
        addParam(PARAM_VENDOR, provisionProvider?.getDeviceManufacturer())
        // VARIANTE is filled from the same provider call as PLATFORM.
        addParam(PARAM_VARIANTE, provisionProvider?.getPlataform())
        addParam(PARAM_SW_VERSION, Build.VERSION.RELEASE)
        addParam(PARAM_LANGUAGE, NetworkIntegrator.getNetworkIntegration().appLocale)
        // The two Talratia keys are added only when a risk response comes back. Otherwise the
        // request goes without them.
        val talratiaRiskResponse = CoreUtils.talratia().calculateLoginOperationRisk(this.commandName, false)
        talratiaRiskResponse?.let {
            super.addParam(TALRATIA_PINPOINT_EVENT_SEND, it.userActivity)
            super.addParam(TALRATIA_PINPOINT_EVENT_ID, it.uuid)
        }
        sendProvisioning()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")
        try {
            val response = ProvisionTwoFactorResponse()
            response.fromHashtable(ht)

            // Keeps the first 10 characters of NLICENCIA; for example, ABCDEFGHIJKLMNOP stores
            // ABCDEFGHIJ. A shorter value, or a missing key (toString then gives the 4-character
            // "null"), throws and goes to the catch below before anything is stored.
            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("NLICENCIA", ht["NLICENCIA"].toString().substring(0, 10))

            // NEW_SHARED is used when present. Otherwise SHARED is characters 10 to 15 of
            // NLICENCIA (KLMNOP in the example above). That branch needs at least 16 characters,
            // and a shorter value throws after NLICENCIA has already been persisted.
            if(ht.containsKey("NEW_SHARED")){
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("SHARED", ht["NEW_SHARED"].toString())
            } else {
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("SHARED", ht["NLICENCIA"].toString().substring(10, 16))
            }

            if (ht.containsKey(PARAM_WARNING)) {
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(PARAM_WARNING, ht[PARAM_WARNING].toString())
            }
            // Reached only when every store above has completed without throwing.
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionCheck", CoreAnalytics.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(response)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionCheck", CoreAnalytics.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }

    }
}

/**
 * Top-level keys for the risk data added in execute. Because they sit outside the class, other
 * code in this package can use them.
 */
const val TALRATIA_PINPOINT_EVENT_SEND = "TALRATIA_PINPOINT_EVENT_SEND"

const val TALRATIA_PINPOINT_EVENT_ID = "TALRATIA_PINPOINT_EVENT_ID"
