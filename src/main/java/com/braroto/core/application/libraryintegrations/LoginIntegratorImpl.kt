/*
 * Implements LoginProvider by forwarding each request to shared app helpers. IntentHelper builds
 * the intents, SessionUtil and the GlobalCache singleton hold session values, and DeviceUtils
 * supplies device facts. The application's PreferenceManager holds the old-version data and the
 * Firebase token, and AnalyticsUtil records events. The class keeps no state of its own. Getters
 * backed by preferences need Braroto.application to be set and its persistence manager to be a
 * PreferenceManager. When either fails, they return null or false, or do nothing.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.braroto.core.application.Braroto
import com.braroto.core.application.SUPPORTED_NOTIFICATIONS
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.UserDataWrapper
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.core.utils.SessionUtil
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.core.utils.preferences.PreferenceManager
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.presentation.model.LoginTypeVO
import com.braroto.login.provider.LoginProvider
import com.pelsanix.OficinasIntegrator

import java.util.ArrayList

class LoginIntegratorImpl : LoginProvider {

    /**
     * The as? cast yields null when the application is absent or its persistence manager is
     * another type. Callers therefore chain ?. and supply a default rather than hitting a
     * ClassCastException.
     */
    private fun getPreferenceManager() =
        Braroto.application?.getPersistenceManager() as? PreferenceManager

    override fun startActivityIntent(
        context: Context,
        deepLink: Uri?,
        openLoginKeyboard: Boolean,
        token: String?
    ): Intent? {
        return IntentHelper.startActivityIntent(context, deepLink, openLoginKeyboard, token)
    }

    override fun loginErrorActivity(
        context: Context,
        incorrectPin: Boolean,
        showHelp: Boolean,
        deeplink: Uri?
    )
            : Intent? {
        return IntentHelper.loginErrorActivity(context, incorrectPin, showHelp, deeplink)
    }

    override fun advertisingWebViewIntent(
        context: Context,
        advertisingMap: Map<String, String>,
        nextIntent: Intent?
    ): Intent? {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    /**
     * Reads the same SessionUtil value as PermissionsProviderImpl.getPinLength, so the login and
     * permissions modules agree on PIN length.
     */
    override fun getPinLength() = SessionUtil.getPinLength()

    /**
     * This flag is always false and pinRecoveryFromURL always returns null. PIN recovery intents
     * come from pinRecoveryActivity instead.
     */
    override fun hasPinRecoveryFromURL(): Boolean {
        return false
    }

    override fun pinRecoveryFromURL(context: Context): Intent? {
        return null
    }

    override fun pinRecoveryActivity(context: Context): Intent? {
        return IntentHelper.pinRecoveryActivity(context)
    }

    override fun getSupportedNotifications() = SUPPORTED_NOTIFICATIONS

    /**
     * Uses the same literal as NetworkIntegrationImpl.getAppVersion and
     * ProvisionProviderImpl.getServiceVersion. Editing one leaves the others unchanged.
     */
    override fun getAppVersion(): String = "12.2.1"

    /**
     * Uses the same literal as ProvisionProviderImpl.getBuildVersion.
     */
    override fun getBuildVersion(): String = "816973"

    override fun openLink(uri: Uri): Intent? {
        return IntentHelper.openLink(uri)
    }

    /**
     * Always reports the Enterprise login type, in line with ProvisionProviderImpl.isEnterprise
     * returning true.
     */
    override fun getLoginType(): LoginTypeVO.Enterprise = LoginTypeVO.Enterprise

    override fun getDeviceOsVersion(): String = DeviceUtils.deviceOSVersion

    /**
     * Comes from DeviceUtils, while PermissionsProviderImpl.getDeviceUUID reads the Firebase
     * instance ID, so the two providers take the identifier from different sources.
     */
    override fun getDeviceUUID(): String = DeviceUtils.deviceUUID

    override fun getContractsListActivityIntent(context: Context, deepLink: Uri?): Intent? =
        IntentHelper.getContractsListActivityIntent(context, deepLink)

    override fun saveIdentificationEnterprise(identificationEnterprise: IdentificationEnterprise) =
        GlobalCache.getInstance().saveIdentificationEnterprise(identificationEnterprise)

    /**
     * Packs the three strings into a UserDataWrapper in the order given, then stores it in the
     * cache.
     */
    override fun saveUserData(userName: String, dateLastAccess: String, dateTimeLastAccess: String) =
        GlobalCache.getInstance().saveUserData(UserDataWrapper(userName, dateLastAccess, dateTimeLastAccess))

    override fun savePin(pin: String) =
        GlobalCache.getInstance().savePin(pin)

    /**
     * Returns null when no user data is cached yet.
     */
    override fun getUserName(): String? =
        GlobalCache.getInstance().userData?.clientName

    /**
     * The ?: Unit keeps the expression typed as Unit when no PreferenceManager is reachable, so
     * the call becomes a no-op.
     */
    override fun removeOldDataApp() =
        getPreferenceManager()?.removeOldDataApp() ?: Unit

    override fun getOldToken(): String? =
        getPreferenceManager()?.oldToken

    override fun getOldUser(): String? =
        getPreferenceManager()?.oldUser

    /**
     * Returns false when no PreferenceManager is reachable, so callers see no old data to migrate.
     */
    override fun hasOldDataFromVersion(): Boolean =
        getPreferenceManager()?.hasOldDataFromVersion() ?: false

    override fun saveIdentificationParticularData(identificationParticular: IdentificationParticular) =
        Unit

    override fun getNotificationAPPID(): String = "aba_bme_gcm"

    override fun setCurrentContract(clientContract: ClientContract) =
        GlobalCache.getInstance().setCurrentContract(clientContract)

    /**
     * Reads back the contract that setCurrentContract stored in the GlobalCache singleton.
     */
    override fun getCurrentContract(): ClientContract? =
        GlobalCache.getInstance().currentContract

    override fun getFirebaseToken(): String? =
        getPreferenceManager()?.firebaseToken

    override fun isProvisioned(): Boolean =
        SessionUtil.isProvisioned

    /**
     * Always true, even though getOfficesUrls returns null when OficinasIntegrator has no
     * integration registered.
     */
    override fun hasOfficeMap(): Boolean =
        true

    override fun getOfficesUrls(): String? =
        OficinasIntegrator.getOficinasIntegration()?.oficinasUrl

    override fun isTokenCapable(): Boolean {
        return false
    }

    override fun hasToken(): Boolean {
        return false
    }

    /**
     * Overrides only to call the interface's default, so behaviour matches not overriding at all.
     */
    override fun useTalratia(): Boolean = super.useTalratia()

    override fun registerEvent(tag: String) = AnalyticsUtil.registerEvent(tag)

    override fun registerScreenHit(tag: String) = AnalyticsUtil.registerScreenHit(tag)

    override fun forceChangePinActivityIntent(context: Context, arrayList: ArrayList<Int>): Intent? =
        IntentHelper.forceChangePinActivityIntent(context, arrayList)

    /**
     * Clears session data in the same GlobalCache singleton that the save and get methods above
     * use.
     */
    override fun clearCacheSession() = GlobalCache.getInstance().clearCacheSession()

    override fun provisionActivityIntent(context: Context) = IntentHelper.provisionActivityIntent(context)

    override fun overviewActivityIntent(context: Context, deepLink: String?, selectedTabId: Int?, urlAd : String?) =
        IntentHelper.overviewActivityIntent(context, deepLink, selectedTabId,urlAd)
}
