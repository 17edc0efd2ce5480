/*
 * Holds the string keys and values for app-to-app events: the parameter names, their TRUE/FALSE
 * and OK/KO values, and the event names for the login command, the screen and the allow and deny
 * actions.
 */
package com.braroto.app2app.utils

class App2AppFC {

    companion object {
        const val P_ACEPTAR = "aceptar"
        const val P_RESULTADO_OPERACION = "resultado_operacion"

        const val V_TRUE = "TRUE"
        const val V_FALSE = "FALSE"

        const val V_OK = "OK"
        const val V_KO = "KO"

        const val EV_APP2APP_CONFIRMAR_LOGIN = "CmdConfirmarLoginApp2App"
        const val EV_SCR_APP2APP = "ScrApp2AppAutorizacion"
        const val EV_ACCION_APP2APP_PERMITIR = "AccApp2AppAutorizar"
        const val EV_ACCION_APP2APP_RECHAZAR = "AccApp2AppDenegar"
    }

}
