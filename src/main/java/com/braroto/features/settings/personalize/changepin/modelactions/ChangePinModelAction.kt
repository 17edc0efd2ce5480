/*
 * Sends the change-PIN command with the old and new PIN as parameters. A successful reply stores
 * the new PIN in the global cache, then notifies the listener with a null model. An error reply is
 * wrapped, together with the popup taken from the response table, in a BaseError for the listener.
 */
package com.braroto.features.settings.personalize.changepin.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.core.application.GlobalCache
import com.braroto.features.settings.personalize.changepin.models.ChangePinRequest
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

/**
 * Cambiar PIN
 */
class ChangePinModelAction(private val changePinRequest: ChangePinRequest, private val listener: ErrorModelListener<BaseModel>) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "ChangePINModelAction"
        const val PARAM_PIN = "PIN"
        const val PARAM_NEW_PIN = "NEW_PIN"
    }

    init {
        // The command name is set at construction, so it is already in place when execute sends.
        setCommandName("CambiarPIN")
    }

    override fun onSuccess(hashtable: Hashtable<String, Any>?) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")
        // The cache is updated only on success, so a failed change leaves the stored PIN
        // untouched.
        GlobalCache.getInstance().savePin(changePinRequest.newPIN)
        listener.onSuccessProcessData(null)
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: ModelAction.Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG, "Ha habido un error => $actionToBeDone")
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    override fun execute() {
        // Clearing first means each execute sends exactly these two parameters, even if the action
        // is run again.
        resetParams()
        addParam(PARAM_PIN, changePinRequest.oldPIN)
        addParam(PARAM_NEW_PIN, changePinRequest.newPIN)
        send()
    }
}
