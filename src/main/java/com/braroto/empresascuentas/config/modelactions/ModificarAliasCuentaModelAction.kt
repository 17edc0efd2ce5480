/*
 * Sends changed account aliases and visibility flags to the server with the
 * ModificarAliasCuentaRequest given at construction. Calling execute clears any earlier
 * parameters, adds the PIN and the account tables, and sends the request. On error, the response
 * table becomes a BaseError with its popup and goes to the listener. On success, the listener gets
 * no model back, because the response body is not read.
 */
package com.braroto.empresascuentas.config.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.empresascuentas.config.models.ModificarAliasCuentaRequest
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

class ModificarAliasCuentaModelAction(private val modificarAliasCuentaRequest: ModificarAliasCuentaRequest,
                                      private val listener: ErrorModelListener<BaseModel>): ModelAction() {
    companion object {
        const val PARAM_PIN = "PIN"
        const val PARAM_CUENTAS = "CUENTAS"
        const val PRIVATE_LOG_TAG = "ListaCAModelAction"
        const val COMMAND_NAME = "ModificarAliasCuenta"
    }

    init {
        setCommandName(COMMAND_NAME)
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG , "Ha habido un error => $actionToBeDone")

        val baseError = BaseError(actionToBeDone, ht.extractPopup())

        listener.onErrorProcessData(baseError)
    }

    override fun execute() {
        resetParams()

        // The PIN parameter is added only when the request has a PIN, so a null PIN leaves it out
        // of the request.
        modificarAliasCuentaRequest.pin?.let {
            addParam(PARAM_PIN, it)
        }
        addParam(PARAM_CUENTAS, modificarAliasCuentaRequest.accounts)

        send()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")

        // Null stands for success, because the caller needs only the outcome and not a model.
        listener.onSuccessProcessData(null)
    }
}
