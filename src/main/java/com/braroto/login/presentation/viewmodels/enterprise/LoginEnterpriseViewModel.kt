/*
 * Runs the enterprise login flow and reports each outcome through LiveData events that the screen
 * observes. initLogin chooses between two paths. If old-version data exists, it first migrates
 * that data through provisioning and then runs the challenge; otherwise it runs the challenge
 * directly. executeLogin runs Talratia PIN validation and sends the identification request from
 * the validation callback. The isApp2App flag is read from App2AppController in initLogin, and it
 * decides whether identification results go to the app-to-app handlers or the normal ones. Those
 * handlers clear the flag again through resetApp2AppState.
 */
package com.braroto.login.presentation.viewmodels.enterprise

import android.util.Log
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.app2app.App2AppController
import com.braroto.login.domain.DeviceInfo
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.braroto.login.domain.enterprise.usecases.DoChallengeEnterprise
import com.braroto.login.domain.enterprise.usecases.ExecuteIdentificationEnterprise
import com.braroto.login.domain.enterprise.usecases.ExecuteProvisionMigration
import com.braroto.login.domain.enterprise.usecases.SendContractStatsLogin
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.provider.LoginProvider
import com.braroto.login.utils.firebase.AnalyticsUtil
import com.braroto.talratia_library.listeners.TalratiaPinValidationListener
import com.braroto.talratia_library.security.TalratiaPinValidationCommand
import com.braroto.talratia_library.wrapper.TalratiaWrapper
import com.elroro.core.Result
import com.elroro.core.models.LoginLinkData
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.SecurityUtils
import com.elroro.coreutils.extensions.pinJoiner

