/*
 * Holds the overview screen's state as LiveData, with one-shot navigations wrapped in Event. On
 * creation it posts the cached user data and picks at most one prompt, once for each GlobalCache,
 * because checkOverviewStatus marks the cache first. checkUnreadECorrespondence runs a server
 * action, updates the mailbox counter and posts a map of Signature and Normal counts. The
 * has/count methods read the latest map.
 */
package com.braroto.features.overview.viewmodels

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.UserDataWrapper
import com.braroto.login.domain.enterprise.model.ClientContract
import com.alnezo.provider.PermissionsProvider
import com.zenrivan.BuzonIntegrator
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaPendientesLeerModelAction
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.listeners.ResultWithObjectModelActionListener
import java.util.Hashtable

/**
 * The overview's state: the user and contract of the drawer header, the onboarding prompt of the
 * session, and the unread e-correspondence counts of the toolbar badge.
 */
class OverviewViewModel(
    private val permissionsProvider: PermissionsProvider,
    private val globalCache: GlobalCache
) : BaseViewModel() {

    /**
     * Mutable and public, because nothing in this class sets it.
     */
    val userAvatar = MutableLiveData<Uri?>()

    private val _userData = MutableLiveData<UserDataWrapper>()
    val userData: LiveData<UserDataWrapper> = _userData

    val contractData = MutableLiveData<ClientContract?>()
    val isContractClickable = MutableLiveData<Boolean>()

    private val _contractsNavigationEvent = MutableLiveData<Event<Boolean>>()
    val contractsNavigationEvent: LiveData<Event<Boolean>> = _contractsNavigationEvent

    private val _navigationAction = MutableLiveData<Event<OverviewNavigation>>()
    val navigationAction: LiveData<Event<OverviewNavigation>> = _navigationAction

    private val _runIntentEvent = MutableLiveData<Event<Intent>>()
    val runIntentEvent: LiveData<Event<Intent>> = _runIntentEvent

    private val _launchCampanaInternaEvent = MutableLiveData<Event<String>>()
    val launchCampanaInternaEvent: LiveData<Event<String>> = _launchCampanaInternaEvent

    private val _unreadECorrespondence = MutableLiveData<Map<NotificationType, Int>>()
    val unreadECorrespondence: LiveData<Map<NotificationType, Int>> = _unreadECorrespondence

    /**
     * The three prompts that checkOverviewStatus can choose.
     */
    sealed class OverviewNavigation {
        object ShowNotifications : OverviewNavigation()
        object ShowFingerprint : OverviewNavigation()
        object ShowFingerprintReinforcement : OverviewNavigation()
    }

    enum class NotificationType { Signature, Normal }

    /**
     * Runs once per view model instance: the user data first, then the prompt choice.
     */
    init {
        updateUserData()
        checkOverviewStatus()
    }

    /**
     * The same prompts as the contract list, in the same order, offered once a session.
     */
    private fun checkOverviewStatus() {
        // The cache is marked before the choice is made, so the check is not repeated for this
        // cache even when no prompt is chosen.
        if (globalCache.isFingerprintHadled()) return
        globalCache.handleFingerprint()
        // Branches are tried in order and the first match wins. Example: with onboarding
        // incomplete, notifications off and a fingerprint available but not configured,
        // ShowNotifications is chosen.
        val action = when {
            !permissionsProvider.isOnboardingCompleted() && !permissionsProvider.areNotificationsEnabled() ->
                OverviewNavigation.ShowNotifications
            !permissionsProvider.isOnboardingCompleted() && permissionsProvider.isFingerprintAvailable() && !permissionsProvider.isFingerprintConfigured() ->
                OverviewNavigation.ShowFingerprint
            permissionsProvider.shouldShowFingerprintDialog() -> OverviewNavigation.ShowFingerprintReinforcement
            else -> null
        }
        // A null choice posts nothing.
        action?.let { _navigationAction.value = Event(it) }
    }

    fun navigateContractsList() {
        _contractsNavigationEvent.value = Event(true)
    }

    fun updateUserData() {
        // postValue lets this run on any thread. A null cache value leaves the previous data in
        // place.
        globalCache.userData?.let { _userData.postValue(it) }
    }

    /**
     * Signature: the current contract's pending signatures; Normal: the unread mailbox messages,
     * asked of the server.
     */
    fun checkUnreadECorrespondence() {
        ECorrespondenciaPendientesLeerModelAction(object : ResultWithObjectModelActionListener {
            override fun onSuccessProcessData(unread: Any?) {
                // A result that is not an Int, or is negative, counts as 0. For example, -1 gives
                // 0.
                val normal = (unread as? Int)?.takeIf { it >= 0 } ?: 0
                BuzonIntegrator.getBuzonIntegration().setContadorBuzonSinLeer(normal)
                // A missing contract or a count string that does not parse gives 0.
                val signature = globalCache.currentContract?.numPendingSign?.toIntOrNull() ?: 0
                // The posted map always holds both keys.
                _unreadECorrespondence.postValue(mapOf(NotificationType.Signature to signature, NotificationType.Normal to normal))
            }

            // On error nothing is posted, so the last counts stay in place.
            override fun onErrorProcessData(exceptions: Hashtable<String, String>?, action: ModelAction.Acciones?) {
            }
        }).execute()
    }

    fun hasNotifications(): Boolean = NotificationType.values().any { hasNotificationsByType(it) }

    fun hasNotificationsByType(type: NotificationType): Boolean = getNotificationsCountByType(type) > 0

    /**
     * Before any result this returns 0. Because the counts are posted, a read right after posting
     * may still see the previous map.
     */
    fun getNotificationsCountByType(type: NotificationType): Int = _unreadECorrespondence.value?.get(type) ?: 0
}
