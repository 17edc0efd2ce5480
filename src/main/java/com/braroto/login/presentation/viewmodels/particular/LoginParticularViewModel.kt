/*
 * Drives the particular-customer login. initLogin turns loading on and sends a challenge with the
 * joined PIN, and its result goes to the onChallenge callback inherited from LoginViewModel.
 * executeLogin then sends the identification. It picks the lite use case only when a lite
 * provider, a deep link, an allowed PIN-fail count and isPagoSeguro all hold. Otherwise it takes
 * the normal path, optionally through a Talratia PIN validation that builds the request in its
 * callback. Normal success stores the PIN token, PIN and identification data before posting
 * loginComplete, and both paths report errors through errorEvent.
 */
package com.braroto.login.presentation.viewmodels.particular

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.login.domain.DeviceInfo
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.braroto.login.domain.particular.usecases.DoChallengeParticular
import com.braroto.login.domain.particular.usecases.ExecuteIdentificationParticular
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.braroto.talratia_library.listeners.TalratiaPinValidationListener
import com.braroto.talratia_library.security.TalratiaPinValidationCommand
import com.braroto.talratia_library.security.TalratiaSecurityInfoWrapper
import com.braroto.talratia_library.wrapper.TalratiaWrapper
import com.elroro.core.Result
import com.elroro.coreui.base.Event
import com.elroro.coreutils.SecurityUtils
import com.elroro.coreutils.extensions.pinJoiner

/**
 * The two ExecuteIdentificationParticular instances share a type: executeLoginLite uses the second
 * and executeLoginNormal the first, so swapping them at construction swaps the flows.
 */