class LoginEnterpriseViewModel(
    private val executeIdentificationEnterprise: ExecuteIdentificationEnterprise,
    private val executeProvisionMigration: ExecuteProvisionMigration,
    private val sendContractStatsLogin: SendContractStatsLogin,
    override val loginProvider: LoginProvider,
    private val doChallenge: DoChallengeEnterprise,
    private val deviceInfo: DeviceInfo
) : LoginViewModel(loginProvider, null) {

    /**
     * Set only in initLogin and cleared by resetApp2AppState. While it is true, the identification
     * request carries the initial app-to-app link, and results go to the app-to-app handlers.
     */
    var isApp2App = false

    /**
     * Missing old user or old token values are sent as empty strings, and the PIN is the currently
     * entered one joined by pinJoiner.
     */
    private fun doProvisionMigration() {
        Log.d(LoginEnterpriseViewModel::class.java.toString(), "doingProvisionMigration")
        val request = ProvisionMigrationRequestEnterprise(
            loginProvider.getOldUser() ?: "",
            pin.pinJoiner(),
            loginProvider.getOldToken() ?: "",
            deviceInfo = deviceInfo
        )

        executeProvisionMigration.invoke(
            ExecuteProvisionMigration.Params(request)
        ) { result ->
            loginProvider.removeOldDataApp()
            // The old data is removed above for both success and failure. The analytics event only
            // records whether a Response arrived.
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdProvisionEmpresasMigracion",
                AnalyticsUtil.getParamResultadoOperacionOk(result is Result.Response)
            )
            when (result) {
                is Result.Response -> {
                    Log.d(
                        LoginEnterpriseViewModel::class.java.toString(), "onSuccessProcessData: $result"
                    )
                    // The migrated values are stored first, then the same challenge runs that
                    // initLogin uses when there is no old data.
                    onProvisionMigrationSuccess(result.data)
                    doChallenge()
                }
                is Result.Error -> {
                    Log.d(
                        LoginEnterpriseViewModel::class.java.toString(), "onErrorProcessData: ${result.error?.action}"
                    )
                    // A failed migration skips the challenge and sends the user to provisioning
                    // instead.
                    _goToProvision.postValue(Event(Unit))
                }
            }
        }
    }
    
    override fun executeLogin() {
        // The loading text is switched before the Talratia work begins.
        changeLoadingText.postValue(Event(true))
        executeLoginWithTalratia()
    }

    private fun executeLoginWithTalratia(){
        TalratiaWrapper.getInstance().initSession(false)
        // The identification request is built inside onFinish, so nothing is sent until the
        // validation command reports back, with or without an event ID.
        TalratiaPinValidationCommand(object: TalratiaPinValidationListener {
            override fun onFinish(talratiaEventID: String?) {
                    val identificationRequest =IdentificationRequestEnterprise(
                        pin =  pin.pinJoiner() ,
                        biometricAccess = fingerprintActivated.value,
                        notificationAppId = loginProvider.getNotificationAPPID(),
                        notificationToken = loginProvider.getFirebaseToken(),
                        supportedNotifications = loginProvider.getSupportedNotifications(),
                        screenSize = screenSize,
                        deviceDensity = deviceDensity,
                        deviceInfo = deviceInfo
                    )

                // The Talratia fields are set only when an event ID was produced; otherwise the
                // request goes without them.
                if(talratiaEventID != null){
                    identificationRequest.talratiaPinpointEventID = talratiaEventID
                    identificationRequest.talratiaPinpointEventSend = "login"
                }

                executeLoginTalratia(identificationRequest)
            }
        }).execute("EmpresaIdentificacion")
    }

    /**
     * Two optional fields are added before sending. Suspicious libraries are set only when the
     * list is non-empty, and the app-to-app link is set only in app-to-app mode.
     */
    private fun executeLoginTalratia(request: IdentificationRequestEnterprise) {
        val suspiciusLibs = SecurityUtils.getSuspiciousLibraries()
        if (suspiciusLibs.isNotEmpty())
            request.suspiciousLibraries = suspiciusLibs

        if (isApp2App)
            request.app2appLink = App2AppController.getInstance().initialLink

        executeIdentificationEnterprise.invoke(ExecuteIdentificationEnterprise.Params(request)) { result ->
            when (result) {
                is Result.Response -> {
                    if (isApp2App) {
                        loginApp2AppComplete(result.data)
                    } else {
                        loginComplete(result.data)
                    }
                }
                is Result.Error -> {
                    NetworkLog.warning("EmpresaIdentificacionModelAction", "Ha habido un error => ${result.error?.action}")
                    // When the Error carries no error object, the failure is only logged and no
                    // event is posted.
                    result.error?.let {
                        if (isApp2App) {
                            loginApp2AppError(it)
                        } else {
                            handleNormalError(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading starts here. The app-to-app flag is captured here, before any result handler reads
     * it.
     */
    override fun initLogin() {
        setLoading(true)
        isApp2App = App2AppController.getInstance().isApp2AppProcess
        if (loginProvider.hasOldDataFromVersion()) {
            doProvisionMigration()
        } else {
            doChallenge()
        }
    }

    /**
     * Reused after a successful migration. The answer goes to the inherited onChallenge callback.
     */
    fun doChallenge() {
        doChallenge.invoke(DoChallengeEnterprise.Params(createInicioSesionVO(), pin.pinJoiner()), onChallenge)
    }

    private fun handleNormalError(error: BaseError) {
        errorEvent.postValue(Event(error))
        setLoading(false)
    }

    /**
     * App-to-app state is reset in both branches. Without app2appInfo, the cached session is
     * cleared and the reset-PIN flag is flipped, so a current true becomes Event(false). If
     * _resetPin has no value yet, null is posted.
     */
    private fun loginApp2AppComplete(identification: IdentificationEnterprise) {
        resetApp2AppState()
        identification.app2appInfo?.let {
            _loginApp2AppComplete.postValue(Event(it))
        } ?: run {
            loginProvider.clearCacheSession()
            _resetPin.postValue(_resetPin.value?.let { event -> Event(!event.peekContent()) })
            setLoading(false)
        }
    }

    /**
     * A redirect URL in the error map ends app-to-app mode and hands that URL on. Any other
     * failure increments the controller's counter, and once it reaches 3 the mode is reset. For
     * example, the third such failure resets it, so the next identification takes the normal path.
     * The error is still shown either way.
     */
    private fun loginApp2AppError(error: BaseError) {
        val data = error.error
        data?.let {
            if (it.containsKey(APP2APP_ERROR_REDIRECT_URL)) {
                resetApp2AppState()
                _loginApp2AppError.postValue(Event(it[APP2APP_ERROR_REDIRECT_URL] as String))
            } else {
                App2AppController.getInstance().aumentaContador()
                if (App2AppController.getInstance().contadorErrores >= 3)
                    resetApp2AppState()
                handleNormalError(error)
            }
        } ?: handleNormalError(error)
    }

    /**
     * PIN, user name and identification are saved before loginComplete is posted, so observers
     * find them stored.
     */
    private fun loginComplete(identification: IdentificationEnterprise) {
        loginProvider.savePin(pin.pinJoiner())
        loginProvider.saveUserData(identification.userName)

        loginProvider.saveIdentificationEnterprise(identification)
        loginComplete.postValue(Event(identification))
        setLoading(false)
    }

    /**
     * Only non-empty values are stored. The license string must have at least 16 characters, or
     * substring throws StringIndexOutOfBoundsException. For a 20-character value, characters 0–9
     * go to NLICENCIA and 10–15 go to SHARED, and the last 4 are not stored.
     */
    private fun onProvisionMigrationSuccess(provisionMigration: ProvisionMigrationEnterprise) {
        provisionMigration.cgid.let {
            if(it.isNotEmpty()) {
                CoreUtils.preferences()
                    .storeForm(
                        "NACTIVA",
                        it
                    )
            }
        }
        provisionMigration.nlicencia.let {
            if(it.isNotEmpty()) {
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                    "NLICENCIA",
                    it.substring(0, 10)
                )
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                    "SHARED",
                    it.substring(10, 16)
                )
            }
        }
        // A non-empty warning stores the warning text as AVISO.
        provisionMigration.warning.let {
            if(it.isNotEmpty()) {
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm(
                    "AVISO",
                    it
                )
            }
        }
    }

    /**
     * Only the contract identifier is sent, with null as the second request field. The outcome is
     * handled by onSendContractsStat.
     */
    fun sendContractsStats (contract: ClientContract){
        sendContractStatsLogin.invoke(
            SendContractStatsLogin.Params(
                EnterpriseContractLogRequest(contract.idClientContract, null)
            ),
            onSendContractsStat
        )
    }

    /**
     * Clears the controller's state and the local flag together, so later results follow the
     * normal login path.
     */
    private fun resetApp2AppState() {
        App2AppController.getInstance().initState()
        isApp2App = false
    }

    /**
     * On success, last-access data is saved only if a user name is stored. The campaign URL
     * becomes the deep link. The advertising URL is used only when the campaign URL is null,
     * because the let block returns non-null Unit whenever it runs. Navigation to the overview is
     * then posted. Errors go to the inherited errorHandling.
     */
    private val onSendContractsStat: (Result<EnterpriseContractLog>) -> Unit = { result ->
        val userName = loginProvider.getUserName()
        val data = LoginLinkData()

        when (result) {
            is Result.Response -> {
                userName?.let {
                    loginProvider.saveUserData(
                        it,
                        result.data.dateLastAccess,
                        result.data.dateTimeLastAccess,
                    )
                }
                result.data.internalCampaignUrl?.let {
                    data.deepLink = it
                }?:kotlin.run{
                    data.urlAd = result.data.advertising?.url
                }
                _navigateToOverviewEvent.postValue(Event(data))
            }
            is Result.Error -> result.error?.let {
                errorHandling(it)
            }
        }
    }
    companion object {
        const val ADVERTISING_PARAMS = "advertisingParameters"
        /**
         * The key that loginApp2AppError looks up in the error map to find a redirect URL.
         */
        const val APP2APP_ERROR_REDIRECT_URL = "APP2APP_ERROR_REDIRECT_URL"
        const val FORCE_CHANGE_PIN = "forceChangePin"
    }
}
