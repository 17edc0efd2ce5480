/*
 * Holds the shared state and LiveData events of a login screen. The view passes screen data to
 * onStart, typed digits to pinCompleted and saved PINs to fingerprintLogin, and each login trigger
 * funnels into initLogin, which subclasses override along with executeLogin. onChallenge runs
 * executeLogin on a successful result and otherwise reports the error. Failed logins go through
 * handleErrorPagoSeguro, which counts failures on the lite provider.
 */
package com.braroto.login.presentation.viewmodels.common

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.app2app.vo.App2AppInfoVO
import com.braroto.login.domain.common.model.Identification
import com.braroto.login.domain.particular.model.PermissionState
import com.braroto.login.presentation.model.LoginTypeVO
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.elroro.core.Result
import com.elroro.core.models.LoginLinkData
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.extensions.convertStringToIntList
import com.elroro.coreutils.extensions.default_

open class LoginViewModel(

    protected open val loginProvider: LoginProvider?,
    private val liteLoginProvider: LiteLoginProvider?

) : BaseViewModel() {

    /**
     * Empty here; onChallenge calls it after a successful challenge, so subclasses supply the real
     * login call.
     */
    open fun executeLogin() {

    }

    internal val _navigateToOverviewEvent = MutableLiveData<Event<LoginLinkData>>()
    val navigateToOverviewEvent: LiveData<Event<LoginLinkData>>
        get() = _navigateToOverviewEvent

    /**
     * Digits entered so far; pinCompleted and fingerprintLogin replace the whole list rather than
     * appending to it.
     */
    var pin: List<@JvmSuppressWildcards Int> = ArrayList()
    var screenSize: String = ""
    var deviceDensity: String = ""
    var permissionStates: List<PermissionState>? = null
    open fun initLogin() {
    }

    fun getPinLength(): Int
    {
        // Falls back to 4 digits when no provider is set.
        return loginProvider?.getPinLength() ?: 4
    }

    var changeLoadingText = MutableLiveData<Event<Boolean>>()

    fun onStart(
        screenSize: String,
        deviceDensity: String,
        permissionStates: List<PermissionState>? = null
    ) {
        isLoading.value = false
        this.screenSize = screenSize
        this.deviceDensity = deviceDensity
        this.permissionStates = permissionStates
    }

    /**
     * Stores the partial PIN on every call but starts login only when the view reports the PIN as
     * complete.
     */
    fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
        pin = incomingPin
        if (isComplete) {
            initLogin()
        }
    }

    var loginComplete = MutableLiveData<Event<Identification>>()
    var liteLoginComplete = MutableLiveData<Event<Identification>>()

    var pinRecoveryEvent = MutableLiveData<Event<Boolean>>()

    fun pinRecovery() {
        loginProvider?.registerEvent("AccItemLogInNoPuedoAcceder")
        pinRecoveryEvent.postValue(Event(true))
    }

    var showPin = MutableLiveData<Event<Boolean>>()
    var canLogIn = MutableLiveData<Boolean>().apply { default_(false) }

    var fingerprintDialogEvent = MutableLiveData<Event<Boolean>>()
    var fingerprintActivated = MutableLiveData<Boolean>().apply { default_(false) }

    fun showFingerprintDialog() {
        fingerprintDialogEvent.value = Event(true)
    }

    fun setFingerprintActivated(activated: Boolean) {
        fingerprintActivated.value = activated
    }

    fun checkIfCanLogIn() {
        // Accepts lengths 4 to 6 inclusive: a 3-digit PIN posts false, a 6-digit one true.
        // postValue delivers the result to observers asynchronously.
        canLogIn.postValue(pin.size in 4..6)
    }

    var _goToProvision  = MutableLiveData<Event<Unit>>()
    val goToProvision  : LiveData<Event<Unit>>
        get() = _goToProvision


    var deepLink: Uri? = null

    private val _showLoginRegainAccess = MutableLiveData<Boolean>()
    val showLoginRegainAccess: LiveData<Boolean>
        get() = _showLoginRegainAccess

    protected val _loginApp2AppComplete = MutableLiveData<Event<App2AppInfoVO>>()
    val loginApp2AppComplete: LiveData<Event<App2AppInfoVO>>
        get() = _loginApp2AppComplete

    /**
     * Starts with Event(false), so observers first receive a non-reset value.
     */
    protected val _resetPin = MutableLiveData<Event<Boolean>>(Event(false))
    val resetPin : LiveData<Event<Boolean>>
        get() = _resetPin

    protected val _loginApp2AppError = MutableLiveData<Event<String>>()
    val loginApp2AppError: LiveData<Event<String>>
        get() = _loginApp2AppError


    init {
        // The regain-access option shows only for the Particular login type; a null provider hides
        // it.
        _showLoginRegainAccess.value =  loginProvider?.getLoginType() == LoginTypeVO.Particular
    }

    protected val onChallenge: (Result<Unit>) -> Unit = { result ->
        when (result) {
            is Result.Response -> {
                executeLogin()
            }
            is Result.Error -> {
                // Loading stops before the error is posted; an Error carrying a null error only
                // stops loading.
                setLoading(false)
                result.error?.let { error ->
                    errorEvent.postValue(Event(error))
                }
            }
        }
    }

    fun onErrorLogin() {
       handleErrorPagoSeguro()
    }

    fun loginClick() {
        initLogin()
    }

    fun fingerprintLogin(savedPin: String) {
        // The saved PIN string is turned into digits and replaces any typed PIN before login
        // starts.
        pin = savedPin.convertStringToIntList()
        initLogin()
    }

    fun createInicioSesionVO(): InicioSesionVO {
        val nActiva = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NACTIVA")
        val nLicencia = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NLICENCIA")
        val shared = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("SHARED")
        // The constructor takes licence, shared, then activation value, a different order from the
        // reads above.
        return InicioSesionVO(nLicencia, shared, nActiva)
    }

    fun handleErrorPagoSeguro()
    {
        liteLoginProvider?.let {
            // Failures are counted only in PagoSeguro mode; otherwise nothing changes.
            if (!it.isPagoSeguro()) return
            it.incrementPinFail()
            // The limit check runs only while a deep link is set. With a limit of 3, the third
            // counted failure cleans the provider and drops the deep link.
            deepLink?.let {
                val maxRetriesLoginLite = liteLoginProvider.maxRetriesLoginLite()
                if (liteLoginProvider.getPinFails() >= maxRetriesLoginLite) {
                    liteLoginProvider.clean()
                    deepLink = null
                }
            }
        }
    }
}
