/*
 * Drives the account personalization screen. loadAccounts fetches the alias list, saves it to the
 * cache and publishes it through accountsAlias and accountsLoaded. saveAccounts works on the same
 * AccountAliasModel objects held in accountsAlias, so whatever edits the screen made to newAlias
 * or newVisible are what gets sent. It needs loadAccounts to have finished first; otherwise it
 * does nothing.
 */
package com.braroto.empresascuentas.config.viewmodels

import androidx.lifecycle.MutableLiveData
import com.braroto.empresascuentas.config.modelactions.ListaCuentaAliasModelAction
import com.braroto.empresascuentas.config.modelactions.ModificarAliasCuentaModelAction
import com.braroto.empresascuentas.config.models.AccountAliasListModel
import com.braroto.empresascuentas.config.models.ModificarAliasCuentaRequest
import com.braroto.empresascuentas.provider.AccountEnterpriseIntegrator
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils
import java.util.Hashtable
import java.util.Vector

class PersonalizeAccountsViewModel: BaseViewModel() {

    var accountsAlias: MutableLiveData<AccountAliasListModel> = MutableLiveData()

    var accountsLoaded: MutableLiveData<Event<Boolean>> = MutableLiveData()

    var resultOk: MutableLiveData<Event<Boolean>> = MutableLiveData()

    var finish: MutableLiveData<Event<Boolean>> = MutableLiveData()

    fun finishActivity() {
        finish.value = Event(true)
    }

    fun loadAccounts() {
        setLoading(true)

        ListaCuentaAliasModelAction(object : ErrorModelListener<AccountAliasListModel> {
            override fun onErrorProcessData(error: BaseError) {
                errorHandling(error)
            }

            override fun onSuccessProcessData(result: AccountAliasListModel?) {
                setLoading(false)
                // A null result publishes nothing, but the loading state has already been cleared.
                result?.let {
                    CoreUtils.cache().save("CACHE_ACCOUNT_ALIAS", it)

                    // postValue is used so these updates are safe from a callback that is not on
                    // the main thread.
                    accountsAlias.postValue(it)
                    accountsLoaded.postValue(Event(true))
                }
            }
        }).execute()
    }

    fun saveAccounts() {
        if (accountsAlias.value == null) return
        setLoading(true)

        accountsAlias.value?.let { list ->
            val vector: Vector<Hashtable<*, *>> = Vector()
            // Only entries that are modified are sent. For example, with three accounts of which
            // one has newAlias "Caja", the vector holds that single table.
            list.accountsAlias.forEach {
                if (it.isModified())
                    vector.add(it.toHashtable())
            }

            if (vector.size > 0) {
                val modificarAliasCuentaRequest = ModificarAliasCuentaRequest(vector,
                    CoreUtils.preferences().getForm(AccountEnterpriseIntegrator.instance?.pin))

                ModificarAliasCuentaModelAction(modificarAliasCuentaRequest, object : ErrorModelListener<BaseModel> {
                    override fun onErrorProcessData(error: BaseError) {
                        errorHandling(error)
                    }

                    override fun onSuccessProcessData(result: BaseModel?) {
                        setLoading(false)

                        // LIMPIAR CACHE
                        CoreUtils.cache().clearCache()
                        resultOk.postValue(Event(true))
                    }
                }).execute()
            } else {
                // When nothing changed, no request is made and the screen is simply closed.
                finishActivity()
            }
        }
    }
}
