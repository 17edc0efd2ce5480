/*
 * Sends the first provisioning step, with the user, PIN, device details and any suspicious
 * libraries found, and then checks the reply. A reply with a cgid is saved under NACTIVA together
 * with the user name. The check and second-factor actions read NACTIVA back as their CGID, so they
 * depend on this step having stored it. Success needs both cgid and msisdn; the PIN length is then
 * persisted, a passing analytics event is recorded and the ProvisionInitResponse goes to the
 * listener. Every other outcome reports a BaseError.
 */
package com.braroto.provision.modelactions

import android.os.Build
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.provision.models.ProvisionInitResponse
import com.braroto.provision.models.ProvisionRequest
import com.braroto.provision.provider.ProvisionIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.SecurityUtils
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class ProvisionEnterpriseInitModelAction(private val provisionRequest: ProvisionRequest,
                                         private val listener: ErrorModelListener<BaseModel>) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "ProvisionIModelAction"

        const val PARAM_USER = "USUARIO"
        const val PARAM_PIN = "PIN"
        const val PARAM_RND = "RND"
        const val PARAM_VERSION = "VERSION"
        const val PARAM_BUILD_VERSION = "BUILD_VERSION"
        const val PARAM_TERMINAL_ID = "TERMINAL_ID"
        const val PARAM_DEVICE_ID = "DEVICE_ID"
        const val PARAM_PLATFORM = "PLATFORM"
        const val PARAM_DEV_NAME = "DEVNAME"
        const val PARAM_VENDOR = "VENDOR"
        const val PARAM_VARIANTE = "VARIANTE"
        const val PARAM_SW_VERSION = "SW_VERSION"
        const val PARAM_LANGUAGE = "IDIOMA"
        const val SUSPICIOUS_LIBRARIES = "SUSPICIOUS_LIBRARIES"
    }

    init {
        setCommandName("ProvisionInit")
    }

    /**
     * Records a failed CmdProvisionInit event and passes the caller's action plus any popup from
     * the reply to the listener.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG, "Ha habido un error => " + actionToBeDone.toString())
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionInit", CoreAnalytics.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        val provisionProvider = ProvisionIntegrator.instance
        // Here the reset is keyed by the entered user name rather than by the stored NACTIVA value
        // used by the other provisioning actions.
        resetParams(provisionRequest.user)
        val suspiciousLibraries = SecurityUtils.getSuspiciousLibraries()
        // The field is sent only when the list is non-empty, so it is left out when nothing was
        // found.
        if (suspiciousLibraries.isNotEmpty()) {
            addParam(SUSPICIOUS_LIBRARIES, suspiciousLibraries)
        }
        addParam(PARAM_USER, provisionRequest.user)
        addParam(PARAM_PIN, provisionRequest.pin)
        addParam(PARAM_RND, System.currentTimeMillis().toString())
        addParam(PARAM_VERSION, provisionProvider?.getServiceVersion())
        addParam(PARAM_BUILD_VERSION, provisionProvider?.getBuildVersion())
        // TERMINAL_ID and DEVICE_ID both carry the provider's device UUID. With a null provider,
        // both are null.
        addParam(PARAM_TERMINAL_ID, provisionProvider?.getDeviceUUID())
        addParam(PARAM_DEVICE_ID, provisionProvider?.getDeviceUUID())
        addParam(PARAM_PLATFORM, provisionProvider?.getPlataform())
        addParam(PARAM_DEV_NAME, provisionProvider?.getDeviceModel())
        addParam(PARAM_VENDOR, provisionProvider?.getDeviceManufacturer())
        addParam(PARAM_VARIANTE, provisionProvider?.getPlataform())
        addParam(PARAM_SW_VERSION, Build.VERSION.RELEASE)
        addParam(PARAM_LANGUAGE, NetworkIntegrator.getNetworkIntegration().appLocale)
        sendProvisioning()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")
        try {
            val response = ProvisionInitResponse()
            response.fromHashtable(ht)
            // A missing or empty cgid fails the step before anything is stored and shows any popup
            // from the reply.
            if (response.cgid.isNullOrEmpty()) {
                NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionInit", CoreAnalytics.getParamResultadoOperacionOk(false))
                listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION, ht.extractPopup()))
            } else {
                // These two stores happen before the msisdn test. A reply with a cgid but no
                // msisdn therefore still leaves NACTIVA and PREFERENCE_USER set while reporting an
                // error.
                CoreUtils.preferences().storeForm("NACTIVA", response.cgid)
                CoreUtils.preferences().storeForm("PREFERENCE_USER", provisionRequest.user)
                if (response.msisdn.isNullOrEmpty()) {
                    NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionInit", CoreAnalytics.getParamResultadoOperacionOk(false))
                    listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION, ht.extractPopup()))
                } else {
                    // Only the PIN length is persisted; for example, a 4-digit PIN stores "4". A
                    // null pin skips this store.
                    provisionRequest.pin?.let {
                        val pinSize = it.length
                        NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("PIN_LENGTH", pinSize.toString())
                    }
                    NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionInit", CoreAnalytics.getParamResultadoOperacionOk(true))
                    listener.onSuccessProcessData(response)
                }
            }
        } catch (e: Exception) {
            // Exceptions from parsing or storing end in EXIT_ACTION with no popup.
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdProvisionInit", CoreAnalytics.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }

    }
}
