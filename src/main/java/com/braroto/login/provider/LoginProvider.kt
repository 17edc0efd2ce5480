package com.braroto.login.provider

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.presentation.model.LoginTypeVO

/**
 * Implementers that don't override useTalratia() get the Talratia login flow, since it defaults to
 * true. pinRecoveryFromURL() and hasPinRecoveryFromURL() default to null and false. A null
 * getFirebaseToken() is sent as an empty string in particular login requests. savePin() and
 * saveIdentificationParticularData() are called only after a successful normal identification,
 * with the joined PIN that was sent.
 */
interface LoginProvider {
    /**
     * Provide a intent with the app start activity
     */
    fun startActivityIntent(
        context: Context,
        deepLink: Uri? = null,
        openLoginKeyboard: Boolean = false,
        token: String? = null
    ): Intent?

    /**
     * Provide a intent with the provisioning process
     */
    fun provisionActivityIntent(context: Context): Intent?

    /**
     * Provide a intent with overview of the application
     */
    fun overviewActivityIntent(
        context: Context,
        deepLink: String? = null,
        selectedTabId: Int? = 1000,
        urlAd: String? = null
    ): Intent

    /**
     * Provide a intent for the login error taking the actual context
     */
    fun loginErrorActivity(
        context: Context,
        incorrectPin: Boolean = false,
        showHelp: Boolean = false,
        deepLink: Uri? = null
    ): Intent?

    /**
     * devuelve el APPID de notificaciones
     */
    fun getNotificationAPPID(): String

    /**
     * devuelve el token de Firebase
     */
    fun getFirebaseToken(): String?

    /**
     * devuelve las notificaciones soportadas
     */
    fun getSupportedNotifications(): ArrayList<String>

    /**
     * método que debe ser invocado para guardar el pin usado en el login
     */
    fun savePin(pin: String)

    /**
     * método que debe ser invocado para guardar los IdentificationParticular para que se devuelvan
     */
    fun saveIdentificationParticularData(identificationParticular: IdentificationParticular)

    /**
     * método que debe ser invocado para guardar los IdentificationEnterprise para que se devuelvan
     */
    fun saveIdentificationEnterprise(identificationEnterprise: IdentificationEnterprise)

    /**
     * Devuelve el tipo de LoginTypeVO
     * LoginTypeVO.PARTICULAR para las particular
     * LoginTypeVO.ENTERPRISE para las enterprise
     */
    fun getLoginType(): LoginTypeVO

    /**
     * Devuelve el nombre del usuario hecho login
     */
    fun getUserName(): String?

    /**
     * método que debe ser invocado para guardar los datos del usuario hecho login.
     * Si es enterprise, puede introducir el último acceso de tipo Fecha y fecha-hora
     * Si es particular, debe invocarse sin estos 2 últimos datos, dado que sólo aplican en enterprise
     */
    fun saveUserData(userName: String, dateLastAccess: String = "", dateTimeLastAccess: String = "")


    /**
     * Tamaño del PIN
     */
    fun getPinLength(): Int

    /**
     * método que debe ser invocado para limpiar la caché si se mantiene la sesión
     */
    fun clearCacheSession()

    /**
     * Método que devuelve si ya se ha realizado el provisioning
     */
    fun isProvisioned(): Boolean

    /**
     * Método que devuelve si hay ficheros antiguos en el dispositivo, para que se deba pasar OldVersion
     */
    fun hasOldDataFromVersion(): Boolean

    /**
     * Método que devuelve si hay token
     */
    fun hasToken(): Boolean

    /**
     * Método que debe lanzar las actividaddes necesarias para realizar borrado de los datos antiguos (OldVersion)
     */
    fun removeOldDataApp()

    /**
     * Método que debe devolver el token de la versión antigua de la app
     */
    fun getOldToken(): String?

    /**
     * Método que debe devolver el usuario de la versión antigua de la app
     */
    fun getOldUser(): String?

    /**
     * Método para saltar a la activity para poder cambiarse el pin si se pasa una lista de errores
     */
    fun forceChangePinActivityIntent(context: Context, codesError: ArrayList<Int>): Intent?


    /**
     * Método para saltar a la activity para poder recuperar el pin: pantalla de error
     */
    fun pinRecoveryActivity(context: Context): Intent?

    /**
     * Método para saltar a la activity de recuperacion de pin desde url.
     * Implementado opcional.
     */
    fun pinRecoveryFromURL(context: Context):Intent? = null

    /**
     * Método para comprobar si se tiene que hacer recuperacion de pin desde url
     * Implementado opcional.
     */
    fun hasPinRecoveryFromURL(): Boolean = false


    /**
     * Método para abrir un link por parte del integrador
     */
    fun openLink(uri: Uri): Intent?

    /**
     * Método que indica si se utiliza talratia
     */
    fun useTalratia(): Boolean = true

    /**
     * Devuelve el uuid del dispositivo
     */
    fun getDeviceUUID(): String

    /**
     * Método para la visualización de datos de publicidad y registro.
     */
    fun advertisingWebViewIntent(
        context: Context,
        advertisingMap: Map<String, String>,
        nextIntent: Intent?
    ): Intent?

    /**
     * Método utilizado en mapas para enterprise.
     * Devuelve las urls de las oficinas.
     */
    fun getOfficesUrls(): String?

    /**
     * Método utilizado para mapas.
     * Se espera devolver si se ha añadido un mapa de las oficinas.
     */
    fun hasOfficeMap(): Boolean

    /**
     * Método para mandar al integrador el evento realizado.
     */
    fun registerEvent(tag: String)

    /**
     * Método para mandarle a los analytics el hit para el tracking del ux.
     */
    fun registerScreenHit(tag: String)

    /**
     * Método para el listado de contratos del cliente
     */
    fun getContractsListActivityIntent(context: Context, deepLink: Uri? = null): Intent?

    /**
     * Devuelve el contrato seleccionado por el usuario en el listado de contratos de enterprise.
     */
    fun getCurrentContract(): ClientContract?

    /**
     * Guardar el contrato seleccionado por el usuario en el listado de contratos de enterprise.
     */
    fun setCurrentContract(clientContract: ClientContract)

    /**
     * Devuelve la versión de la aplicación.
     */
    fun getAppVersion(): String
    /**
     * Devuelve la versión de build de la aplicación.
     */
    fun getBuildVersion(): String

    /**
     * Devuelve la versión de SO del dispositivo.
     */
    fun getDeviceOsVersion(): String
    /**
     * Gates whether a pinToken from a successful particular login is persisted under "PIN_TOKEN".
     */
    fun isTokenCapable(): Boolean
}
