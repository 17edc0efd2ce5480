/*
 * Drives a contract-picker screen and publishes its state to the view through LiveData. On
 * construction it loads the contracts, maps them to view objects and picks one startup prompt from
 * the permission flags. Picking a contract saves it and, if that succeeds, sends a stats request
 * for the contract held in GlobalCache. The stats reply sets the deep link or ad URL for the
 * overview navigation event and fills the cached user data. Search text is only passed on to the
 * view as an event.
 */
package com.braroto.features.contractselector.presentation.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.UserDataWrapper
import com.braroto.features.contractselector.domain.GetContracts
import com.braroto.features.contractselector.domain.SaveContract
import com.braroto.features.contractselector.domain.SendContractStats
import com.braroto.features.contractselector.presentation.mapper.transform
import com.braroto.features.contractselector.presentation.model.AdvertisingVO
import com.braroto.features.contractselector.presentation.model.ClientContractVO
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLogRequest
import com.alnezo.provider.PermissionsProvider
import com.elroro.core.Result
import com.elroro.core.models.LoginLinkData
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

class ContractsViewModel(
    private val getContracts: GetContracts,
    private val saveContract: SaveContract,
    private val sendContractStats: SendContractStats,
    private val permissionsProvider: PermissionsProvider
) : BaseViewModel() {

    private val _availableContracts: MutableLiveData<List<ClientContractVO>> = MutableLiveData()
    val availableContracts: LiveData<List<ClientContractVO>> = _availableContracts

    /**
     * Holds View.VISIBLE or View.GONE for the empty-state view, set by loadContracts alongside the
     * list.
     */
    private val _emptyVisibility: MutableLiveData<Int> = MutableLiveData()
    val emptyVisibility: LiveData<Int> = _emptyVisibility

    private val _navigateToOverviewEvent: MutableLiveData<Event<LoginLinkData>> = MutableLiveData()
    val navigateToOverviewEvent: LiveData<Event<LoginLinkData>> = _navigateToOverviewEvent

    private val _querySearch: MutableLiveData<Event<String>> = MutableLiveData()
    val querySearch: LiveData<Event<String>> = _querySearch

    private val _transferAdvertising: MutableLiveData<Event<AdvertisingVO>> = MutableLiveData()
    val transferAdvertisingEvent: LiveData<Event<AdvertisingVO>> = _transferAdvertising

    private val _openInternalCampaingDeepLink: MutableLiveData<Event<String>> = MutableLiveData()
    val openInternalCampaingDeepLink: LiveData<Event<String>> = _openInternalCampaingDeepLink

    private val _navigationAction = MutableLiveData<Event<ContractsNavigation>>()
    val navigationAction: LiveData<Event<ContractsNavigation>> = _navigationAction

    /**
     * Startup prompts for navigationAction; checkOverviewStatus emits one of them once per view
     * model instance.
     */
    sealed class ContractsNavigation {
        object ShowNotifications : ContractsNavigation()
        object ShowFingerprint : ContractsNavigation()
        object ShowFingerprintReinforcement : ContractsNavigation()
        object None : ContractsNavigation()
    }

    /**
     * Both calls run once, when the view model is created, so every observer gets the first list
     * and prompt.
     */
    init {
        loadContracts()
        checkOverviewStatus()
    }

    private fun checkOverviewStatus() {
        // The first matching branch wins. For example, with onboarding incomplete and
        // notifications off, ShowNotifications is chosen even if fingerprint is also unconfigured.
        // The reinforcement dialog is checked only when neither onboarding branch matches.
        val action = when {
            !permissionsProvider.isOnboardingCompleted() && !permissionsProvider.areNotificationsEnabled() ->
                ContractsNavigation.ShowNotifications
            !permissionsProvider.isOnboardingCompleted() && permissionsProvider.isFingerprintAvailable() && !permissionsProvider.isFingerprintConfigured() ->
                ContractsNavigation.ShowFingerprint
            permissionsProvider.shouldShowFingerprintDialog() -> ContractsNavigation.ShowFingerprintReinforcement
            else -> ContractsNavigation.None
        }
        // setValue must run on the main thread, like the other setValue calls in the callbacks
        // here.
        _navigationAction.value = Event(action)
    }

    /**
     * Only forwards the query. It always returns false and does no filtering itself.
     */
    fun performSearchFilter(query: String): Boolean {
        // postValue works from any thread, but several posts before dispatch deliver only the last
        // query.
        _querySearch.postValue(Event(query))
        return false
    }

    private fun loadContracts() {
        getContracts(GetContracts.Params()) {
            when (it) {
                is Result.Response -> {
                    // An empty result still sets an empty list, and the empty view is shown.
                    _emptyVisibility.value = if (it.data.isEmpty()) View.VISIBLE else View.GONE
                    _availableContracts.value = it.data.map { data -> data.transform() }
                }
                is Result.Error -> it.error?.let { error -> errorHandling(error) }
            }
        }
    }

    private fun sendContractsStats() {
        // If no contract is cached, nothing is sent, and no navigation event or user-data save
        // happens.
        val currentContract = GlobalCache.getInstance().currentContract
        if (currentContract != null) {
            val enterpriseContractLogRequest =
                EnterpriseContractLogRequest(currentContract.idClientContract, null)
            sendContractStats(SendContractStats.Params(enterpriseContractLogRequest)) { resultProductsResponse ->
                val userDataWrapper = UserDataWrapper(GlobalCache.getInstance().userData?.clientName)
                val deepLinkInfo = LoginLinkData()
                when (resultProductsResponse) {
                    is Result.Response -> {
                        userDataWrapper.lastAccessDate =
                            resultProductsResponse.data.dateLastAccess
                        userDataWrapper.lastAccessTime =
                            resultProductsResponse.data.dateTimeLastAccess
                        val info = resultProductsResponse.data.internalCampaignUrl
                        // An internal campaign URL takes precedence. The ad URL is used only when
                        // it is null, and stays null if there is no advertising.
                        if (info != null) {
                            deepLinkInfo.deepLink = info
                        } else {
                            val advertising = resultProductsResponse.data.advertising
                            deepLinkInfo.urlAd = advertising?.url
                        }
                        // Posted even when neither a deep link nor an ad URL was found.
                        _navigateToOverviewEvent.postValue(Event(deepLinkInfo))
                    }
                    is Result.Error -> {
                        // Lifts the overlay the selection put over the list, so another can be picked.
                        setLoading(false)
                        resultProductsResponse.error?.let { error -> errorHandling(error) }
                    }
                }
                GlobalCache.getInstance().saveUserData(userDataWrapper)
            }
        }
    }

    /**
     * Stats are sent only after a successful save. A save error only goes to errorHandling.
     */
    fun saveContract(clientContractVO: ClientContractVO) {
        saveContract(SaveContract.Params(clientContractVO.transform())) {
            when (it) {
                is Result.Response -> {
                    sendContractsStats()
                }
                is Result.Error -> it.error?.let { error -> errorHandling(error) }
            }
        }
    }
}
