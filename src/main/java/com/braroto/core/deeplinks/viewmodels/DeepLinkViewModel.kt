/*
 * Turns an incoming deep link into one navigation event for the screen to observe. checkDeepLink
 * wraps the Uri in a CustomUri, then setContract finds the client contract in GlobalCache,
 * reporting a contract switch through SendContractStats before it continues, and finally
 * handlePath maps customUri.code to a screen. For some codes with a childQuery, the account, card
 * or pending operation is loaded first, and the result picks between its detail screen and a
 * fallback list. Every event is a private MutableLiveData exposed as read-only LiveData, and a
 * TIMEOUT_EXIT_ACTION error from any call sends the user to login.
 */
package com.braroto.core.deeplinks.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancasign.domain.model.OperationbyIdRequest
import com.braroto.abancasign.domain.model.SignedOperationType
import com.braroto.abancasign.domain.usecase.GetOperationById
import com.braroto.abancasign.presentation.model.BaseOperationVO
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.UserDataWrapper
import com.braroto.core.deeplinks.CustomUri
import com.braroto.core.utils.SessionUtil
import com.braroto.empresas.cards.domain.usecases.GetCardById
import com.braroto.empresas.cards.presentation.model.CardVO
import com.braroto.empresascuentas.domain.usecases.GetAccountById
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.features.contractselector.domain.SendContractStats
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.ClientContract
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel

/**
 * The four use cases are each invoked with a Params object and a callback that receives either a
 * Result.Response or a Result.Error.
 */