class LoginParticularViewModel(
    private val executeIdentificationParticular: ExecuteIdentificationParticular,
    private val executeIdentificationParticularLite: ExecuteIdentificationParticular,
    override val loginProvider: LoginProvider,
    private val liteLoginProvider: LiteLoginProvider?,
    private val doChallenge: DoChallengeParticular,
    private val deviceInfo: DeviceInfo,
) : LoginViewModel(loginProvider, liteLoginProvider) {

    /**
     * Lite login skips the PIN storage, the Talratia data and the suspicious-library check of
     * normal login. On success it only posts liteLoginComplete. On error, loading is cleared only
     * when the error carries a value.
     */
    private fun executeLoginLite(request: IdentificationRequestParticular) {
        executeIdentificationParticularLite(
            ExecuteIdentificationParticular.Params(
                request
            )
        ) { result ->
            if (result is Result.Response) {
                liteLoginComplete.postValue(Event(result.data))
            } else if (result is Result.Error) {
                result.error?.let {
                    errorEvent.postValue(Event(it))
                    setLoading(false)
                }
            }
        }
    }

    private fun executeLoginNormal(request: IdentificationRequestParticular) {
        // Suspicious libraries are set on the request only when some were found; with an empty
        // list the request keeps its existing value.
        val suspiciousLibs = SecurityUtils.getSuspiciousLibraries()

        if (suspiciousLibs.isNotEmpty()) {
            request.suspiciousLibraries = suspiciousLibs
        }

        // permissionStates comes from the base class and overwrites the request's field on every
        // normal login.
        request.permissionStates = permissionStates

        executeIdentificationParticular(ExecuteIdentificationParticular.Params(request)) { result ->
            if (result is Result.Response) {
                result.data.apply {
                    // The PIN token is persisted under the PIN_TOKEN key only when the response
                    // has one and the provider is token-capable; otherwise nothing is written.
                    this.pinToken?.let {
                        if (loginProvider.isTokenCapable()) {
                            NetworkIntegrator.getNetworkIntegration()
                                .persistenceStoreForm("PIN_TOKEN", it)
                        }
                    }
                    // request.pin is the PIN as joined by pinJoiner when the request was built,
                    // which is the value the provider stores.
                    loginProvider.savePin(request.pin)
                    loginProvider.saveIdentificationParticularData(this)
                }

                // Posted after the saves, so observers find the data already stored; loading is
                // not cleared here on success.
                loginComplete.postValue(Event(result.data))
            } else if (result is Result.Error) {
                result.error?.let {
                    errorEvent.postValue(Event(it))
                    setLoading(false)
                }
            }
        }
    }

    private fun prepareTalratiaLoginRequest() {
        // The Talratia session is started before the PIN validation command runs.
        TalratiaWrapper.getInstance().initSession(false)

        TalratiaPinValidationCommand(object : TalratiaPinValidationListener {
            /**
             * Called when the PIN validation ends
             * @param id -- String that identify the PIN validation.
             */
            override fun onFinish(id: String?) {
                // Built when validation finishes, so pin and fingerprintActivated are read at that
                // moment rather than when executeLogin ran.
                val request = IdentificationRequestParticular(
                    pin.pinJoiner(),
                    fingerprintActivated.value,
                    actualDeviceInfo = deviceInfo,
                    notificationAppId = loginProvider.getNotificationAPPID(),
                    notificationToken = loginProvider.getFirebaseToken().orEmpty(),
                    supportedNotification = loginProvider.getSupportedNotifications(),
                    token = token,
                )
                // With a null id the request goes out without Talratia fields and keeps the
                // injected deviceInfo. With an id, deviceInfo is replaced by Talratia security
                // info.
                if (id != null) {
                    request.apply {
                        talratiaPinpointEventSend = "login"
                        talratiaPinpointEventID = id
                        deviceInfo = TalratiaSecurityInfoWrapper.getSecurityInfo()
                    }
                }
                executeLoginNormal(request)
            }

        }).execute("ValidacionPIN")
    }

    /**
     * Computed once on first access; a later change in isTokenCapable() is not reflected in the
     * string sent.
     */
    private val token by lazy {
        if (loginProvider.isTokenCapable()) "TRUE" else "FALSE"
    }

    override fun initLogin() {
        // Loading turns on before the challenge; in this class it is turned off only on errors
        // that carry a value.
        setLoading(true)
        doChallenge()
    }

    /**
     * Inside this no-argument method, the call with Params resolves to the injected doChallenge
     * use case, not to this function, so it does not recurse.
     */
    fun doChallenge() {
        // El resultado del challenge lo recibe el callback de LoginViewModel
        doChallenge(
            DoChallengeParticular.Params(createInicioSesionVO(), pin.pinJoiner()),
            onResult = onChallenge
        )
    }

    /**
     * Lite login needs all four: a lite provider, a deep link, fails not above the max, and
     * isPagoSeguro. Example: with a max of 3, getPinFails() of 3 still allows lite, while 4 forces
     * normal.
     */
    private fun shouldExecuteNormalLogin(): Boolean {
        return liteLoginProvider == null ||
                deepLink == null ||
                liteLoginProvider.getPinFails() > liteLoginProvider.maxRetriesLoginLite() ||
                !liteLoginProvider.isPagoSeguro()
    }

    override fun executeLogin() {
        changeLoadingText.postValue(Event(true))

        if (shouldExecuteNormalLogin()) {
            //Login normal
            if (loginProvider.useTalratia()) {
                prepareTalratiaLoginRequest()
            } else {
                executeLoginNormal(
                    IdentificationRequestParticular(
                        pin.pinJoiner(),
                        fingerprintActivated.value,
                        actualDeviceInfo = deviceInfo,
                        notificationAppId = loginProvider.getNotificationAPPID(),
                        notificationToken = loginProvider.getFirebaseToken().orEmpty(),
                        supportedNotification = loginProvider.getSupportedNotifications(),
                        token = token
                    )
                )
            }
        } else {
            //Login Lite
            executeLoginLite(
                IdentificationRequestParticular(
                    pin.pinJoiner(),
                    fingerprintActivated.value,
                    actualDeviceInfo = deviceInfo,
                    notificationAppId = loginProvider.getNotificationAPPID(),
                    notificationToken = loginProvider.getFirebaseToken().orEmpty(),
                    supportedNotification = loginProvider.getSupportedNotifications(),
                    token = token
                )
            )
        }
    }

    companion object {
        const val ADVERTISING_PARAMS = "advertisingParameters"
        const val FORCE_CHANGE_PIN = "forceChangePin"
    }
}
