/*
 * Defines fixed analytics event names as compile-time string constants, grouped by area (the
 * `Cmd`, `Acc` and `AccPG` prefixed values), along with two helpers that build parameter tables.
 * The constants are passed to the logging methods in AnalyticsUtil. The helpers return
 * `Hashtable<String, String>`, the same type that `AnalyticsUtil.registerEvent` and
 * `registerScreenHit` accept, so their results can be passed straight through. Because `const val`
 * values are inlined at every call site, changing a string here only reaches callers once they are
 * recompiled.
 */
package com.braroto.core.firebase.analytics

import java.util.Hashtable

object AnalyticsEvents {

    //Commands
    const val CMD_SOLICITUD_PIN_TARJETAS = "CmdSolicitudPinTarjetas"
    const val CMD_BLOQUEO_TARJETAS = "CmdBloqueoTarjetas"
    const val CMD_MOVIMIENTOS_TARJETAS = "CmdMovimientosTarjetas"
    const val CMD_TRANSFERENCIAS = "CmdTransferencias"
    const val CMD_POSICION_GLOBAL = "CmdPosicionGlobal"
    /**
     * The value ends in `C` and is paired with `CMD_TRASPASOST`, which ends in `T`. The commission
     * constants further down keep the same `C`/`T` suffixes, so the two variants stay apart in the
     * reports.
     */
    const val CMD_TRASPASOS = "CmdTraspasosC"
    /**
     * The name mentions a card limit but the value is `CmdLimiteEnCajeros`. Renaming the constant
     * leaves the logged string unchanged, and so does the reverse.
     */
    const val CMD_CAMBIO_LIMITE_TARJETA = "CmdLimiteEnCajeros"
    const val CMD_TRASPASOST = "CmdTraspasosT"
    const val CMD_ULTIMOS_MOVIMIENTOS = "CmdUltimosMovimientos"
    const val CMD_CONSULTA_COMISION_TRANSFERENCIAS = "CmdConsultaComisionTransferencias"
    const val CMD_CONSULTA_COMISION_TRASPASOS = "CmdConsultaComisionTraspasosC"
    const val CMD_CONSULTA_COMISION_TRASPASOST = "CmdConsultaComisionTraspasosT"
    const val CMD_APAGAR_TARJETA = "CmdTarjetaApagar"
    const val CMD_ENCENDER_TARJETA = "CmdTarjetaEncender"
    const val CMD_ACTIVAR_TARJETA = "CmdActivacionTarjeta"
    const val CMD_VALIDACION_PIN = "CmdValidacionPin"
    const val CMD_RESETEO_PIN_PASO1 = "CmdReseteoPinPaso1"
    const val CMD_RESETEO_PIN_PASO2 = "CmdReseteoPinPaso2"
    const val CMD_MODALIDAD_PAGO = "CmdModalidadPago"
    const val CMD_SECOND_FACTOR_CALL = "CmdSecondFactorCall"
    const val CMD_LISTA_CUENTA_ALIAS = "CmdListaCuentaAlias"
    const val CMD_MODIFICAR_ALIAS_CUENTA = "CmdModificarAliasCuenta"
    const val CMD_CONSULTA_PRESTAMOS_CREDITOS = "CmdConsultaPrestamosCreditos"


    const val CMD_PROVISION_INIT = "CmdProvisionInit"
    const val CMD_PROVISION_CHECK = "CmdProvisionCheck"
    /**
     * The value carries an extra `Empresas` segment that the constant name lacks.
     */
    const val CMD_PROVISION_MIGRATION = "CmdProvisionEmpresasMigracion"

    const val CMD_DESVINCULAR_TERMINAL = "CmdDesvincularTerminal"

    //Acceso con biometría
    const val ACC_BIOMETRIA_SI = "AccItemBiometriaSi"
    const val ACC_BIOMETRIA_NUNCA = "AccItemBiometriaNunca"
    const val ACC_BIOMETRIA_MAS_TARDE = "AccItemBiometriaMasTarde"

