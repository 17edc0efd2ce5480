/*
 * Runs the ReseteoPinPaso2 command, the second PIN recovery step, and reports the result to an
 * ErrorModelListener. It sends the card number, CVV, expiry date, second factor and session id
 * from a PinRecoveryStep2Request. execute picks the reset and send calls by the provision flag.
 * onSuccess and onError each record a CmdReseteoPinPaso2 analytics event, then give the listener
 * either a PinRecoveryModel parsed from the response Hashtable or a BaseError.
 */
package com.braroto.features.pinrecovery.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.pinrecovery.models.PinRecoveryModel
import com.braroto.features.pinrecovery.models.PinRecoveryStep2Request
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class PinRecoveryStep2ModelAction(
        private val pinRecoveryRequest: PinRecoveryStep2Request,
        private val listener: ErrorModelListener<PinRecoveryModel>,
) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "PinRecoveryStep2ModelAction"
        const val PARAM_NUMEROTARJETA = "NUMEROTARJETA"
        const val PARAM_CVV = "CVV"
        const val PARAM_CADUCIDAD = "CADUCIDAD"
        const val PARAM_SECOND_FACTOR = "SECOND_FACTOR"
        const val PARAM_ID_SESION = "ID_SESION"
    }

    init {
        commandName = "ReseteoPinPaso2"
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG, "Ha habido un error => $actionToBeDone")
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdReseteoPinPaso2",
            AnalyticsUtil.getParamResultadoOperacionOk(false)
        )
        // Forwards actionToBeDone together with the popup extracted from the error Hashtable.
        listener.onErrorProcessData(
                BaseError(
                        actionToBeDone,
                        ht.extractPopup()
                )
        )
    }

    override fun execute() {
        // The same provision test guards both the reset and the send, keeping resetParams with
        // send and resetParamsForPinReset with sendPinReset.
        if (pinRecoveryRequest.provision) {
            resetParams()
        } else {
            resetParamsForPinReset(pinRecoveryRequest.nactiva)
        }

        // Unlike step 1, the parameters below are added on both paths, and MSISDN is never sent.
        addParam("NACTIVA", pinRecoveryRequest.nactiva)
        addParam(PARAM_NUMEROTARJETA, pinRecoveryRequest.cardNumber)
        addParam(PARAM_CVV, pinRecoveryRequest.cvv)
        addParam(PARAM_CADUCIDAD, pinRecoveryRequest.expiryDate)
        addParam(PARAM_SECOND_FACTOR, pinRecoveryRequest.secondFactor)
        addParam(PARAM_ID_SESION, pinRecoveryRequest.idSession)

        if (pinRecoveryRequest.provision) {
            send()
        } else {
            sendPinReset()
        }
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")
        try {
            // If RESULT_TITLE, RESULT_TEXT or ID_SESION is present with a value that is not a
            // String, fromHashtable throws, and the catch below turns that into an EXIT_ACTION
            // error.
            val pinRecoveryModel = PinRecoveryModel().apply { fromHashtable(ht) }
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                    "CmdReseteoPinPaso2",
                    AnalyticsUtil.getParamResultadoOperacionOk(true)
            )
            listener.onSuccessProcessData(pinRecoveryModel)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                    "CmdReseteoPinPaso2",
                    AnalyticsUtil.getParamResultadoOperacionOk(false)
            )
            // Because the listener call sits inside the try, an exception it throws also lands
            // here, after the success event was recorded.
            listener.onErrorProcessData(BaseError(Acciones.EXIT_ACTION))
        }
    }
}
