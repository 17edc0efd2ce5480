/*
 * Runs the ReseteoPinPaso1 command for the first PIN recovery step and reports the result to an
 * ErrorModelListener. execute fills the parameters from a PinRecoveryStep1Request and sends them
 * along one of two paths chosen by its provision flag. onSuccess and onError each record a
 * CmdReseteoPinPaso1 analytics event with the outcome. They then hand the listener either a
 * PinRecoveryModel built from the response Hashtable or a BaseError.
 */
package com.braroto.features.pinrecovery.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.pinrecovery.models.PinRecoveryModel
import com.braroto.features.pinrecovery.models.PinRecoveryStep1Request
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class PinRecoveryStep1ModelAction(
        private val pinRecoveryRequest: PinRecoveryStep1Request,
        private val listener: ErrorModelListener<PinRecoveryModel>,
) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "PinRecoveryStep1ModelAction"
        const val PARAM_MSISDN = "MSISDN"
    }

    init {
        commandName = "ReseteoPinPaso1"
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG, "Ha habido un error => $actionToBeDone")
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdReseteoPinPaso1",
            AnalyticsUtil.getParamResultadoOperacionOk(false)
        )
        // The error carries actionToBeDone unchanged together with the popup extracted from the
        // response Hashtable.
        listener.onErrorProcessData(
                BaseError(
                        actionToBeDone,
                        ht.extractPopup()
                )
        )
    }

    override fun execute() {
        // provision is tested here and again before sending so the calls stay paired: resetParams
        // goes with send, and resetParamsForPinReset (given nactiva) goes with sendPinReset.
        if (pinRecoveryRequest.provision) {
            resetParams()
        } else {
            resetParamsForPinReset(pinRecoveryRequest.nactiva)
        }

        addParam("NACTIVA", pinRecoveryRequest.nactiva)

        if (pinRecoveryRequest.provision) {
            send()
        } else {
            // Only the non-provision path adds MSISDN; provision requests carry NACTIVA alone.
            addParam(PARAM_MSISDN, pinRecoveryRequest.numPhone)
            sendPinReset()
        }
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")
        try {
            val pinRecoveryModel = PinRecoveryModel().apply { fromHashtable(ht) }
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                    "CmdReseteoPinPaso1",
                    AnalyticsUtil.getParamResultadoOperacionOk(true)
            )
            listener.onSuccessProcessData(pinRecoveryModel)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                    "CmdReseteoPinPaso1",
                    AnalyticsUtil.getParamResultadoOperacionOk(false)
            )
            // The try also covers the listener call, so an exception thrown there, not only a
            // non-String value met by fromHashtable, ends here too, after a success event was
            // already recorded.
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }
    }
}