class DeepLinkViewModel(

    val getAccountById: GetAccountById,
    val getCardById: GetCardById,
    val getOperationById: GetOperationById,
    val sendContractStats: SendContractStats

) : BaseViewModel() {


    /**
     * Each navigation event follows the same pattern: the private mutable holder is written only
     * by its call function in this class, and the public getter hides the setter from observers.
     */
    private val _startLoginActivity = MutableLiveData<Boolean>()
    val startLoginActivity: LiveData<Boolean>
        get() = _startLoginActivity
    private fun callStartLoginActivity() {
        _startLoginActivity.value = true
    }


    private val _startSelectContractActivity = MutableLiveData<Boolean>()
    val startSelectContractActivity: LiveData<Boolean>
        get() = _startSelectContractActivity
    private fun callSelectContractActivity() {
        _startSelectContractActivity.value = true
    }


    // OVERVIEW TABS

    private val _startOverviewTabAccountsActivity = MutableLiveData<Boolean>()
    val startOverviewTabAccountsActivity: LiveData<Boolean>
        get() = _startOverviewTabAccountsActivity
    private fun callStartOverviewTabAccountsActivity() {
        _startOverviewTabAccountsActivity.value = true
    }


    private val _startOverviewTabCardsActivity = MutableLiveData<Boolean>()
    val startOverviewTabCardsActivity: LiveData<Boolean>
        get() = _startOverviewTabCardsActivity
    private fun callStartOverviewTabCardsActivity() {
        _startOverviewTabCardsActivity.value = true
    }


    private val _startOverviewTabFinancingActivity = MutableLiveData<Boolean>()
    val startOverviewTabFinancingActivity: LiveData<Boolean>
        get() = _startOverviewTabFinancingActivity
    private fun callStartOverviewTabFinancingActivity() {
        _startOverviewTabFinancingActivity.value = true
    }


    private val _startOverviewTabInvestmentsActivity = MutableLiveData<Boolean>()
    val startOverviewTabInvestmentsActivity: LiveData<Boolean>
        get() = _startOverviewTabInvestmentsActivity
    private fun callStartOverviewTabInvestmentsActivity() {
        _startOverviewTabInvestmentsActivity.value = true
    }


    // PROD. DETAILS

    private val _startCardDetailActivity = MutableLiveData<CardVO>()
    /**
     * Holds the CardVO returned by GetCardById, so the observer gets the loaded card rather than a
     * flag.
     */
    val startCardDetailActivity: LiveData<CardVO>
        get() = _startCardDetailActivity
    private fun callStartCardDetailActivity(card: CardVO) {
        _startCardDetailActivity.value = card
    }


    private val _startAccountDetailActivity = MutableLiveData<AccountVO>()
    val startAccountDetailActivity: LiveData<AccountVO>
        get() = _startAccountDetailActivity
    private fun callStartAccountDetailActivity(account: AccountVO) {
        _startAccountDetailActivity.value = account
    }

    // OTHERS

    private val _startOperationDetailActivity = MutableLiveData<BaseOperationVO>()
    val startOperationDetailActivity: LiveData<BaseOperationVO>
        get() = _startOperationDetailActivity
    /**
     * Set only from loadPendingOperationById, with the operation it fetched as pending.
     */
    private fun callStartOperationDetailActivity(operation: BaseOperationVO) {
        _startOperationDetailActivity.value = operation
    }


    private val _startOperationsActivity = MutableLiveData<Boolean>()
    val startOperationsActivity: LiveData<Boolean>
        get() = _startOperationsActivity
    private fun callStartOperationsActivity() {
        _startOperationsActivity.value = true
    }


    private val _startBuzonActivity = MutableLiveData<Boolean>()
    val startBuzonActivity: LiveData<Boolean>
        get() = _startBuzonActivity
    private fun callStartBuzonActivity() {
        _startBuzonActivity.value = true
    }


    // PARAMS

    var contract: ClientContract? = null
    /**
     * Must be assigned before setContract or handlePath read it, or Kotlin throws
     * UninitializedPropertyAccessException; checkDeepLink assigns it first.
     */
    lateinit var customUri: CustomUri


    private fun handlePath() {

        // Codes 11 and 71 are checked in their own when blocks before the main one, and each
        // branch returns, so at most one event fires per link.
        when (customUri.code) {
            11 -> return callStartOverviewTabAccountsActivity()
        }


        when (customUri.code) {
            71 -> return callStartBuzonActivity()
        }


        when (customUri.code) {
            12 -> {
                // With a child id, the account is fetched and its result picks the screen; without
                // one, code 12 behaves like code 11.
                return if (customUri.childQuery != null) {
                    loadAccountById(customUri.childQuery!!)
                } else {
                    callStartOverviewTabAccountsActivity()
                }
            }
            51 -> return callStartOverviewTabCardsActivity()
            52 -> {
                return if (customUri.childQuery != null) {
                    loadCardById(customUri.childQuery!!)
                } else {
                    callStartOverviewTabCardsActivity()
                }
            }
            // Codes 22 and 31 lead to the same financing tab.
            22, 31 -> return callStartOverviewTabFinancingActivity()
            41 -> return callStartOverviewTabInvestmentsActivity()
            // Code 62 with an id opens that pending operation, and without one it opens the
            // operations list.
            62 -> {
                return if (customUri.childQuery != null) {
                    loadPendingOperationById(customUri.childQuery!!)
                } else {
                    callStartOperationsActivity()
                }
            }
        }


        // unknown code: overview if a contract was resolved, else contract selection
        return if (contract != null) {
            // contract is the field filled in setContract. It stays null when the contract came
            // from the single-contract or already-selected branch, so unknown codes then reach
            // contract selection.
            callStartOverviewTabAccountsActivity()
        } else {
            callSelectContractActivity()
        }

    }


    // Calls

    private fun loadAccountById(accountId: String) {
        // A response with a non-null account opens its detail, and a null account falls back to
        // the accounts tab. A TIMEOUT_EXIT_ACTION error leads to login, while any other error, or
        // a null error, also falls back to the accounts tab.
        getAccountById(GetAccountById.Params(accountId)) {
            when {
                it is Result.Response -> {
                    val account = it.data.account
                    if (account != null) {
                        callStartAccountDetailActivity(account)
                    } else {
                        callStartOverviewTabAccountsActivity()
                    }
                }
                it is Result.Error -> {
                    when (it.error?.action) {
                        ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> callStartLoginActivity()
                        else -> callStartOverviewTabAccountsActivity()
                    }
                }
            }
        }
    }


    /**
     * Follows the same outcome rules as loadAccountById, but the fallback is the cards tab.
     */
    private fun loadCardById(cardId: String) {
        getCardById(GetCardById.Params(cardId)) {
            when {
                it is Result.Response -> {
                    val card = it.data.card
                    if (card != null) {
                        callStartCardDetailActivity(card)
                    } else {
                        callStartOverviewTabCardsActivity()
                    }
                }
                it is Result.Error -> {
                    when (it.error?.action) {
                        ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> callStartLoginActivity()
                        else -> callStartOverviewTabCardsActivity()
                    }
                }
            }
        }
    }


    /**
     * The id is wrapped with SignedOperationType.Pending, so only the pending kind is requested.
     * Failures fall back to the operations list, except timeout, which leads to login.
     */
    private fun loadPendingOperationById(operationId: String) {
        getOperationById(
            GetOperationById.Params(
                OperationbyIdRequest(
                    operationId,
                    SignedOperationType.Pending()
                )
            )
        ) {
            when {
                it is Result.Response -> {
                    val operation = it.data.operation
                    if (operation != null) {
                        callStartOperationDetailActivity(operation)
                    } else {
                        callStartOperationsActivity()
                    }
                }
                it is Result.Error -> {
                    when (it.error?.action) {
                        ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> callStartLoginActivity()
                        else -> callStartOperationsActivity()
                    }
                }
            }
        }
    }


    /**
     * Logs the contract by idClientContract with a null second field. onSetContract, and so
     * handlePath, runs only on success; errors lead to login on timeout, otherwise to contract
     * selection.
     */
    private fun sendContractsStats(contract: ClientContract, onSetContract: () -> Unit) {
        sendContractStats(
            SendContractStats.Params(
                EnterpriseContractLogRequest(
                    contract.idClientContract,
                    null
                )
            )
        ) {
            when {
                it is Result.Response -> {
                    // The cache is cleared on a contract switch, then user data is rebuilt with
                    // only the client name and the last-access date and time from the response.
                    // userData is read after the clear, so the name kept is whatever the cache
                    // still holds.
                    GlobalCache.getInstance().clearCache()
                    val userData = GlobalCache.getInstance().userData
                    val params = UserDataWrapper(userData?.clientName)
                    params.lastAccessDate = it.data.dateLastAccess
                    params.lastAccessTime = it.data.dateTimeLastAccess
                    GlobalCache.getInstance().saveUserData(params)
                    onSetContract()
                }
                it is Result.Error -> {
                    when (it.error?.action) {
                        ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> callStartLoginActivity()
                        else -> callSelectContractActivity()
                    }
                }
            }
        }
    }


    private fun setContract(onSetContract: () -> Unit) {

        // select contracts by contractIdString or parentQueryString
        val contractIdString = customUri.uri.getQueryParameter("idClienteContrato")
        // Two lookups run in order: the idClienteContrato query parameter is matched against
        // notifHashId, and if that gives nothing, parentQuery is matched against idContract. For
        // example, with no idClienteContrato parameter, contractById is null and parentQuery
        // decides.
        val currentContracts = GlobalCache.getInstance().contractList
        val contractById = contractIdString?.let { currentContracts?.find { contractIdString == it?.notifHashId } }
        contract = contractById ?: currentContracts?.find { customUri.parentQuery == it?.idContract }

        contract?.let {
            // Comparison uses equals, so selecting the contract already current skips both the
            // cache update and the stats call.
            if (GlobalCache.getInstance().currentContract != contract) {
                GlobalCache.getInstance().setCurrentContract(it)
                sendContractsStats(it, onSetContract)
            } else {
                onSetContract()
            }
        } ?: run {

            // if only one contract, no use parentQueryString
            val contractList = GlobalCache.getInstance().contractList
            // A list of exactly one contract is selected without any query match, and return ends
            // setContract so the later branches do not also run.
            contractList?.let {
                if (it.size == 1) {
                    GlobalCache.getInstance().setCurrentContract(it[0])
                    sendContractsStats(it[0], onSetContract)
                    return
                }
            }

            // or if a contract is already selected, go on directly
            GlobalCache.getInstance().currentContract?.let {
                // This return leaves setContract itself, since let is inline, after a contract
                // already chosen in the cache lets the path be handled.
                onSetContract()
                return
            }

            // No contract could be resolved, so the user picks one, and handlePath is not called.
            callSelectContractActivity()
        }
    }


    /**
     * The entry point of the class. A missing session or a null uri leads straight to login,
     * without touching the cache.
     */
    fun checkDeepLink(uri: Uri?) {
        if (SessionUtil.isLogged && uri != null) {

            // Assigned before setContract because both setContract and handlePath read customUri.
            customUri = CustomUri(uri)
            setContract {
                handlePath()
            }

        } else {
            callStartLoginActivity()
        }
    }
}