    /**
     * These three values differ only by the button word after `AccLoginBoton`, so that word alone
     * tells the login buttons apart.
     */
    const val ACC_LOGIN_MAP_BUTTON = "AccLoginBotonMap"
    const val ACC_LOGIN_PIN_BUTTON = "AccLoginBotonPin"
    const val ACC_LOGIN_TOKEN_BUTTON = "AccLoginBotonToken"
    const val ACC_LOGIN_NO_PUEDO_ACCEDER = "AccItemLogInNoPuedoAcceder"


    /**
     * These values share the `AccPG` prefix with the `ACC_OVERVIEW_*` group below rather than the
     * `AccItem` prefix of their neighbours.
     */
    const val ACC_CARD_OVERVIEW_OPEN = "AccPGCuentaAbrir"
    const val ACC_CARD_OVERVIEW_OPERATION = "AccPGCuentaOperacion"

    //Accesos Vista Perfil
    const val ACC_PROFILE = "AccItemProfile"
    const val ACC_PROFILE_NEW_DEVICE = "AccItemProfileSeguridadNewDevice"
    const val ACC_PROFILE_ACERCA_DE = "AccItemProfileAcercaDe"
    const val ACC_PROFILE_ACERCA_DE_LEGAL = "AccItemProfileAcercaDeLegal"
    const val ACC_PROFILE_ACERCA_DE_ESTA_APP = "AccItemProfileAcercaDeEstaApp"
    const val ACC_PROFILE_CERRAR_SESION = "AccItemProfileCerrarSesion"
    const val ACC_PROFILE_CONFIG_NOTIF = "AccItemConfigurarNotificaciones"
    const val ACC_PROFILE_SEGURIDAD = "AccItemProfileSeguridad"
    const val ACC_PROFILE_SEGURIDAD_ACCESO_CON_BIO = "AccItemProfileSeguridadAccesoConBio"
    /**
     * The value is split onto the next line only for width; it is still one string.
     */
    const val ACC_PROFILE_SEGURIDAD_ACCESO_CON_BIO_ACTIVAR =
        "AccItemProfileSeguridadAccesoConBioActivar"
    const val ACC_PROFILE_SEGURIDAD_CAMBIAR_CLAVE = "AccItemProfileSeguridadCambiarClave"


    // Acceso Buzón
    const val ACC_BUZON = "AccItemBuzon"
    const val ACC_BUZON_EXPANDIR = "AccItemBuzonExpandir"
    const val ACC_BUZON_URL = "AccItemBuzonUrl"
    const val ACC_BUZON_DEEP_LINK = "AccItemBuzonDeepLink"

    //Tarjetas
    const val ACC_TARJETA_DETALLE = "AccItemTarjetaDetalle"
    const val ACC_TARJETA_ACCION_MOVIMIENTO = "AccItemTarjetaAccionMovimientos"
    const val ACC_TARJETA_ACCION_TRASPASOS = "AccItemTarjetaAccionTraspaso"
    const val ACC_TARJETA_ACCION_FORMA_PAGO = "AccItemTarjetaAccionFormaPago"
    const val ACC_TARJETA_ACCION_ACTIVAR = "AccItemTarjetaAccionActivar"
    const val ACC_TARJETA_ACCION_INGRESO = "AccItemTarjetaAccionIngreso"
    const val ACC_TARJETA_ACCION_LIMITE_CAJERO = "AccItemTarjetaAccionLimiteCajero"
    /**
     * The value says `BlockCard` although the name says `LOCK_CARD`. The `_CONTINUAR` and
     * `_CONFIRMAR` variants below append to that same `BlockCard` base.
     */
    const val ACC_TARJETA_LOCK_CARD = "AccItemTarjetaBlockCard"
    const val ACC_TARJETA_REQUEST_PIN = "AccItemTarjetaRequestPIN"

    /**
     * Each `_CONTINUAR` / `_CONFIRMAR` pair is its action's base value plus `Continuar` or
     * `Confirmar`, so every step of one action shares the base as a prefix. Keep that pattern when
     * adding a step.
     */
    const val ACC_TARJETA_ACCION_TRASPASOS_CONTINUAR =
        "AccItemTarjetaAccionTraspasoContinuar"
    const val ACC_TARJETA_ACCION_TRASPASOS_CONFIRMAR =
        "AccItemTarjetaAccionTraspasoConfirmar"
    const val ACC_TARJETA_ACCION_FORMA_PAGO_CONTINUAR =
        "AccItemTarjetaAccionFormaPagoContinuar"
    const val ACC_TARJETA_ACCION_FORMA_PAGO_CONFIRMAR =
        "AccItemTarjetaAccionFormaPagoConfirmar"
    const val ACC_TARJETA_LOCK_CARD_CONTINUAR = "AccItemTarjetaBlockCardContinuar"
    const val ACC_TARJETA_LOCK_CARD_CONFIRMAR = "AccItemTarjetaBlockCardConfirmar"

