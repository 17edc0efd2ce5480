/*
 * Fetches the account alias list and passes it to the given ErrorModelListener. Calling execute
 * sends the request, and the response table then comes into onSuccess or onError. On success the
 * table is parsed into a fresh AccountAliasListModel. On error it becomes a BaseError that carries
 * the action to take and the popup pulled from the table.
 */
package com.braroto.empresascuentas.config.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.empresascuentas.config.models.AccountAliasListModel
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import java.util.Hashtable

/**
 * Loads the account alias list. Only the command name is sent, since no parameters are added
 * between resetParams() and send().
 */
class ListaCuentaAliasModelAction(private val listener: ErrorModelListener<AccountAliasListModel>): ModelAction() {
    companion object {
        const val PRIVATE_LOG_TAG = "ListaCAModelAction"
        const val COMMAND_NAME = "ListaCuentaAlias"
    }

    init {
        // The command name is set at construction, so it is already in place when execute runs.
        setCommandName(COMMAND_NAME)
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkLog.warning(PRIVATE_LOG_TAG , "Ha habido un error => $actionToBeDone")

        val baseError = BaseError(actionToBeDone, ht.extractPopup())

        listener.onErrorProcessData(baseError)
    }

    override fun execute() {
        resetParams()

        send()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        NetworkLog.info(PRIVATE_LOG_TAG, "processData")

        val accountsAliasListModel = AccountAliasListModel()
        // The model reads its accounts from the table's CUENTAS entry.
        accountsAliasListModel.fromHashtable(ht)

        listener.onSuccessProcessData(accountsAliasListModel)
    }
}
