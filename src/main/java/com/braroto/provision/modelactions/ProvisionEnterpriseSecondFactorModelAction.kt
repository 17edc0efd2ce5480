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

/**
 * Requests the second factor for the CGID stored by the init action. The reply is parsed and
 * handed on without storing anything.
 */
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
        c("ProvisionSecondFactorCall")
    }

    /**
     * Server-flagged errors keep the reply's popup and count as a failed CmdSecondFactorCall.
     */
    override fun a(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG, "Ha habido un error => " + actionToBeDone.toString())
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSecondFactorCall", CoreAnalytics.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        val provisionProvider = ProvisionIntegrator.instance
        a(CoreUtils.preferences().getForm("NACTIVA"))
        // Unlike the check action, there is no empty-string fallback here, so an unset NACTIVA is
        // passed on as returned.
        a(PARAM_CGID, CoreUtils.preferences().getForm("NACTIVA"))
        a(PARAM_USER, provisionRequest.user)
        // Millisecond timestamp, so each request carries a different RND.
        a(PARAM_RND, System.currentTimeMillis().toString())
        a(PARAM_VERSION, provisionProvider?.getServiceVersion())
        a(PARAM_BUILD_VERSION, provisionProvider?.getBuildVersion())
        a(PARAM_TERMINAL_ID, provisionProvider?.getDeviceUUID())
        a(PARAM_PLATFORM, provisionProvider?.getPlataform())
        a(PARAM_DEV_NAME, provisionProvider?.getDeviceModel())
        a(PARAM_VENDOR, provisionProvider?.getDeviceManufacturer())
        // VARIANTE repeats the platform value.
        a(PARAM_VARIANTE, provisionProvider?.getPlataform())
        a(PARAM_SW_VERSION, Build.VERSION.RELEASE)
        a(PARAM_LANGUAGE, NetworkIntegrator.getNetworkIntegration().appLocale)
        b()
    }

    /**
     * Success needs only that the reply parses; no field is checked.
     */
    override fun a(ht: Hashtable<String, Any>) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")
        try {
            val response = ProvisionTwoFactorResponse()
            response.fromHashtable(ht)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSecondFactorCall", CoreAnalytics.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(response)
        } catch (e: Exception) {
            // A parse failure is reported as EXIT_ACTION without the reply's popup.
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSecondFactorCall", CoreAnalytics.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }

    }
}