    const val ACC_TARJETA_CAMBIAR_LIMITES = "AccItemTarjetaCambiarLimites"
    const val ACC_TARJETA_CAMBIAR_LIMITES_CONTINUAR =
        "AccItemTarjetaCambiarLimitesContinuar"
    const val ACC_TARJETA_CAMBIAR_LIMITES_CONFIRMAR =
        "AccItemTarjetaCambiarLimitesConfirmar"

    const val ACC_TARJETA_REQUEST_PIN_CONTINUAR = "AccItemTarjetaRequestPINContinuar"
    const val ACC_TARJETA_REQUEST_PIN_CONFIRMAR = "AccItemTarjetaRequestPINConfirmar"

    //Provisionado
    const val ACC_PROVISION_EMPEZAR = "AccItemProvisionEmpezar"
    const val ACC_PROVISION_NECESITAS_AYUDA = "AccItemProvisionNecesitasAyuda"
    const val ACC_PROVISION_SABER_MAS = "AccItemProvisionSaberMas"
    const val ACC_PROVISION_USUARIO_CLAVE_CONTINUAR = "AccItemProvisionUsuarioYClaveContinuar"
    const val ACC_PROVISION_CODIGO_SMS_CONTINUAR = "AccItemProvisionCodigoSMSContinuar"
    const val ACC_PROVISION_CODIGO_SMS_PROBLEMA = "AccItemProvisionCodigoSMSProblema"
    const val ACC_PROVISION_FINAL_CONTINUAR = "AccItemProvisionFinalContinuar"
    const val ACC_PROVISION_CONTRATAR_TARJETA = "AccItemProvisionContratarTarjeta"


    //Pestaña mis datos
    const val ACC_OVERVIEW_CLIENT_PROFILE = "AccPGMenuMisDatos"
    const val ACC_OVERVIEW_MENU_NOTIFICACIONES = "AccPGMenuNotificaciones"
    const val ACC_OVERVIEW_MENU_SECURITY = "AccPGMenuSeguridad"
    const val ACC_OVERVIEW_MENU_CUSTOMIZE = "AccPGMenuPersonalizar"
    const val ACC_OVERVIEW_MENU_ABOUT = "AccPGMenuAcercaDe"
    const val ACC_OVERVIEW_MENU_LOGOUT = "AccPGMenuSalir"
    /**
     * These are the two answers of the logout dialog. They are separate events from
     * `ACC_OVERVIEW_MENU_LOGOUT`, which names the menu entry itself.
     */
    const val ACC_OVERVIEW_DIALOG_LOGOUT_YES = "AccPGLogoutYes"
    const val ACC_OVERVIEW_DIALOG_LOGOUT_NO = "AccPGLogoutNo"

    //Parametro
    fun getOnlyOneParam(paramTitle: String, paramValue: String): Hashtable<String, String> {
        // Builds a new table on each call, owned by the caller, holding exactly one entry. For
        // example, `("origen", "menu")` gives `{origen=menu}`. `AnalyticsUtil.registerEvent`
        // copies every entry into a `Bundle` as a string.
        val param = Hashtable<String, String>()
        param.put(paramTitle, paramValue)
        return param
    }

    /**
     * The key is always `resultado_operacion`, and only the value depends on the flag: `true`
     * gives `OK` and `false` gives `KO`. `AnalyticsUtil.getParamResultadoOperacionOk` builds the
     * same table, so either helper can be used.
     */
    fun getParamResultadoOperacionOk(resultOk: Boolean): Hashtable<String, String> {
        val param = Hashtable<String, String>()
        if(resultOk) {
            param.put("resultado_operacion", "OK")
        } else {
            param.put("resultado_operacion", "KO")
        }
        return param
    }

}
