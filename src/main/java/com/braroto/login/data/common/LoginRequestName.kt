/*
 * Collects internal string constants that name keys, grouped into themes by the inline comments.
 * Each constant is a compile-time value, so every use carries the same literal text.
 */
package com.braroto.login.data.common

internal object LoginRequestName {

    /**
     * Constant names do not always match their values; LANGUAGE holds "IDIOMA" and CONTACTS holds
     * "AGENDA", so any matching against received data goes by the value.
     */
    const val PARAMS = "PARAMETROS"
    const val PERMISSION_STATES = "ESTADOS_PERMISOS"
    const val RESULT = "RESULTADO"
    const val RND = "RND"
    const val TOKEN = "TOKEN"

    /**
     * Device and build keys, most of them holding exactly their own name as value.
     */
    const val AUTH_MODE = "AUTH_MODE"
    const val BUILD_VERSION = "BUILD_VERSION"
    const val CLIENT_ID = "ID_CLIENTE"
    const val DEVICE_ID = "DEVICE_ID"
    const val DEV_NAME = "DEVNAME"
    const val NEW_SHARED = "NEW_SHARED"
    const val PLATFORM = "PLATFORM"
    const val SHARED = "SHARED"
    const val SW_VERSION = "SW_VERSION"
    const val TERMINAL_ID = "TERMINAL_ID"
    const val VENDOR = "VENDOR"
    const val VENDOR_DEVICE_ID = "VENDOR_DEVICE_ID"
    const val VERSION = "VERSION"

    const val LANGUAGE = "IDIOMA"
    const val PIN = "PIN"
    const val HAS_MANAGER = "TIENE_GESTOR" // S/N
    const val LAST_DATE_ACCESS = "FECHA_ULTIMO_ACCESO" // YYYY-MM-DD HH:MM:SS
    const val CLIENT_NAME = "NOMBRE_CLIENTE"
    const val USER_NAME = "NOMBRE_USUARIO"
    const val USER = "USUARIO"

    const val PIN_TOKEN = "PIN_TOKEN"
    const val CGID = "CGID"
    const val CONTRACT_LIST = "LISTA_CONTRATOS"

    const val APP_VERSION = "APP_VERSION"

    const val SCREEN_SIZE = "TAM_PANTALLA"

    //Talratia
    const val DEVICE_INFO = "DEVICE_INFO"
    const val TALRATIA_PINPOINT_EVENT_ID = "TALRATIA_PINPOINT_EVENT_ID"
    const val TALRATIA_PINPOINT_EVENT_SEND = "TALRATIA_PINPOINT_EVENT_SEND"

    //App2App
    const val APP2APP_INFO = "APP2APP_INFO"
    const val APP2APP_ERROR_REDIRECT_URL = "APP2APP_ERROR_REDIRECT_URL"
    const val APP2APP_AUTH_URL = "APP2APP_AUTH_URL"

    //Push notifications
    const val NOTIFICATION_APP_ID = "NOTIFICATION_APP_ID"
    const val NOTIFICACIONES_HABILITADAS = "NOTIFICACIONES_HABILITADAS"
    const val NOTIFICATION_TOKEN = "NOTIFICATION_TOKEN"
    const val SUPPORTED_NOTIFICATIONS = "SUPPORTED_NOTIFICATIONS"
    const val URL_INTERNAL_CAMPAIGN = "URL_CAMPANA_INTERNA"

    //Artefactos de texto asociados a NLicencia
    const val NLICENCIA = "NLICENCIA"
    const val ACCESSIBILITY_MODE = "ACCESSIBILITY_MODE"

    //Lista de apps sospechosas
    const val SUSPICIOUS_LIBRARIES = "SUSPICIOUS_LIBRARIES"

    const val ANDROID_DEVICE_OS_VERSION = "ANDROID_DEVICE_OS_VERSION"
    const val ANDROID_DEVICE_DENSITY = "ANDROID_DEVICE_DENSITY"

    //publicidad
    const val ADVERTISING = "PUBLICIDAD"
    const val ADVERTISING_URL = "URL_PUBLICIDAD"
    /**
     * The value has no advertising prefix, unlike ADVERTISING_URL, despite the constant's name.
     */
    const val ADVERTISING_JAVASCRIPT_ENABLED = "JAVASCRIPT_ENABLED"

    //permisos
    const val CAMERA = "CAMARA"
    /**
     * Listed among the permission keys, but its value is "READ_ONLY_MODE".
     */
    const val READ_MODE = "READ_ONLY_MODE"
    const val MICROPHONE = "MICROFONO"
    const val NOTIFICATIONS = "NOTIFICACIONES"
    const val GALLERY = "GALERIA"
    const val LOCATION = "LOCALIZACION"
    const val FAVORITES = "FAVORITOS"
    const val FAVORITOS_VERSION = "FAVORITOS_VERSION"
    const val CONTACTS = "AGENDA"
    const val NETCONF = "NETCONF"

    //AVISOS
    const val PARAM_PLATFORM = "PLATFORM"
    const val WARNING = "AVISO"
    const val PARAM_WARNING = "PARAM_WARNING"

    //Items detalle contrato
    const val ACCOUNTS = "CUENTAS"
    const val CARDS = "TARJETAS"
    const val LOANS = "PRESTAMOS"
    /**
     * Together with the three keys above, these name contract detail items; COMMAND_ID and
     * COMMAND_NAME follow them.
     */
    const val INVESTMENTS = "VALORES"
    const val COMMAND_ID = "IDCOMANDO"
    const val COMMAND_NAME = "NOMBRECOMANDO"

    //FORCE PIN CHANGE
    const val FORCE_PIN_CHANGE = "CAMBIO_PIN_OBLIGATORIO"

}
