/*
 * Requests the second-factor step for a user already initialised. It sends the CGID stored under
 * NACTIVA along with the user and device details, then passes the parsed
 * ProvisionTwoFactorResponse to the listener. Unlike the check action, it stores nothing from the
 * reply and adds no risk or OTP fields. Success and failure each record a CmdSecondFactorCall
 * analytics event before the listener is called.
 */
package com.braroto.provision.modelactions

import android.os.Build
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

class ProvisionEnterpriseSecondFactorModelAction(private val provisionRequest: ProvisionRequest,
                                                 private val listener: ErrorModelListener<BaseModel>) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "ProvisionSecondFactorCall"

        const val PARAM_CGID = "CGID"
        const val PARAM_USER = "USUARIO"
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
        setCommandName("ProvisionSecondFactorCall")
    }

    /**
     * Reports the failure with the action chosen by the caller of onError and any popup carried by
     * the reply.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG, "Ha habido un error => " + actionToBeDone.toString())
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSecondFactorCall", CoreAnalytics.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        val provisionProvider = ProvisionIntegrator.instance
        resetParams(CoreUtils.preferences().getForm("NACTIVA"))
        // The CGID is passed as read, without the empty-string default the check action applies,
        // so a missing NACTIVA reaches addParam as null.
        addParam(PARAM_CGID, CoreUtils.preferences().getForm("NACTIVA"))
        addParam(PARAM_USER, provisionRequest.user)
        // Timestamp in milliseconds, which differs on each call.
        addParam(PARAM_RND, System.currentTimeMillis().toString())
        addParam(PARAM_VERSION, provisionProvider?.getServiceVersion())
        addParam(PARAM_BUILD_VERSION, provisionProvider?.getBuildVersion())
        addParam(PARAM_TERMINAL_ID, provisionProvider?.getDeviceUUID())
        addParam(PARAM_PLATFORM, provisionProvider?.getPlataform())
        addParam(PARAM_DEV_NAME, provisionProvider?.getDeviceModel())
        addParam(PARAM_VENDOR, provisionProvider?.getDeviceManufacturer())
        // VARIANTE repeats the PLATFORM value from the same provider call.
        addParam(PARAM_VARIANTE, provisionProvider?.getPlataform())
        addParam(PARAM_SW_VERSION, Build.VERSION.RELEASE)
        addParam(PARAM_LANGUAGE, NetworkIntegrator.getNetworkIntegration().appLocale)
        sendProvisioning()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")
        try {
            val response = ProvisionTwoFactorResponse()
            // Any exception while parsing the reply becomes EXIT_ACTION below. No field of the
            // response is checked before it is passed on.
            response.fromHashtable(ht)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSecondFactorCall", CoreAnalytics.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(response)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSecondFactorCall", CoreAnalytics.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }

    }
}
